/*
 * Sends each request over a new HttpsURLConnection, retrying only when a socket times out, and
 * keeps the latest reply for getResponse. The connection settings come from the ConnectionParams
 * that initConnection stores, and every attempt reads the URL and timeout from them. The public
 * sendRequest builds the address, headers and method and picks a body. One of two private
 * overloads writes that body as multipart form data or as a fixed-length string, and readStream
 * then reads the reply text. Each attempt opens and closes its own connection, so disconnect does
 * nothing and isConnected always throws.
 */
package com.dradalor.networkclient.clients;

import androidx.annotation.NonNull;

import com.dradalor.logginglib.LutLog;
import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.constants.HttpMethod;
import com.dradalor.networkclient.clients.constants.StatusCode;
import com.dradalor.networkclient.clients.requestparams.HttpRequestParams;
import com.dradalor.networkclient.clients.requestparams.MultiPartMessage;
import com.dradalor.networkclient.clients.requestparams.RequestParams;
import com.dradalor.networkclient.clients.response.ClientResponse;
import com.dradalor.networkclient.clients.response.HttpResponse;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

class HttpsClient implements AbstractBaseClient {
    private final String LOGGER_TAG = HttpsClient.class.getSimpleName();

    private static final String SCHEME = "https://";

    /**
     * Upper bound, 1 MiB, on each chunk read from a file during a multipart upload.
     */
    private static final int MAX_BUFFER_SIZE = 1024 * 1024;
    private static final int DEFAULT_MULTIPART_READ_TIME_OUT = 120000; // 2 minutes

    /**
     * Replaced on each attempt that gets a response code; null until the first one.
     */
    private HttpResponse mResponse;

    private ConnectionParams mConnectionParams = null;
    @Override
    public synchronized void initConnection(@NonNull ConnectionParams connectionParams)
            throws ConnectionException, Exception {
        // Opens no network connection; a later call replaces the stored params.
        mConnectionParams = connectionParams;
        LutLog.i(LOGGER_TAG, "Client initialized");
    }

    @Override
    public synchronized void disconnect() {
        //this is no-op as we are closing the connection after every request in sync mode
    }

    @Override
    public synchronized boolean isConnected() {
        throw new UnsupportedOperationException("Client is connected before sending the request " +
            "and disconnected soon after that, there is no active connection.");
    }

    @Override
    public boolean sendRequest(RequestParams request) throws IOException {
        // Uses DEFAULT_MAX_TRY_COUNT, so there are up to three attempts when each one times out.
        return sendRequest(request, DEFAULT_MAX_TRY_COUNT);
    }

    @Override
    public synchronized boolean sendRequest(
            RequestParams request, int maxTryCount) throws IOException {
        HttpsURLConnection urlConnection = null;
        InputStream in = null;

        String address = mConnectionParams.getUrl();

        // URL may not have the prefix to it because it was originally implemented over HTTP
        if (!address.startsWith(SCHEME)) {
            address = SCHEME + address;
        }

        Map<String, String> header = null;
        HttpMethod httpMethod = null;
        MultiPartMessage multiPartMessage = null;
        String message = null;
        String query = null;

        // Request params of any other type are ignored, so the request goes out with no headers,
        // body or extra query, and the connection's default method is used.
        if (request != null && request instanceof HttpRequestParams) {
            HttpRequestParams httpRequest = (HttpRequestParams) request;
            //process request to get method, query url, message and the header
            if (httpRequest.getUrlQuery() != null && !httpRequest.getUrlQuery().isEmpty()) {
                address = address + httpRequest.getUrlQuery();
            }
            header = httpRequest.getHeader();
            httpMethod = httpRequest.getHttpMethod();
            multiPartMessage = httpRequest.getMultiPartMessage();
            message = httpRequest.getMessage();
            // Unlike getUrlQuery, this query is written as the request body, not added to the URL.
            query = httpRequest.getQuery();
        }
        // A maxTryCount of zero or less skips the loop, returning true without sending anything
        // and leaving mResponse as it was.
        int triesLeft = maxTryCount;
        while (triesLeft > 0) {
            try {
                // setup the url
                URL url = new URL(address);
                // Each attempt opens a new connection, which the finally block disconnects.
                urlConnection = (HttpsURLConnection) url.openConnection();
                LutLog.i(LOGGER_TAG, "Connection created");

                // 1. create HttpURLConnection
                // 2. build request
                // 3. use URLConnection for HTTP reading.

                // add headers
                if (header != null) {
                    for (String key : header.keySet()) {
                        urlConnection.setRequestProperty(key, header.get(key));
                    }
                }

                // set method
                if (httpMethod != null) {
                    // The enum constant's name is passed as the method string; setRequestMethod
                    // rejects names that are not HTTP methods with ProtocolException.
                    urlConnection.setRequestMethod(httpMethod.name());
                }

                // Both timeouts are in milliseconds and come from the params; a multipart send
                // below raises the read timeout to two minutes.
                urlConnection.setConnectTimeout(mConnectionParams.getTimeout());
                urlConnection.setReadTimeout(mConnectionParams.getTimeout());

                // add request to connection
                if (multiPartMessage != null) {
                    // Only one body is written, in this priority: multipart, then message, then
                    // query.
                    sendRequest(urlConnection, multiPartMessage);
                } else if (message != null && !message.isEmpty()) {
                    sendRequest(urlConnection, message);
                } else if (query != null && !query.isEmpty()) {
                    sendRequest(urlConnection, query);
                }

                int responseCode = -1;
                try {
                    // If reading the code throws an IOException, it is logged and the code is read
                    // once more. A second failure leaves this method, except that a
                    // SocketTimeoutException is caught below and counts as a try.
                    responseCode = urlConnection.getResponseCode();
                } catch (IOException exception) {
                    LutLog.e(LOGGER_TAG, "error handling response code", exception);
                    responseCode = urlConnection.getResponseCode();
                }
                LutLog.i(LOGGER_TAG, "Response received, responseCode: " + responseCode);

                // stop retrying and reset response
                triesLeft = 0;
                // A fresh response is built once a code is in hand, before the body is read.
                mResponse = new HttpResponse();
                mResponse.setResponseCode(responseCode);

                // get the input stream
                if (responseCode >= StatusCode.BadRequest.getValue()) {
                    // The JDK gives no error stream for a 401 to a streamed (fixed-length) request,
                    // as it drops that body; an empty one lets the code still reach the caller.
                    InputStream errorStream = urlConnection.getErrorStream();
                    in = new BufferedInputStream(errorStream != null ? errorStream : new ByteArrayInputStream(new byte[0]));
                } else {
                    in = new BufferedInputStream(urlConnection.getInputStream());
                }

                // set the response and headers
                mResponse.setResponse(readStream(in));
                // Header fields are taken from the connection before the finally block disconnects
                // it.
                mResponse.setHeaderFields(urlConnection.getHeaderFields());
            } catch (SocketTimeoutException e) {
                LutLog.i(LOGGER_TAG, "Request timeout", e);
                // With maxTryCount 3, timeouts on the first two attempts log retries with 2 and
                // then 1 left, and a third timeout is rethrown. Other IOExceptions are not caught
                // here and end the method at once.
                triesLeft--;
                // A timeout on the last try is rethrown, so the caller never reads a stale response.
                if (triesLeft <= 0) {
                    LutLog.i(LOGGER_TAG, "All retry attempt failed, not going to try");
                    throw e;
                }
                LutLog.i(LOGGER_TAG, "Retrying request, triesLeft: " + triesLeft);
            } finally {
                // close connections
                if (in != null) {
                    try {
                        // A close failure is swallowed, so the connection is still disconnected
                        // and the outcome of the attempt is kept.
                        in.close();
                    } catch (IOException e) {
                        // ignored, the connection is disconnected below
                    }
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                    LutLog.i(LOGGER_TAG, "Client disconnected");
                }
            }
        }
        // Returns true whenever the loop ends normally; failures surface only as exceptions.
        return true;
    }

    @Override
    public ClientType getType() {
        return ClientType.HTTPS;
    }

    @Override
    @NonNull
    public synchronized ClientResponse getResponse() throws IOException {
        // Thrown until some attempt has received a response code.
        if (mResponse == null) {
            throw new IOException("HTTPS response not yet received.");
        }
        return mResponse;
    }

    /**
     * Writes a multipart/form-data body. Each part gets a "--boundary" line, its headers, a blank
     * line, and its content followed by CRLF, and the body ends with a closing "--boundary--"
     * line.
     */
    private synchronized void sendRequest(HttpsURLConnection httpConnection,
                                          MultiPartMessage mpm) throws IOException {
        LutLog.i(LOGGER_TAG, "Sending request with MultiPartMessage");
        httpConnection.setDoOutput(true);
        httpConnection.setRequestProperty("Connection", "Keep-Alive");
        httpConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + mpm.boundary());
        // set the timeout while reading
        httpConnection.setReadTimeout(DEFAULT_MULTIPART_READ_TIME_OUT);

        OutputStream out = null;
        FileInputStream fileInput = null;
        try {
            out = httpConnection.getOutputStream();
            for (MultiPartMessage.Part part : mpm.parts()) {
                out.write(MultiPartMessage.DASHDASH);
                // Strings in this body are encoded with the platform default charset.
                out.write(mpm.boundary().getBytes());
                out.write(MultiPartMessage.CRLF);
                if (part.hasFile()) {
                    // this is a file part of the form
                    fileInput = new FileInputStream(new File(part.filePath()));
                    out.write(("Content-Disposition: form-data; name=\"" +
                            part.partname() +
                            "\";filename=\"" +
                            part.filename() +
                            "\"").getBytes());
                    out.write(MultiPartMessage.CRLF);
                    if (part.getFileMimeType() != null) {
                        out.write(("Content-Type: " +
                                part.getFileMimeType() + "; charset=UTF-8").getBytes());
                        out.write(MultiPartMessage.CRLF);
                    }
                    out.write(MultiPartMessage.CRLF);
                    // read the file
                    int bytesAvailable = Math.min(fileInput.available(), MAX_BUFFER_SIZE);
                    // The buffer is sized once from available(), capped at 1 MiB. A 2.5 MiB file
                    // is sent as reads of 1, 1 and 0.5 MiB; after that available() is 0, read
                    // returns 0 and the loop stops. An empty file writes no content.
                    byte[] buffer = new byte[bytesAvailable];
                    int bytesRead = fileInput.read(buffer, 0, bytesAvailable);
                    // write the file
                    // TODO progress monitoring
                    while (bytesRead > 0) {
                        out.write(buffer, 0, bytesRead);
                        bytesAvailable = Math.min(fileInput.available(), MAX_BUFFER_SIZE);
                        bytesRead = fileInput.read(buffer, 0, bytesAvailable);
                    }
                    out.write(MultiPartMessage.CRLF);
                } else {
                    // not a file part, just a body string part
                    out.write(("Content-Disposition: form-data; " + "name=\"" + part.partname() + "\"" + new String(MultiPartMessage.CRLF)).getBytes());
                    out.write(MultiPartMessage.CRLF);
                    out.write(part.body().getBytes());
                    out.write(MultiPartMessage.CRLF);
                }
            }
            // send terminating boundary (end of form); the last part's CRLF above begins it
            out.write(MultiPartMessage.DASHDASH);
            out.write(mpm.boundary().getBytes());
            out.write(MultiPartMessage.DASHDASH);
            out.write(MultiPartMessage.CRLF);
        } finally {
            // Flush and close errors are swallowed, but any exception from writing the body still
            // propagates.
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }

                if (fileInput != null) {
                    fileInput.close();
                }
            }
            catch (IOException e) {
                /* Not fatal */
            }
        }
        LutLog.i(LOGGER_TAG, "Request sent with MultiPartMessage");
    }

    /**
     * Send the request to the connection
     *
     * @param httpsURLConnection this is the url connection to send the request on
     * @param bodyOrQuery could be a query or body (post data)
     */
    private synchronized void sendRequest(HttpsURLConnection httpsURLConnection, String bodyOrQuery) throws IOException {
        LutLog.i(LOGGER_TAG, "Sending request with bodyOrQuery");
        OutputStream out = null;

        httpsURLConnection.setDoOutput(true);

        // format the send message
        byte[] bytes = bodyOrQuery.getBytes();
        // The fixed length is the encoded byte count, not the character count, so "é" under UTF-8
        // adds 2. This streaming mode is what the 401 error-stream handling in sendRequest
        // accounts for.
        httpsURLConnection.setFixedLengthStreamingMode(bytes.length);

        try {
            // get the output stream
            out = httpsURLConnection.getOutputStream();

            // write the data
            out.write(bytes);
        }
        // close the stream
        finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
        LutLog.i(LOGGER_TAG, "Request sent with bodyOrQuery");
    }

    private String readStream(InputStream is) throws IOException {
        // Decodes with the platform default charset.
        BufferedReader r = new BufferedReader(new InputStreamReader(is));
        StringBuilder total = new StringBuilder();
        try {
            String line;
            // Each line ends with '\r' in place of its original line ending, so "a\nb" becomes
            // "a\rb\r"; an empty body gives an empty string.
            while ((line = r.readLine()) != null) {
                total.append(line).append('\r');
            }
        }
        finally {
            try {
                r.close();
            }
            catch (IOException e) {
                /* Not fatal */
            }
        }
        return total.toString();
    }
}
