/*
 * Declares local storage of SnapshotModel records, where add ties a snapshot to a project href.
 * Every method except the parameterless getAll and delete declares DBException.
 */
package com.dradalor.vive.core.interfaces.snapshot;

import com.dradalor.vive.core.exception.DBException;
import com.dradalor.vive.core.models.pds.SnapshotModel;

import java.util.List;

public interface ISnapshotDBProvider {
    List<SnapshotModel> getAll();

    SnapshotModel add(String projectHref, SnapshotModel snapshotModel) throws DBException;

   SnapshotModel update(String snapshotHref, SnapshotModel snapshotModel) throws DBException;

    void delete(String snapshotHref);

    List<SnapshotModel> getAll(String projectHref) throws DBException;

    SnapshotModel get(String snapshotHref) throws DBException;
}
