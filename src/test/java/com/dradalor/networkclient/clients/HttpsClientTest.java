package com.dradalor.networkclient.clients;

import static org.junit.Assert.assertEquals;

import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.constants.HttpMethod;
import com.dradalor.networkclient.clients.requestparams.HttpRequestParams;
import com.dradalor.networkclient.clients.response.HttpResponse;
import com.dradalor.stubs.StubTls;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class HttpsClientTest {

    private HttpsServer mServer;

    @Before
    public void startServer() throws Exception {
        mServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.setHttpsConfigurator(new HttpsConfigurator(StubTls.serverContext()));
        mServer.createContext("/echo", exchange -> {
            byte[] body = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery()
                    + " " + exchange.getRequestHeaders().getFirst("X-Test")).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("X-Reply", "yes");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        mServer.start();
    }

    @After
    public void stopServer() {
        mServer.stop(0);
    }

    @Test
    public void getSendsQueryAndHeadersAndReadsTheReply() throws Exception {
        AbstractBaseClient client = ConnectionClientFactory.getClient(ClientType.HTTPS);
        ConnectionParams params = new ConnectionParams();
        params.setUrl("localhost:" + mServer.getAddress().getPort() + "/echo");
        params.setTimeout(5000);
        client.initConnection(params);

        HttpRequestParams request = new HttpRequestParams();
        request.setHttpMethod(HttpMethod.GET);
        request.addUrlQueryInputs("name", "hub");
        request.addHeader("X-Test", "value");
        client.sendRequest(request);

        HttpResponse response = (HttpResponse) client.getResponse();
        assertEquals(200, response.getResponseCode());
        assertEquals("GET name=hub value\r", response.getResponse());
        assertEquals("yes", response.getHeader("X-reply"));
    }
}
