package com.dradalor.vive.data.db.dao;

/**
 * Common base of the entities that convert back to a model, so providers hand out models and
 * never rows that stay tied to the session.
 *
 * @param <M> the model class the entity is read back as
 */
public abstract class BaseEntity<M> {

    /**
     * Builds a new model from this row; entities with relations need an attached session.
     */
    public abstract M toModel();
}
