/*
 * Injectable interactor that declares nothing beyond an empty constructor; everything else comes
 * from BaseInteractor.
 */
package com.dradalor.vive.core.interactor;

import com.dradalor.vive.core.ISnapshotInteractor;

import javax.inject.Inject;

public class SnapshotInteractor extends BaseInteractor implements ISnapshotInteractor {

    @Inject
    public SnapshotInteractor() {
    }
}
