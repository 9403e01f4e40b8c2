/*
 * Checked exception for failed connection attempts that carries a ConnectionErrorEnum code
 * alongside a message or cause; FastestClient prefers it over other failures when choosing what to
 * rethrow.
 */
package com.dradalor.networkclient.clients;

/**
 * An exception class for connection problems during connecting.
 */
public class ConnectionException extends Exception {
    private final ConnectionErrorEnum mError;

    public ConnectionException(ConnectionErrorEnum errorCode, String msg) {
        super(msg);
        mError = errorCode;
    }

    public ConnectionException(ConnectionErrorEnum errorCode, Throwable cause) {
        super(cause);
        mError = errorCode;
    }

    public ConnectionErrorEnum getErrorCode() {
        return mError;
    }
}
