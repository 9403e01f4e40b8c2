package com.dradalor.sharedutils.integrations.interfaces;

import androidx.annotation.NonNull;

import java.util.Date;

/**
 * Turns a pairing event's date into display text. Implementations must never return null.
 */
public interface IPairingEventStringer {
    /**
     * Generates strings which represent when the event occurred
     *
     * @param date the date marking when the event occurred
     * @return a string identifying the date of when the event occurred.
     */
    @NonNull String getString(Date date);
}
