package com.dradalor.sharedutils.integrations.enums;

/**
 * How far an integration's access reaches; the app using these interfaces defines none yet.
 */
public enum IntegrationAccessScopeEnum {
}
