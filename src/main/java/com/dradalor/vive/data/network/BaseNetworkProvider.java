package com.dradalor.vive.data.network;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.constants.StatusCode;
import com.dradalor.networkclient.clients.requestparams.HttpRequestParams;
import com.dradalor.networkclient.clients.response.HttpResponse;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.data.base.network.IAccessInfoProvider;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;
import com.dradalor.vive.helper.networkingHelper.HttpsAsyncRequestManager;
import com.dradalor.vive.helper.networkingHelper.request.HttpsRequestCallback;
import com.dradalor.vive.utils.Utils;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * This base class provides implementation for all concrete network requests. A
 * NetworkRequest is composed of a set of standard implementation details and is
 * dependency-injected. This base network provider also includes helper methods
 * that will aid in converting a JSON deserialization into its equivalent Java
 * Contract class (POJO), and vice-versa.
 */
@SuppressWarnings("WeakerAccess")
public abstract class BaseNetworkProvider {

  protected static final String HEADER_ACCEPT_LANGUAGE = "Accept-Language";
  protected static final String HEADER_AUTHORIZATION_KEY = "Authorization";
  protected static final String HEADER_CONTENT_TYPE_KEY = "Content-Type";
  protected static final String HEADER_API_KEY = "apikey";
  protected static final String HEADER_PURPOSE_ID = "purposeId";
  protected static final String HEADER_IDENTIFIER = "identifier";
  protected static final String CONTENT_TYPE_FORMURLENCODED = "application/x-www-form-urlencoded";
  protected static final String CONTENT_TYPE_JSON = "application/json";
  private static final String TAG = "BaseNetworkProvider";
  /**
   * Injected after construction, so these fields are null until members injection has run on the
   * subclass instance.
   */
  @Inject
  @Named("userTokenProvider")
  IAccessInfoProvider mUserTokenAccessInfoProvider;
  @Inject
  @Named("appTokenProvider")
  IAccessInfoProvider mAppTokenAccessInfoProvider;
  @Inject
  AuthTokenRefreshHandler mAuthTokenRefreshHandler;

  /**
   * Convenience method to convert this POJO Contract Class into a JSON string
   * with default mapping between the Java class field names and the JSON
   * attribute keys.
   *
   * @param obj
   * @return JSON String
   */
  public static <T> String modelToJson(T obj) {
    // A fresh Gson per call uses the default naming policy, so Java field names map to JSON keys
    // unchanged.
    Gson gson = new GsonBuilder().create();
    return modelToJson(obj, gson);
  }

  /**
   * Convenience method to convert this POJO Contract Class into a JSON string
   * using the given Gson instance.
   *
   * @param obj
   * @return JSON String
   */
  public static <T> String modelToJson(T obj, Gson gson) {
    // Uses the runtime class rather than T, so subclass fields are serialised; a null obj throws
    // NullPointerException.
    return gson.toJson(obj, obj.getClass());
  }

  /**
   * Convenience method to convert this POJO Contract Class into a JSON string
   * with Upper Camel Case for the attribute keys.
   *
   * @param obj
   * @return JSON String
   */
  public static <T> String modelToJsonWhenUpperCamelCase(T obj) {
    Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
    return modelToJson(obj, gson);
  }

  /**
   * Convenience method to parse a JSON String into its corresponding POJO
   * class.
   *
   * @param json
   * @param componentClass
   * @return parsed model
   */
  public static <T> T jsonToModel(String json, Class<T> componentClass) {
    Gson gson = new GsonBuilder().create();
    return jsonToModel(json, componentClass, gson);

  }

  /**
   * Convenience method to parse a JSON String into its corresponding Contract
   * POJO class using the given Gson instance. If the JSON is an array, only
   * its first element is parsed.
   * <p>
   * For sample, Class field model Name can be parsed directly from
   * {"Name":"Alex"} or from [{"Name":"Alex"}].
   *
   * @param json
   * @param componentClass
   * @return parsed model
   */
  public static <T> T jsonToModel(String json, Class<T> componentClass, Gson gson) {
    try {
      // nextValue only inspects the first value to tell an array from an object; a parse failure
      // is logged and the raw json is still handed to Gson.
      Object root = new JSONTokener(json).nextValue();
      if (root instanceof JSONArray) {
        // The element type is erased, so Gson yields maps; re-serialising the first element back
        // to JSON lets the final call bind it to componentClass. An empty array yields null.
        if (((JSONArray) root).length() == 0) {
          return null;
        }
        List<T> modelList = gson.fromJson(json, new TypeToken<List<T>>() {
        }.getType());
        JsonElement jsonElement = gson.toJsonTree(modelList.get(0));
        json = jsonElement.getAsJsonObject().toString();
      }
    } catch (JSONException e) {
      ViveLog.d(TAG, "Exception: " + e.getMessage());
    }
    return gson.fromJson(json, componentClass);
  }

  /**
   * Convenience method to parse a JSON String into its corresponding Contract
   * POJO class. The JSON string here has the same name in Upper Case as this
   * POJO's field variables.
   *
   * @param json
   * @param componentClass
   * @return parsed model
   */
  public static <T> T jsonToModelWhenUpperCamelCase(String json,
                                                    Class<T> componentClass) {
    Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
    return jsonToModel(json, componentClass, gson);
  }

  /**
   * Reads the first type argument of the object's first generic interface, e.g. a class
   * implementing Foo<Bar> gives Bar. Throws if that interface is not parameterised.
   */
  public static Class<?> getModelClassToParse(Object object) {
    return (Class<?>) ((ParameterizedType) (object.getClass()
      .getGenericInterfaces())[0]).getActualTypeArguments()[0];
  }

  /**
   * A body counts as valid if it parses as either a JSON object or a JSON array; scalars and empty
   * strings are rejected.
   */
  public static boolean isJSONValid(String json) {
    try {
      new JSONObject(json);
    } catch (JSONException ex) {
      try {
        new JSONArray(json);
      } catch (JSONException e) {
        return false;
      }
    }
    return true;
  }

  /**
   * This base network provider needs to later be invoked by the Concrete
   * Network Provider which encapsulates a {@link NetworkRequest} that contains
   * all the details of this request.
   *
   * @param networkReq
   */
  @SuppressWarnings("unchecked")
  protected <T extends IContractModelConversion, V extends IContractModelConversion> void sendNetworkRequest(final NetworkRequest<T, V> networkReq) {

    // The header is added on every send, including retries; updateAuthToken has already replaced
    // it before a re-send.
    addAuthorizationHeader(networkReq);

    HttpRequestParams httpParams = networkReq.getHttpParams();
    ConnectionParams connectionParams = networkReq.getConnectionParams();

    new HttpsAsyncRequestManager.Builder(httpParams, connectionParams,
      new HttpsRequestCallback() {

        @Override
        public void onSuccess(HttpResponse response) {

          String responseBody = response.getResponse();
          // A valid JSON body takes precedence over the status code; a 204 is only reached when
          // the body is null or not JSON.
          if (responseBody != null && isJSONValid(responseBody)) {
            ViveLog.d(TAG, "Success response: " +
              response.getResponse());
            response = processSuccessHttpResponse(response);
            T contractObj = parseSuccessResponse(networkReq, response);
            if (contractObj == null) {
              ViveLog.e(TAG, "Invalid Response");
              ErrorModel errorModel = new ErrorModel();
              errorModel.setErrorMessage("Invalid Response");
              networkReq.getRequestCallback().onError(errorModel);
              return;
            }
            networkReq.getRequestCallback().onSuccess(contractObj.toModel());
          } else if (response.getResponseCode() == StatusCode.NoContent.getValue()) {
            // A 204 returns null to the caller instead of a model.
            networkReq.getRequestCallback().onSuccess(null);
          } else {
            ViveLog.e(TAG, "Invalid Response");
            ErrorModel errorModel = new ErrorModel();
            errorModel.setErrorMessage("Invalid Response");
            networkReq.getRequestCallback().onError(errorModel);
          }
        }

        @Override
        public void onError(HttpResponse response) {

          // A null response is only logged; the request callback is never called in this case.
          if (response == null) {
            ViveLog.e(TAG, "Received error with null HTTP Response");
            return;
          }
          //Authorization token expired, add the request to the authTokenRefreshHandler queue
          else if (response.getResponseCode() == StatusCode.Unauthorized.getValue()) {
            ViveLog.e(TAG, "Unauthorized: Refreshing Auth Token");
            // The count is incremented before enqueueing because the refresh handler uses it to
            // cap retries.
            networkReq.incrementRequestedCount();
            // The request is handed off and no callback is called now; it finishes later through a
            // retry or a cancellation error.
            mAuthTokenRefreshHandler.enqueueRequest(BaseNetworkProvider.this, networkReq);
          } else {

            // Extract the Response body that has encapsulation of the
            // Error Contract
            String responseBody = response.getResponse();
            if (responseBody != null && isJSONValid(responseBody)) {

              HttpResponse processedResponse = processErrorHttpResponse(response);

              V errorContractObj = parseErrorResponse(networkReq, processedResponse);
              ErrorModel errorModel;
              if (errorContractObj != null) {
                errorModel = (ErrorModel) errorContractObj.toModel();
              } else {
                errorModel = new ErrorModel();
                errorModel.setErrorMessage("Invalid Response");
              }
              // The HTTP status is copied in only when the error body carries no code of its own,
              // and a status of 0 is not copied.
              if (errorModel.getErrorCode() == null &&
                response.getResponseCode() != 0) {
                ViveLog.d(TAG, "Set header response code");
                errorModel.setErrorCode(response.getResponseCode());
              }

              // Set the Error with details for callback to be
              // processed by each Concrete implementations
              networkReq.getRequestCallback().onError(errorModel);
            } else {
              ViveLog.e(TAG, "Invalid Response");
              ErrorModel errorModel = new ErrorModel();
              errorModel.setErrorMessage("Invalid Response");
              networkReq.getRequestCallback().onError(errorModel);
            }
          }
        }

        @Override
        public void onFailure(Throwable throwable) {
          ViveLog.e(TAG, "Failure message: " + throwable.getMessage());
          ErrorModel errorModel = new ErrorModel();
          errorModel.setErrorMessage(throwable.getMessage());
          // A fixed code marks transport failures, setting them apart from HTTP status codes.
          errorModel.setErrorCode(601);
          networkReq.getRequestCallback().onError(errorModel);
        }

      }).setHandler(Utils.getCurrentThreadHandler()).build()
      .sendConnectionRequest();
  }

  /**
   * Exposes the ability for network providers to provide additional
   * implementation on each HTTPResponse upon a successful request, before it
   * gets parsed into the parameterized POJO Class. The base implementation does
   * not process any data, and returns the passed param.
   *
   * @param httpResponse
   * @return HttpResponse
   */
  protected HttpResponse processSuccessHttpResponse(HttpResponse httpResponse) {
    return httpResponse;
  }

  /**
   * Exposes the ability for network providers to provide additional
   * implementation on each HTTPResponse upon an erroneous request, before it
   * gets parsed into the parameterized POJO Class. The base implementation does
   * not process any data, and returns the passed param.
   *
   * @param httpResponse
   * @return HttpResponse
   */
  protected HttpResponse processErrorHttpResponse(HttpResponse httpResponse) {
    return httpResponse;
  }

  /**
   * Convenience method using the response from a successful request to populate
   * the parameterized Contract Class model with the response contents of the
   * JSON body.
   * <p>
   * The object returned is the Contract Object, model fields are populated
   * depending on the concrete network provider.
   *
   * @param httpResponse
   * @return <T extends IContractModelConversion> T
   */
  @SuppressWarnings("unchecked")
  protected <T extends IContractModelConversion, V extends IContractModelConversion> T parseSuccessResponse(NetworkRequest<T, V> networkReq,
                                                                                                            HttpResponse httpResponse) {
    String responseBody = httpResponse.getResponse();
    IContractModelConversion contractObject = null;
    NetworkRequest.FieldNamingPolicy fieldNamingPolicy = networkReq.getFieldNamingPolicy();
    // A null naming policy throws NullPointerException at the switch; the two-argument
    // NetworkRequest constructor always sets DEFAULT.
    switch (fieldNamingPolicy) {
      case UPPER_CAMEL_CASE:
        contractObject = jsonToModelWhenUpperCamelCase(responseBody, networkReq.getSuccessContractClass());
        break;
      case DEFAULT:
      default:
        contractObject = jsonToModel(responseBody, networkReq.getSuccessContractClass());
        break;
    }

    return (T) contractObject;
  }

  /**
   * Convenience method using the response from an erroneous request to populate
   * the parameterized Contract Class model with the response contents of the
   * JSON body.
   * <p>
   * The object returned is the Contract Object, model fields are populated
   * depending on the concrete network provider.
   *
   * @param httpResponse
   * @return <V extends IContractModelConversion> V
   */
  @SuppressWarnings("unchecked")
  protected <T extends IContractModelConversion, V extends IContractModelConversion> V parseErrorResponse(NetworkRequest<T, V> networkReq,
                                                                                                          HttpResponse httpResponse) {
    String responseBody = httpResponse.getResponse();
    IContractModelConversion errorObject = null;
    NetworkRequest.FieldNamingPolicy fieldNamingPolicy = networkReq.getFieldNamingPolicy();
    switch (fieldNamingPolicy) {
      case UPPER_CAMEL_CASE:
        errorObject = jsonToModelWhenUpperCamelCase(responseBody, networkReq.getErrorContractClass());
        break;
      case DEFAULT:
      default:
        errorObject = jsonToModel(responseBody, networkReq.getErrorContractClass());
        break;
    }
    return (V) errorObject;
  }

  /**
   * This method sets the Authorization Header depending on the Authorization
   * type/Access level of a Network Request. If a request is specified as a
   * AuthorizationType.USER_TOKEN, it instructs that an authorization header
   * should be added to the request parameters wherein the logged-in user's
   * access token must be supplied.
   * <p>
   * Alternatively, AuthorizationType.APP_TOKEN could be used and in such case,
   * the application token for executing a scoped public API call is used. This
   * AuthorizationType.NONE is also supported in which case, no authorization
   * header is to be added.
   *
   * @param networkRequest - Network Request object encapsulating all
   *                       information about the request to be executed
   */
  private void addAuthorizationHeader(NetworkRequest networkRequest) {
    String authKey = null;
    // NONE and any other type leave authKey null, so no header is added.
    switch (networkRequest.getAuthorizationType()) {

      case USER_TOKEN:
        authKey = mUserTokenAccessInfoProvider.getAccessToken();
        break;

      case APP_TOKEN:
        authKey = mAppTokenAccessInfoProvider.getAccessToken();
        break;
    }

    // A null or empty token adds no header, so the request is sent unauthenticated rather than
    // with an empty value.
    if (!Utils.isNullOrEmpty(authKey)) {
      networkRequest.getHttpParams().addHeader(HEADER_AUTHORIZATION_KEY, authKey);
    }

  }
}
