package com.dradalor.sharedutils.integrations.interfaces;

/**
 * Revokes an integration's access; IIntegration hands it out, and nothing calls it yet.
 */
public interface IRevoker {
}
