package com.dradalor.vive.core.models;

/**
 * Where a locally stored record stands against the cloud. The DB keeps the constant's name
 * (toString) and reads it back with valueOf, so the names must not change.
 */
public enum SyncStatus {
    /** Made on this device and not yet uploaded. */
    CREATED,
    /** Changed on this device since the last upload. */
    UPDATED,
    /** Deleted on this device; the cloud copy still has to be removed. */
    DELETED,
    /** Same as the cloud copy. */
    SYNCED
}
