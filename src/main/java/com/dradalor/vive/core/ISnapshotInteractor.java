/*
 * Declares no methods, so an implementing class takes on no obligations from it.
 */
package com.dradalor.vive.core;

public interface ISnapshotInteractor {
}
