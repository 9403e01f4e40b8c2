package com.dradalor.vive.data.network;

import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.requestparams.HttpRequestParams;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Acts as the implementation for all the required details for a network request
 * to execute successfully. This includes ConnectionParams and
 * HttpRequestParams, which are customized by each concrete network provider.
 * This is a generic class which requires a class reference to be passed for
 * both the success and error contract that corresponds to a successful and
 * unsuccessful network request.
 */
public class NetworkRequest<S extends IContractModelConversion, E extends IContractModelConversion> {

  private HttpRequestParams mHttpParams;
  private ConnectionParams mConnectionParams;
  private Class<S> mSuccessContractClass;
  private Class<E> mErrorContractClass;
  private INetworkProviderCallback mRequestCallback;
  private AuthorizationType mAuthorizationType;
  private FieldNamingPolicy mFieldNamingPolicy;

  /**
   * Starts at 0 and only counts 401 responses; AuthTokenRefreshHandler stops retrying once it
   * exceeds 2.
   */
  private int mRequestedCount;

  public NetworkRequest(HttpRequestParams httpParams,
                        ConnectionParams connectionParams, Class<S> successModel, Class<E> errorModel,
                        INetworkProviderCallback requestCallback, AuthorizationType authorizationType) {
    // Defaults to DEFAULT naming, so the parse switch never sees a null policy from this
    // constructor.
    this(httpParams, connectionParams, successModel, errorModel, requestCallback, authorizationType, FieldNamingPolicy.DEFAULT);

  }

  public NetworkRequest(HttpRequestParams httpParams,
                        ConnectionParams connectionParams, Class<S> successModel, Class<E> errorModel,
                        INetworkProviderCallback requestCallback, AuthorizationType authorizationType, FieldNamingPolicy fieldNamingPolicy) {
    mHttpParams = httpParams;
    mConnectionParams = connectionParams;
    mSuccessContractClass = successModel;
    mErrorContractClass = errorModel;
    mRequestCallback = requestCallback;
    mAuthorizationType = authorizationType;
    mFieldNamingPolicy = fieldNamingPolicy;
  }

  /**
   * Returned by reference; the refresh handler edits these params in place to swap the
   * Authorization header.
   */
  public HttpRequestParams getHttpParams() {
    return mHttpParams;
  }

  public void setHttpParams(HttpRequestParams httpParams) {
    mHttpParams = httpParams;
  }

  public ConnectionParams getConnectionParams() {
    return mConnectionParams;
  }

  public void setConnectionParams(ConnectionParams connectionParams) {
    mConnectionParams = connectionParams;
  }

  public Class<S> getSuccessContractClass() {
    return mSuccessContractClass;
  }

  public void setSuccessContractClass(Class<S> successContractClass) {
    mSuccessContractClass = successContractClass;
  }

  public Class<E> getErrorContractClass() {
    return mErrorContractClass;
  }

  public void setErrorContractClass(Class<E> errorContractClass) {
    mErrorContractClass = errorContractClass;
  }

  public INetworkProviderCallback getRequestCallback() {
    return mRequestCallback;
  }

  public void setRequestCallback(INetworkProviderCallback requestCallback) {
    mRequestCallback = requestCallback;
  }

  public FieldNamingPolicy getFieldNamingPolicy() {
    return mFieldNamingPolicy;
  }

  public void setFieldNamingPolicy(FieldNamingPolicy fieldNamingPolicy) {
    mFieldNamingPolicy = fieldNamingPolicy;
  }

  public AuthorizationType getAuthorizationType() {
    return mAuthorizationType;
  }

  public void setAuthorizationType(AuthorizationType authorizationType) {
    mAuthorizationType = authorizationType;
  }

  /**
   * Get the times network has requested internal services
   *
   * @return the requested count
   */
  public int getRequestedCount() {
    return mRequestedCount;
  }

  /**
   * Increase the number of times network has requested internal services
   */
  public void incrementRequestedCount() {
    // Not synchronised; it is only incremented from the response callback.
    mRequestedCount++;
  }

  @Override
  public String toString() {
    return "NetworkRequest{" +
      "mHttpParams=" + mHttpParams +
      ", mSuccessContractClass=" + mSuccessContractClass +
      ", mErrorContractClass=" + mErrorContractClass +
      ", mRequestCallback=" + mRequestCallback +
      ", mFieldNamingPolicy=" + mFieldNamingPolicy +
      ", mAuthorizationType=" + mAuthorizationType +
      ", mRequestedCount=" + mRequestedCount +
      '}';
  }

  /**
   * Determines the Authorization Scope for the given request.
   */
  public enum AuthorizationType {
    /**
     * Requests of this type get no Authorization header and are never queued for token refresh.
     */
    NONE,
    USER_TOKEN,
    APP_TOKEN
  }

  /**
   * Determines how models will be mapped to JSON
   */
  public enum FieldNamingPolicy {
    DEFAULT,
    UPPER_CAMEL_CASE
  }
}
