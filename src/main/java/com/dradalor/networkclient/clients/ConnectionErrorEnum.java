/*
 * Lists three failure reasons as plain constants with no data or behavior.
 */
package com.dradalor.networkclient.clients;

/**
 * Why a connection failed, carried by ConnectionException; a successful check reports null.
 */
public enum ConnectionErrorEnum {
    Unauthorized,
    Unavailable,
    Unknown
}
