package com.dradalor.networkclient.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dradalor.networkclient.clients.connectionparams.MQTTConnectionParams;
import com.dradalor.networkclient.clients.requestparams.RequestParams;
import com.dradalor.networkclient.wrapper.MQTTClientWrapper;
import com.dradalor.stubs.StubTls;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.PermitAllAuthorizatorPolicy;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;


/**
 * MQTTClient and MQTTClientWrapper over ssl:// against a Moquette broker on loopback; an intercept
 * handler plays the hub, answering each request on the response topic.
 */
@RunWith(RobolectricTestRunner.class)
public class MQTTClientTest {

    private final Server mBroker = new Server();
    /** The hub's answer to a session connect message. */
    private volatile String mConnectReply;

    @Before
    public void startBroker() throws Exception {
        Properties props = new Properties();
        // The plain-text port is disabled, so clients can connect only over TLS. ssl_port 0 lets
        // the broker pick a free port.
        props.setProperty("host", "127.0.0.1");
        props.setProperty("port", "disabled");
        props.setProperty("ssl_port", "0");
        // With anonymous access off, every client goes through the authenticator passed to
        // startServer below.
        props.setProperty("allow_anonymous", "false");
        props.setProperty("persistence_enabled", "false");
        props.setProperty("jks_path", StubTls.KEY_STORE);
        props.setProperty("key_store_type", "pkcs12");
        props.setProperty("key_store_password", new String(StubTls.PASSWORD));
        props.setProperty("key_manager_password", new String(StubTls.PASSWORD));
        mBroker.startServer(new MemoryConfig(props), Collections.singletonList(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "hub";
            }

            @Override
            public void onPublish(InterceptPublishMessage msg) {
                // The payload is trimmed before matching, so surrounding whitespace changes
                // neither the check nor the echo.
                String text = msg.getPayload().toString(StandardCharsets.UTF_8).trim();
                // The wrapped envelope is echoed, so the wrapper must unwrap its own payload.
                String reply = text.contains("\"message_type\":\"connect\"") ? mConnectReply
                        : text.startsWith("{") ? text : "ack " + text;
                // QoS 0 without retain means only subscribers already present get the reply; a
                // later subscriber sees nothing.
                mBroker.internalPublish(MqttMessageBuilders.publish().topicName("hub/response")
                        .qos(MqttQoS.AT_MOST_ONCE).retained(false)
                        .payload(Unpooled.copiedBuffer(reply, StandardCharsets.UTF_8)).build(), "hub");
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }
        }), null,
                (clientId, user, password) -> "installer".equals(user) && "secret".equals(new String(password)),
                new PermitAllAuthorizatorPolicy());
        // The broker records its bound port once the listener is up.
        for (int i = 0; i < 100 && mBroker.getSslPort() == 0; i++) {
            // Waits at most 100 × 50 ms = 5 s for the TLS listener to report a non-zero port,
            // which params() then reads.
            Thread.sleep(50);
        }
    }

    @After
    public void stopBroker() {
        mBroker.stopServer();
    }

    @Test
    public void requestAndResponseTravelOverSsl() throws Exception {
        AbstractBaseClient client = ConnectionClientFactory.getClient(ClientType.MQTT);
        client.initConnection(params());
        assertTrue(client.isConnected());

        // "status" is not JSON, so the interceptor answers "ack status".
        assertTrue(client.sendRequest(message("status")));
        assertEquals("ack status", client.getResponse().getResponse());
        client.disconnect();
        try {
            // After disconnect, reading a response throws EOFException and isConnected turns
            // false.
            client.getResponse();
            throw new AssertionError("EOF expected after disconnect");
        } catch (EOFException expected) {
            assertFalse(client.isConnected());
        }
    }

    @Test
    public void wrapperOpensASessionAndUnwrapsPayloads() throws Exception {
        // The interceptor sends this reply to the wrapper's connect envelope; a 503 status inside
        // it maps to ConnectionErrorEnum.Unavailable.
        mConnectReply = "{\"message_type\":\"connection_refused\",\"payload\":"
                + "{\"Header\":{\"StatusCode\":\"503 serviceunavailable\"}}}";
        MQTTClientWrapper refused = new MQTTClientWrapper(ConnectionClientFactory.getClient(ClientType.MQTT));
        try {
            refused.initConnection(params());
            throw new AssertionError("refusal expected");
        } catch (ConnectionException expected) {
            assertEquals(ConnectionErrorEnum.Unavailable, expected.getErrorCode());
            // The refused wrapper is disconnected all the same, so its underlying client does not
            // stay open.
            refused.disconnect();
        }

        mConnectReply = "{\"message_type\":\"connected\"}";
        MQTTClientWrapper wrapper = new MQTTClientWrapper(ConnectionClientFactory.getClient(ClientType.MQTT));
        wrapper.initConnection(params());
        // The message is JSON, so the interceptor echoes the whole envelope. The assertion then
        // shows the wrapper returned only the payload it sent.
        wrapper.sendRequest(message("{\"cmd\":\"status\"}"));
        assertEquals("{\"cmd\":\"status\"}", wrapper.getResponse().getResponse());
        wrapper.disconnect();
    }

    private MQTTConnectionParams params() {
        // The fourth argument names the topic the interceptor publishes on; the user and password
        // match the authenticator.
        MQTTConnectionParams params = new MQTTConnectionParams("app-1", "installer", "secret",
                "hub/response", "hub/request");
        params.setUrl("localhost");
        // The port is read after startBroker's wait, so it is the one the TLS listener actually
        // bound.
        params.setPort(mBroker.getSslPort());
        return params;
    }

    private static RequestParams message(String text) {
        RequestParams request = new RequestParams();
        request.setMessage(text);
        return request;
    }
}
