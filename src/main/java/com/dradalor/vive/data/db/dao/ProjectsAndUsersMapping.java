/*
 * Holds one link between a project id and a user id as a plain row object, which
 * ProjectsAndUsersMappingDao reads from and writes to the PROJECTS_AND_USERS_MAPPING table.
 */
package com.dradalor.vive.data.db.dao;

/**
 * Join row between a project and a user.
 */
public class ProjectsAndUsersMapping {

    /**
     * Row key; it is left null before the first insert so that the database assigns one.
     */
    private Long id;
    private Long projectId;
    private Long userId;

    public ProjectsAndUsersMapping(Long id, Long projectId, Long userId) {
        this.id = id;
        this.projectId = projectId;
        this.userId = userId;
    }

    public ProjectsAndUsersMapping() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

}
