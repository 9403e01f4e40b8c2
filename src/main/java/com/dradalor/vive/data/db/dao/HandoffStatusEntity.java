/*
 * Keeps one hand-off status as a row id, the status href and an int code, and converts to and from
 * HandoffStatusModel.
 */
package com.dradalor.vive.data.db.dao;

import com.dradalor.vive.core.models.pds.HandoffStatusModel;

/**
 * Row for a project's hand-off status: the status resource's href and its code.
 */
public class HandoffStatusEntity extends BaseEntity<HandoffStatusModel> {

    private Long id;
    private String handoffStatusHref;
    /**
     * A primitive int, so an entity made by the no-argument constructor holds 0 here. The DAO
     * writes it to a NOT NULL column, so every row has a code.
     */
    private int handoffStatus;

    public HandoffStatusEntity(Long id, HandoffStatusModel model) {
        this.id = id;
        this.handoffStatusHref = model.getHandoffStatusHref();
        this.handoffStatus = model.getHandoffStatus();
    }

    public HandoffStatusEntity(Long id, String handoffStatusHref, int handoffStatus) {
        this.id = id;
        this.handoffStatusHref = handoffStatusHref;
        this.handoffStatus = handoffStatus;
    }

    public HandoffStatusEntity() {
    }

    @Override
    public HandoffStatusModel toModel() {
        // The row id is not part of the model, so this conversion drops it.
        return new HandoffStatusModel(getHandoffStatusHref(), getHandoffStatus());
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHandoffStatusHref() {
        return handoffStatusHref;
    }

    public void setHandoffStatusHref(String handoffStatusHref) {
        this.handoffStatusHref = handoffStatusHref;
    }

    public int getHandoffStatus() {
        return handoffStatus;
    }

    public void setHandoffStatus(int handoffStatus) {
        this.handoffStatus = handoffStatus;
    }

}
