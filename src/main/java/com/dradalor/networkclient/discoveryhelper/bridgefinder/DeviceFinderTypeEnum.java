/*
 * Five plain constants with no fields, one per finder target.
 */
package com.dradalor.networkclient.discoveryhelper.bridgefinder;

/**
 * The product lines a finder looks for; CASETA_DEMO asks for the built-in demo bridge.
 */
public enum DeviceFinderTypeEnum {
    CASETA,
    CASETA_DEMO,
    RA2SELECT,
    PHOENIX,
    CONNECT
}
