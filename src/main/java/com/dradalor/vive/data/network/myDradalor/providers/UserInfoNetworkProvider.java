/*
 * Sends the signed-in user's profile, password and consent requests to the user info service. Each
 * public method builds fresh request parameters with newRequest and sets the method, headers and
 * JSON body. It then passes them to send, which adds the full URL and hands everything to
 * sendNetworkRequest with the call's success contract and the shared error contract. Results come
 * back only through the callback, since the methods return nothing. Profile and password replies
 * are parsed with upper camel case naming, consent replies with default naming.
 */
package com.dradalor.vive.data.network.myDradalor.providers;

import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.constants.HttpMethod;
import com.dradalor.networkclient.clients.requestparams.HttpRequestParams;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.interfaces.myDradalor.IUserInfoNetworkProvider;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.myDradalor.ChangePasswordRequestModel;
import com.dradalor.vive.core.models.myDradalor.ChangePasswordResponseModel;
import com.dradalor.vive.core.models.myDradalor.EditUserProfileRequestModel;
import com.dradalor.vive.core.models.myDradalor.EditUserProfileResponseModel;
import com.dradalor.vive.core.models.myDradalor.OneTrustConnectionPointStatusContentResponseModel;
import com.dradalor.vive.core.models.myDradalor.OneTrustConsentReceiptRequestModel;
import com.dradalor.vive.core.models.myDradalor.OneTrustConsentReceiptResponseModel;
import com.dradalor.vive.core.models.myDradalor.UserProfileResponseModel;
import com.dradalor.vive.core.models.myDradalor.ValidatePasswordResponseModel;
import com.dradalor.vive.core.models.myDradalor.WithdrawOneTrustConsentResponseModel;
import com.dradalor.vive.data.network.NetworkRequest;
import com.dradalor.vive.data.network.myDradalor.contracts.ChangePasswordResponseContract;
import com.dradalor.vive.data.network.myDradalor.contracts.EditUserProfileResponseContract;
import com.dradalor.vive.data.network.myDradalor.contracts.MyDradalorErrorContract;
import com.dradalor.vive.data.network.myDradalor.contracts.OneTrustConnectionPointStatusContentResponseContract;
import com.dradalor.vive.data.network.myDradalor.contracts.OneTrustConsentReceiptResponseContract;
import com.dradalor.vive.data.network.myDradalor.contracts.UserProfileResponseContract;
import com.dradalor.vive.data.network.myDradalor.contracts.ValidatePasswordResponseContract;
import com.dradalor.vive.data.network.myDradalor.contracts.WithdrawOneTrustConsentResponseContract;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

import javax.inject.Inject;

/**
 * Calls of the user info service about the signed-in user: profile, password and consent. They
 * all act on the user that the user token names, so no user id travels in the URL. The profile
 * and password calls take the screen's language code, sent as Accept-Language so that messages
 * come back in the user's language; the consent calls name the user by email in the identifier
 * header, as the consent records are kept per email.
 */
public class UserInfoNetworkProvider extends MyDradalorBaseProvider implements IUserInfoNetworkProvider {

    /**
     * Every href below is appended to this with no separator added, so each must begin with a
     * slash.
     */
    private static final String BASE_URL = "https://userinfo-service.example";

    //Profile and account
    private static final String HREF_USER_PROFILE = "/api/users/profile";
    /**
     * Used only by deleteAccount. The profile read and edit go to HREF_USER_PROFILE and differ
     * only by HTTP method.
     */
    private static final String HREF_USER = "/api/users";

    //Password
    /**
     * The check is a POST so that the password travels in the body and not in the URL.
     */
    private static final String HREF_VALIDATE_PASSWORD = "/api/users/password/validate";
    /**
     * Reached with PUT and the language header, while the check above uses POST with none.
     */
    private static final String HREF_CHANGE_PASSWORD = "/api/users/password";

    //Consent
    private static final String HREF_CONSENT_RECEIPTS = "/api/consent/receipts";
    /**
     * Read with GET and no body; the user is named only by the identifier header.
     */
    private static final String HREF_CONSENT_STATUS = "/api/consent/status";
    /**
     * Reached with PUT and no body; the e-mail and the purpose id both travel as headers.
     */
    private static final String HREF_CONSENT_WITHDRAW = "/api/consent/withdraw";

    /**
     * Empty so that dependency injection can build the provider; each call sets up its own request.
     */
    @Inject
    public UserInfoNetworkProvider() {
    }

    @Override
    public void getUserProfileInfo(String languageCode,
                                   INetworkProviderCallback<UserProfileResponseModel, ErrorModel> callback) {
        // GET with no body, so no Content-Type is added; the reply's Data object is parsed into
        // UserFullProfileModel.
        HttpRequestParams httpRequestParams = newRequest(HttpMethod.GET, languageCode);
        send(HREF_USER_PROFILE, httpRequestParams, UserProfileResponseContract.class, callback,
                NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
    }

    @Override
    public void editUserProfile(EditUserProfileRequestModel editUserProfileRequestModel, String languageCode,
                                INetworkProviderCallback<EditUserProfileResponseModel, ErrorModel> callback) {
        // PUT to the same path as the read; the method alone tells the service that this is an
        // edit.
        HttpRequestParams httpRequestParams = newRequest(HttpMethod.PUT, languageCode);
        httpRequestParams.addHeader(HEADER_CONTENT_TYPE_KEY, CONTENT_TYPE_JSON);
        // Serialized with modelToJsonWhenUpperCamelCase, like changePassword's body, while the
        // consent body uses modelToJson.
        httpRequestParams.setMessage(modelToJsonWhenUpperCamelCase(editUserProfileRequestModel));
        send(HREF_USER_PROFILE, httpRequestParams, EditUserProfileResponseContract.class, callback,
                NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
    }

    /**
     * A body, if the service sends one, is the profile of the deleted account; a 204 gives null.
     */
    @Override
    public void deleteAccount(String languageCode, INetworkProviderCallback<Object, ErrorModel> callback) {
        HttpRequestParams httpRequestParams = newRequest(HttpMethod.DELETE, languageCode);
        // The callback is typed Object and receives whatever UserProfileResponseContract.toModel
        // returns. Because send takes raw types, the compiler does not check this pairing.
        send(HREF_USER, httpRequestParams, UserProfileResponseContract.class, callback,
                NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
    }

    /**
     * Callers pass the password the user typed as the current one; it is sent as a JSON string.
     * The answer also carries the attempt counts, since the account locks after too many misses.
     */
    @Override
    public void validateCurrentPassword(String currentPassword,
                                        INetworkProviderCallback<ValidatePasswordResponseModel, ErrorModel> callback) {
        // No language code is passed, so the check goes out without an Accept-Language header.
        HttpRequestParams httpRequestParams = newRequest(HttpMethod.POST, null);
        httpRequestParams.addHeader(HEADER_CONTENT_TYPE_KEY, CONTENT_TYPE_JSON);
        httpRequestParams.setMessage(modelToJson(currentPassword));
        send(HREF_VALIDATE_PASSWORD, httpRequestParams, ValidatePasswordResponseContract.class, callback,
                NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
    }

    @Override
    public void changePassword(String languageCode, ChangePasswordRequestModel changePasswordRequestModel,
                               INetworkProviderCallback<ChangePasswordResponseModel, ErrorModel> callback) {
        // Same PUT, JSON and upper camel case setup as editUserProfile; only the path and the
        // contracts differ.
        HttpRequestParams httpRequestParams = newRequest(HttpMethod.PUT, languageCode);
        httpRequestParams.addHeader(HEADER_CONTENT_TYPE_KEY, CONTENT_TYPE_JSON);
        httpRequestParams.setMessage(modelToJsonWhenUpperCamelCase(changePasswordRequestModel));
        send(HREF_CHANGE_PASSWORD, httpRequestParams, ChangePasswordResponseContract.class, callback,
                NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
    }

    /**
     * Records the purposes the user allows; the consent service names its fields in lower camel
     * case, so the default naming is used both ways.
     */
    @Override
    public void getOneTrustConsentReceipt(OneTrustConsentReceiptRequestModel oneTrustConsentRequestModel,
                                          INetworkProviderCallback<OneTrustConsentReceiptResponseModel, ErrorModel> callback) {
        // POST with no language header; no consent call here sends Accept-Language.
        HttpRequestParams httpRequestParams = newRequest(HttpMethod.POST, null);
        httpRequestParams.addHeader(HEADER_CONTENT_TYPE_KEY, CONTENT_TYPE_JSON);
        httpRequestParams.setMessage(modelToJson(oneTrustConsentRequestModel));
        send(HREF_CONSENT_RECEIPTS, httpRequestParams, OneTrustConsentReceiptResponseContract.class, callback,
                NetworkRequest.FieldNamingPolicy.DEFAULT);
    }

    @Override
    public void oneTrustCollectionPointStatus(String email,
                                              INetworkProviderCallback<OneTrustConnectionPointStatusContentResponseModel, ErrorModel> callback) {
        // GET with no body and no Content-Type. The e-mail goes only in the identifier header,
        // never in the URL.
        HttpRequestParams httpRequestParams = newRequest(HttpMethod.GET, null);
        httpRequestParams.addHeader(HEADER_IDENTIFIER, email);
        // Parsed with default naming into the content array of per-point purpose statuses.
        send(HREF_CONSENT_STATUS, httpRequestParams, OneTrustConnectionPointStatusContentResponseContract.class,
                callback, NetworkRequest.FieldNamingPolicy.DEFAULT);
    }

    /**
     * Withdraws one purpose only, so the user's other consents stay as they are.
     */
    @Override
    public void withdrawOneTrustConsent(String email, String purposeId,
                                        INetworkProviderCallback<WithdrawOneTrustConsentResponseModel, ErrorModel> callback) {
        // PUT with no body, so no Content-Type header is added; the two headers alone say whose
        // consent is meant and which purpose.
        HttpRequestParams httpRequestParams = newRequest(HttpMethod.PUT, null);
        httpRequestParams.addHeader(HEADER_IDENTIFIER, email);
        // purposeId is not checked here; whatever string the caller passes becomes the header
        // value.
        httpRequestParams.addHeader(HEADER_PURPOSE_ID, purposeId);
        send(HREF_CONSENT_WITHDRAW, httpRequestParams, WithdrawOneTrustConsentResponseContract.class, callback,
                NetworkRequest.FieldNamingPolicy.DEFAULT);
    }

    /**
     * A null language code sends no Accept-Language header.
     */
    private HttpRequestParams newRequest(HttpMethod httpMethod, String languageCode) {
        // A new parameter object per call, so headers added for one request never carry over to
        // the next.
        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(httpMethod);
        if (languageCode != null) {
            // For example, "de" gives an Accept-Language header of "de"; the value goes out
            // exactly as the caller passed it.
            httpRequestParams.addHeader(HEADER_ACCEPT_LANGUAGE, languageCode);
        }
        return httpRequestParams;
    }

    /**
     * Every call here acts for the signed-in user, so each goes out with the user token.
     */
    private <T extends IContractModelConversion> void send(String href, HttpRequestParams httpRequestParams,
                                                           Class<T> successContract, INetworkProviderCallback callback,
                                                           NetworkRequest.FieldNamingPolicy fieldNamingPolicy) {
        // Also built per call, holding only the URL. For deleteAccount, BASE_URL plus HREF_USER
        // gives the service root followed by /api/users.
        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl(BASE_URL + href);
        // Every request here uses MyDradalorErrorContract for failures. The raw generic types mean
        // the compiler does not check that the success contract's model matches the callback's
        // type, so each caller must pair them by hand.
        sendNetworkRequest(new NetworkRequest<>(httpRequestParams, connectionParams, successContract,
                MyDradalorErrorContract.class, callback, NetworkRequest.AuthorizationType.USER_TOKEN, fieldNamingPolicy));
    }
}
