package com.dradalor.networkclient.clients.requestparams;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.dradalor.networkclient.clients.constants.HttpMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * User {@link RequestParams} to provide request params for HTTP Methods
 */

public class HttpRequestParams extends RequestParams {

    private static final String CHARSET_TYPE = "UTF-8";
    private static final String AMPERSAND = "&";
    private static final String IS_EQUAL = "=";
    private static final String QUERY_DELIMITER = "?";

    private HttpMethod mHttpMethod;
    private MultiPartMessage mMultiPartMessage;

    private final StringBuilder mQueryBuilder = new StringBuilder();
    private final StringBuilder mUrlQueryBuilder = new StringBuilder();

    private final Map<String, String> mHeader = new HashMap<>();

    public HttpRequestParams() {
    }

    /**
     * This method add Query Inputs to QueryBuilder.
     *
     * @param key   Name of the key to { add }.
     * @param value Value of the key to added.
     */
    public void addQueryInputs(@NonNull String key, @NonNull String value) {
        // The ampersand is left out only while the builder is empty. For example, a=1 then b=2
        // gives "a=1&b=2".
        mQueryBuilder.append(getQueryPart(key, value, mQueryBuilder.length() == 0));
    }

    /**
     * This method add Query Inputs to UrlQueryBuilder.
     *
     * @param key   Name of the key to { add }.
     * @param value Value of the key to added.
     */
    public void addUrlQueryInputs(@NonNull String key, @NonNull String value) {
        // The first URL pair carries the leading "?", so the result can be appended straight to a
        // path, for example "?a=1&b=2".
        if (mUrlQueryBuilder.length() == 0) {
            mUrlQueryBuilder.append(QUERY_DELIMITER).append(getQueryPart(key, value, true));
        } else {
            mUrlQueryBuilder.append(getQueryPart(key, value, false));
        }
    }


    /**
     * Only the value is percent-encoded; the key is appended as given, so keys must already be
     * URL-safe.
     */
    private String getQueryPart(@NonNull String key, @NonNull String value, Boolean isFirstQueryPart) {
        StringBuilder queryPart = new StringBuilder();
        if (!isFirstQueryPart) {
            queryPart.append(AMPERSAND);
        }

        queryPart.append(key)
                .append(IS_EQUAL)
                .append(Uri.encode(value, CHARSET_TYPE));

        return queryPart.toString();
    }

    /**
     * Returns the Url query set for HTTP GET requests in the form
     * "?key1=value1&key2=value2[&...]".
     *
     * @return The set of added query parameters, or the empty string if no
     * parameters have been set.
     */
    public String getUrlQuery() {
        return mUrlQueryBuilder.toString();
    }

    /**
     * Returns the serialized query string in the form "key1=value1&key2=value2[&...]".
     *
     * @return The serialized query string
     */
    public String getQuery() {
        return mQueryBuilder.toString();
    }

    /**
     * Sets the body of this request.
     *
     * @param pBody String of the legalJsonObject
     * @throws UnsupportedOperationException if used while a multipart body is configured
     */
    @Override
    public void setMessage(@NonNull String pBody) {
        // The body and the multipart message are mutually exclusive. This check and the one in
        // setMultiPartMessage together keep at most one of them set.
        if (getMultiPartMessage() != null) {
            throw new UnsupportedOperationException("setBody is not allowed if it is Multipart");
        } else {
            super.setMessage(pBody);
        }
    }


    /**
     * Adds a header value to be sent to the server.
     *
     * @param name  header name
     * @param value header value
     */
    public void addHeader(@NonNull String name, @NonNull String value) {
        mHeader.put(name, value);
    }

    /**
     * Removes a header to be sent to the server.
     *
     * @param name header name
     */
    public void removeHeader(@NonNull String name) {
        mHeader.remove(name);
    }

    /**
     * Returns the map of headers to be sent to the server.
     *
     * @return the map of headers to be sent to the server.
     */
    public Map<String, String> getHeader() {
        // Returns the live map, so changes made by callers alter the headers this request sends.
        return mHeader;
    }

    /**
     * Returns the {@code HttpMethod}.
     *
     * @return the {@code HttpMethod}.
     */
    public HttpMethod getHttpMethod() {
        return mHttpMethod;
    }

    /**
     * Sets the {@code HttpMethod} to be applied to the request.
     */
    public void setHttpMethod(@NonNull HttpMethod method) {
        mHttpMethod = method;
    }

    /**
     * Return Multipart Message to be sent to server
     */
    public MultiPartMessage getMultiPartMessage() {
        return mMultiPartMessage;
    }

    /**
     * Set MultiPart Message to be sent to server
     *
     * @param pBody MultiPartMessage
     * @throws UnsupportedOperationException if used while a non-empty body is already set
     */
    public void setMultiPartMessage(MultiPartMessage pBody) {
        // A null or empty body still allows multipart, so setMessage("") followed by
        // setMultiPartMessage succeeds.
        if (getMessage() != null && !getMessage().isEmpty()) {
            throw new UnsupportedOperationException(" Setting MultiPartMessage not allowed if Body is already set");
        } else {
            mMultiPartMessage = pBody;
        }
    }
}
