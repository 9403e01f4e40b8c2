/*
 * Generic wrapper for a child collection. It keeps the collection's href beside its item contracts
 * and converts the items in order, each through its own toModel. The href is not part of the
 * converted list, so callers that need it read getHref separately.
 */
package com.dradalor.vive.data.network.pds.contracts;

import java.util.ArrayList;
import java.util.List;

/**
 * A child collection as a job or product lists it: the collection's href and the items it holds.
 *
 * @param <C> the item contract
 * @param <M> the model each item converts to
 */
public class ListRefContract<C extends IContractModelConversion<M>, M> implements IContractModelConversion<List<M>>
{
    private String href;
    private List<C> items;

    public String getHref()
    {
        return href;
    }

    public void setHref(String href)
    {
        this.href = href;
    }

    public List<C> getItems()
    {
        return items;
    }

    public void setItems(List<C> items)
    {
        this.items = items;
    }

    /**
     * A collection sent with only its href gives an empty list, since callers iterate the result.
     * Null items are skipped.
     */
    @Override
    public List<M> toModel()
    {
        // A new list on each call; items [a, null, b] give [a', b'], two models in the original
        // order.
        List<M> models = new ArrayList<>();
        if (this.getItems() != null)
        {
            for (C item : this.getItems())
            {
                if (item != null)
                {
                    models.add(item.toModel());
                }
            }
        }
        return models;
    }
}
