/*
 * Four plain constants with no fields; their order fixes the ordinals.
 */
package com.dradalor.networkclient.clients.constants;

/**
 * The HTTP request methods that HttpsClient sends; name() is the method's wire text.
 */
public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
