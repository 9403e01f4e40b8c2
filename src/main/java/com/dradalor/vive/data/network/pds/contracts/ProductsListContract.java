/*
 * Holds a list of products with its href and maps it to and from a list of HubModel, each element
 * passing through ProductContract's conversion. The href stays on the contract; toModel returns
 * only the converted items.
 */
package com.dradalor.vive.data.network.pds.contracts;

import androidx.annotation.NonNull;

import com.dradalor.vive.core.models.pds.HubModel;

import java.util.ArrayList;
import java.util.List;

public class ProductsListContract implements IContractModelConversion<List<HubModel>>
{
    private String href;
    private List<ProductContract> items;

    public ProductsListContract()
    {
    }

    /**
     * Each HubModel becomes one ProductContract, keeping the order; the input list must be
     * non-null.
     */
    public ProductsListContract(String href, @NonNull List<HubModel> productsModelList)
    {
        this.setHref(href);

        List<ProductContract> productsContractList = new ArrayList<>();
        for (HubModel projectModel : productsModelList)
        {
            productsContractList.add(new ProductContract(projectModel));
        }

        this.setProductsList(productsContractList);
    }

    public String getHref()
    {
        return href;
    }

    public void setHref(String href)
    {
        this.href = href;
    }

    public List<ProductContract> getProductsList()
    {
        return items;
    }

    public void setProductsList(List<ProductContract> items)
    {
        this.items = items;
    }

    @Override
    public List<HubModel> toModel()
    {
        List<HubModel> productsModelList = new ArrayList<>();
        // Iterating a null item list throws NullPointerException here; null entries are dropped
        // from the result.
        for (ProductContract projectContract : this.getProductsList())
        {
            if (projectContract != null)
            {
                productsModelList.add(projectContract.toModel());
            }
        }

        return productsModelList;
    }
}
