/*
 * Performs one HTTPS request to a hub on a background thread and reports the outcome to an
 * HttpsRequestCallback on the main thread. doInBackground builds the URL from the connection
 * params and the request's query. It then applies the hub socket factory, the name verifier,
 * timeouts, method, headers and an optional UTF-8 body, and reads status, body and headers into an
 * HttpResponse. onPostExecute sends that result, or the stored exception, to exactly one of
 * onFailure, onError or onSuccess. mFailure is written on the worker thread and read in
 * onPostExecute, which AsyncTask orders after doInBackground.
 */
package com.dradalor.vive.data.network.vive.providers;

import android.content.Context;
import android.os.AsyncTask;

import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.constants.StatusCode;
import com.dradalor.networkclient.clients.requestparams.HttpRequestParams;
import com.dradalor.networkclient.clients.response.HttpResponse;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.helper.networkingHelper.request.HttpsRequestCallback;
import com.dradalor.vive.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * HTTPS client for the hub. The shared HTTPS client trusts only the platform's authorities, while
 * a hub presents a certificate from its maker's own authority and is mostly reached by IP, so
 * this one trusts the packaged hub stores (ViveSSLSocketFactory) and checks names with
 * ViveHostNameVerifier. One request per instance; the callback runs on the main thread.
 */
public class ViveNetworkClient extends AsyncTask<Void, Void, HttpResponse> {
    private static final String TAG = ViveNetworkClient.class.getSimpleName();
    private static final String SCHEME = "https://";

    private Context mContext;
    private HttpRequestParams mRequestParams;
    private ConnectionParams mConnectionParams;
    private HttpsRequestCallback mCallback;
    /**
     * Set when the request could not complete; it is passed on as is, so callers can tell a TLS
     * handshake failure from other failures.
     */
    private Exception mFailure;

    public ViveNetworkClient(Context context, HttpRequestParams requestParams,
                             ConnectionParams connectionParams, HttpsRequestCallback callback) {
        mContext = context;
        mRequestParams = requestParams;
        mConnectionParams = connectionParams;
        mCallback = callback;
    }

    /**
     * Hub addresses come without a scheme (host or IP and path), so https is added when missing.
     */
    @Override
    protected HttpResponse doInBackground(Void... voids) {
        ViveLog.i(TAG, "Hub request: " + Utils.getHttpRequestString(mRequestParams, mConnectionParams));
        String address = mConnectionParams.getUrl();
        if (!address.startsWith(SCHEME)) {
            address = SCHEME + address;
        }
        HttpsURLConnection connection = null;
        try {
            connection = (HttpsURLConnection) new URL(address + mRequestParams.getUrlQuery()).openConnection();
            // A new socket factory is built from the context for every request. Both it and the
            // verifier must be set before the connection is opened, which getOutputStream or
            // getResponseCode does later.
            connection.setSSLSocketFactory(ViveSSLSocketFactory.createInstance(mContext));
            connection.setHostnameVerifier(new ViveHostNameVerifier());
            // One timeout value, in milliseconds, bounds both the connect and each blocking read.
            connection.setConnectTimeout(mConnectionParams.getTimeout());
            connection.setReadTimeout(mConnectionParams.getTimeout());
            connection.setRequestMethod(mRequestParams.getHttpMethod().name());
            for (Map.Entry<String, String> header : mRequestParams.getHeader().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            String body = mRequestParams.getMessage();
            // A null or empty body sends nothing, and the connection stays input-only.
            if (body != null && !body.isEmpty()) {
                // The length is counted in UTF-8 bytes, not characters: "é" counts 2, so the
                // declared length matches what is written.
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                // Fixed-length streaming sends Content-Length instead of buffering the whole body.
                // Writing a different number of bytes than declared makes the request fail into
                // onFailure.
                connection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }

            HttpResponse response = new HttpResponse();
            // getResponseCode sends the request if that has not happened yet and blocks until the
            // status line arrives.
            int responseCode = connection.getResponseCode();
            response.setResponseCode(responseCode);
            // From 400 up, getInputStream throws, so the error stream is read instead: a 404 reads
            // the error stream, a 204 the normal one. getErrorStream can be null when the server
            // sent no body, and then the response text stays unset.
            InputStream in = responseCode >= StatusCode.BadRequest.getValue()
                    ? connection.getErrorStream() : connection.getInputStream();
            if (in != null) {
                response.setResponse(readStream(in));
            }
            response.setHeaderFields(connection.getHeaderFields());
            return response;
        } catch (Exception e) {
            ViveLog.e(TAG, "Hub request failed", e);
            // Any failure, including a TLS handshake failure or a timeout, is kept in mFailure and
            // signalled by returning null. onPostExecute relies on null meaning that a failure
            // happened.
            mFailure = e;
            return null;
        } finally {
            // Runs on every path, after the body stream was read and closed, so nothing reads from
            // the connection afterwards.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Status codes from 400 up are errors with the hub's body; lower ones are successes.
     */
    @Override
    protected void onPostExecute(HttpResponse response) {
        // null comes only from the catch block, so mFailure is always set when this branch runs.
        if (response == null) {
            mCallback.onFailure(mFailure);
        } else if (response.getResponseCode() >= StatusCode.BadRequest.getValue()) {
            mCallback.onError(response);
        } else {
            mCallback.onSuccess(response);
        }
    }

    /**
     * Reads the whole stream into memory and decodes it as UTF-8. The try-with-resources closes
     * the stream even when reading fails.
     */
    private String readStream(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // 4096 is only the chunk size for each read; the total body size has no limit here.
            byte[] buffer = new byte[4096];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        }
    }
}
