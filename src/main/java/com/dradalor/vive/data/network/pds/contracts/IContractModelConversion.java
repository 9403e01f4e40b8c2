package com.dradalor.vive.data.network.pds.contracts;

/**
 * contract classes implement this interface so that a contract can be converted into its respective model
 */
public interface IContractModelConversion<T>
{
    /**
     * to be implemented by all contract classes so that it is possible to convert a contract into a model without the need for additional third party libraries
     */
    T toModel();
}
