/*
 * Plain list of transport kinds; the constants carry no data beyond name and ordinal.
 */
package com.dradalor.networkclient.clients;

/**
 * The transports a client speaks; ConnectionClientFactory builds one client for each but MIXED,
 * which names the clients that wrap or choose between others.
 */
public enum ClientType {
    HTTPS,
    TCP,
    TLS,
    MQTT,
    SSH,
    MIXED
}
