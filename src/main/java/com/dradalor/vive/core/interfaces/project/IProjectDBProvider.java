/*
 * Declares local storage of ProjectModel records, mostly keyed by href strings. Only the snapshot
 * and hub lookups declare the checked DBException, so callers of those two must handle it.
 */
package com.dradalor.vive.core.interfaces.project;

import com.dradalor.vive.core.exception.DBException;
import com.dradalor.vive.core.models.pds.ProjectModel;

import java.util.List;

public interface IProjectDBProvider {
    List<ProjectModel> getAll();

    List<ProjectModel> addAll(List<ProjectModel> projectModelList);

    ProjectModel getByHref(String projectHref);

    ProjectModel add(ProjectModel projectModel);

    /**
     * The two update overloads differ only in whether the target href is passed separately; both
     * carry the preserveJobNumber flag.
     */
    ProjectModel update(ProjectModel projectModel, boolean preserveJobNumber);

    ProjectModel update(String projectHref, ProjectModel projectModel, boolean preserveJobNumber);

    void updateAssociatedChildHrefs(String childHref,ProjectModel projectModel);

    void delete(String projectHref);

    ProjectModel getSnapshotProject(String snapShotHref) throws DBException;

    ProjectModel getHubProject(String hubHref) throws DBException;

    void setCurrentSystemByHref(String projectHref);

    List<ProjectModel> getRawProjects();

    ProjectModel getCurrentSystem();
}
