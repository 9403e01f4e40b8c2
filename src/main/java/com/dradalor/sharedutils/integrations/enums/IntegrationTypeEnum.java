package com.dradalor.sharedutils.integrations.enums;

/**
 * The kind of a third-party integration; the app using these interfaces defines none yet.
 */
public enum IntegrationTypeEnum {
}
