/*
 * Three plain outcome constants, carrying no counts or device details.
 */
package com.dradalor.networkclient.discoveryhelper;

/**
 * How a discovery run ended: supported devices found, only unsupported ones seen, or nothing.
 */
public enum DiscoverySummaryEnum {
    Success,
    UnsupportedDeviceFound,
    NoDevicesFound
}
