/*
 * Checked exception for database failures, either wrapping a cause or carrying a plain message.
 */
package com.dradalor.vive.core.exception;

/**
 * This is Database related exception.
 */
public class DBException extends Exception {
    public DBException(Throwable throwable) {
        super(throwable);
    }

    public DBException(String message) {
        super(message);
    }
}
