/*
 * Runs the HTTPS client from ConnectionClientFactory against a JDK HttpsServer on loopback that
 * uses StubTls's server context. Each handler reports back what it received, so the tests can
 * compare the exact method, query, headers and body the client sent. A /slow handler stalls a set
 * number of calls to test the timeout retry. The server is built fresh for each test and stopped
 * afterwards.
 */
package com.dradalor.networkclient.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.constants.HttpMethod;
import com.dradalor.networkclient.clients.requestparams.HttpRequestParams;
import com.dradalor.networkclient.clients.requestparams.MultiPartMessage;
import com.dradalor.networkclient.clients.response.HttpResponse;
import com.dradalor.stubs.StubTls;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class HttpsClientTest {

    /**
     * Bound to port 0, so each test gets a free ephemeral port; helpers read it through
     * getAddress().
     */
    private HttpsServer mServer;
    /**
     * Counts every call to /slow, including calls that stall. The retry test reads and resets it.
     */
    private final AtomicInteger mSlowCalls = new AtomicInteger();
    /** How many of the first calls to /slow wait past the client's timeout. */
    private volatile int mSlowCallsToStall;

    @Before
    public void startServer() throws Exception {
        // Bound to loopback only. A backlog of 0 leaves the queue length to the system default.
        mServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.setHttpsConfigurator(new HttpsConfigurator(StubTls.serverContext()));
        // The reply joins the method, the raw query and the X-Test header with spaces, which the
        // GET test compares word by word.
        mServer.createContext("/echo", exchange -> {
            byte[] body = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery()
                    + " " + exchange.getRequestHeaders().getFirst("X-Test")).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("X-Reply", "yes");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // Replies with the method, the Content-Type header and the raw request body. DELETE gets a
        // 404, so the client has to read that reply from the error stream.
        mServer.createContext("/body", exchange -> {
            byte[] body = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestMethod().equals("DELETE") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        mServer.createContext("/slow", exchange -> {
            // Calls numbered up to mSlowCallsToStall sleep 1500 ms, which is longer than the 500
            // ms timeout the retry test sets. Later calls answer at once.
            if (mSlowCalls.incrementAndGet() <= mSlowCallsToStall) {
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            // A length of -1 sends 204 with no body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        // A cached pool keeps a stalled /slow handler from blocking the retry that arrives while
        // it still sleeps.
        mServer.setExecutor(Executors.newCachedThreadPool());
        mServer.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        mServer.stop(0);
    }

    @Test
    public void getSendsQueryAndHeadersAndReadsTheReply() throws Exception {
        // Without the scheme, the client adds "https://".
        AbstractBaseClient client = clientFor("localhost:" + mServer.getAddress().getPort() + "/echo", 5000);
        HttpRequestParams request = new HttpRequestParams();
        request.setHttpMethod(HttpMethod.GET);
        request.addUrlQueryInputs("name", "hub");
        request.addHeader("X-Test", "value");
        client.sendRequest(request);

        // The cast to HttpResponse exposes the status code and headers, which the base response
        // type does not offer here.
        HttpResponse response = (HttpResponse) client.getResponse();
        assertEquals(200, response.getResponseCode());
        // The server sends no carriage return, so the trailing one in the expected text comes from
        // how the client reads the reply.
        assertEquals("GET name=hub value\r", response.getResponse());
        // The header was set as X-Reply and is looked up as X-reply, so the lookup ignores case.
        assertEquals("yes", response.getHeader("X-reply"));
    }

    @Test
    public void postPutAndDeleteSendFormAndJsonBodies() throws Exception {
        AbstractBaseClient client = clientFor(url("/body"), 5000);
        HttpRequestParams form = new HttpRequestParams();
        form.setHttpMethod(HttpMethod.POST);
        // Form values are percent-encoded: the space becomes %20, not a plus sign, and the
        // ampersand becomes %26, so it cannot split a field.
        form.addQueryInputs("user", "a b");
        form.addQueryInputs("site", "x&y");
        client.sendRequest(form);
        assertEquals("POST application/x-www-form-urlencoded user=a%20b&site=x%26y\r",
                client.getResponse().getResponse());

        HttpRequestParams json = new HttpRequestParams();
        json.setHttpMethod(HttpMethod.PUT);
        // An explicit Content-Type header with setMessage sends the raw text as the body, with no
        // form encoding.
        json.addHeader("Content-Type", "application/json");
        json.setMessage("{\"name\":\"hub\"}");
        client.sendRequest(json);
        assertEquals("PUT application/json {\"name\":\"hub\"}\r", client.getResponse().getResponse());

        HttpRequestParams delete = new HttpRequestParams();
        delete.setHttpMethod(HttpMethod.DELETE);
        client.sendRequest(delete);
        HttpResponse response = (HttpResponse) client.getResponse();
        // An error status is answered from the error stream.
        assertEquals(404, response.getResponseCode());
        // The DELETE carries neither Content-Type nor body, so the server reports null and an
        // empty string.
        assertEquals("DELETE null \r", response.getResponse());
    }

    @Test
    public void multipartUploadSendsTextAndFileParts() throws Exception {
        File file = File.createTempFile("upload", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), "file content".getBytes(StandardCharsets.UTF_8));
        HttpRequestParams request = new HttpRequestParams();
        request.setHttpMethod(HttpMethod.POST);
        // The boundary given to the builder appears in the Content-Type header and before each
        // part. The file part is read from the temp file's path.
        request.setMultiPartMessage(new MultiPartMessage.Builder("XyZ")
                .addFormDataPart("note", "backup")
                .addFormDataPart("file", "log.txt", file.getPath())
                .build());
        AbstractBaseClient client = clientFor(url("/body"), 5000);
        client.sendRequest(request);

        String body = client.getResponse().getResponse();
        assertTrue(body, body.startsWith("POST multipart/form-data;boundary=XyZ --XyZ\r"
                + "Content-Disposition: form-data; name=\"note\"\r\rbackup\r--XyZ\r"
                + "Content-Disposition: form-data; name=\"file\";filename=\"log.txt\"\r"
                + "Content-Type: text/plain; charset=UTF-8\r\rfile content\r"));
        // The body must close with the boundary followed by two dashes.
        assertTrue(body, body.endsWith("--XyZ--\r"));
    }

    @Test
    public void timeoutIsRetriedAndTheLastOneThrown() throws Exception {
        // Only the first call stalls, so one timeout followed by one retry should succeed.
        mSlowCallsToStall = 1;
        AbstractBaseClient client = clientFor(url("/slow"), 500);
        HttpRequestParams request = new HttpRequestParams();
        client.sendRequest(request);
        assertEquals(204, ((HttpResponse) client.getResponse()).getResponseCode());
        // Two calls reached the server, so the plain sendRequest retried once after the timeout.
        assertEquals(2, mSlowCalls.get());

        mSlowCalls.set(0);
        // The counter is reset first, so the count below covers only this request.
        mSlowCallsToStall = 2;
        try {
            // The second argument limits the request to two tries. When both stall, the last
            // SocketTimeoutException reaches the caller.
            client.sendRequest(request, 2);
            fail("two timeouts in two tries must throw");
        } catch (SocketTimeoutException expected) {
            // Exactly two calls show that no third try was made.
            assertEquals(2, mSlowCalls.get());
        }
    }

    private String url(String path) {
        return "https://localhost:" + mServer.getAddress().getPort() + path;
    }

    /**
     * The timeout is in milliseconds. initConnection must run before sendRequest, since it gives
     * the client its URL and timeout.
     */
    private static AbstractBaseClient clientFor(String url, int timeout) throws Exception {
        AbstractBaseClient client = ConnectionClientFactory.getClient(ClientType.HTTPS);
        ConnectionParams params = new ConnectionParams();
        params.setUrl(url);
        params.setTimeout(timeout);
        client.initConnection(params);
        return client;
    }
}
