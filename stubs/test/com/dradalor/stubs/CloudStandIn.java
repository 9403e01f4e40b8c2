/*
 * Routes every HTTPS request on loopback port 443 to a handler, found by the Host header with its
 * port removed and lowercased, and answers 421 where no handler is registered. The running server
 * is also kept in a system property, so stop() in one sandbox and start() in another agree on
 * which server is live. The form, body, send and sendJson helpers give every handler the same form
 * decoding and UTF-8 replies.
 */
package com.dradalor.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stands in for the product's cloud hosts (the names in stubs/hosts): one HTTPS server on
 * 127.0.0.1 port 443, since the code's URLs carry no port, that hands each request to the handler
 * of the host its Host header names. Every stand-in service registers its host names in start(),
 * so tests and the start share one server and one identity store ({@link IdentityStore}).
 */
public final class CloudStandIn {

    private static final Map<String, HttpHandler> HANDLERS = new HashMap<>();
    private static final ObjectMapper JSON = new ObjectMapper();
    private static HttpsServer sServer;

    private CloudStandIn() {
    }

    /**
     * Starts the server once per JVM; later calls find it running and return. The server is kept
     * JVM-wide, as a test class with other shadows runs in another Robolectric sandbox with its own
     * copy of this class: a sandbox whose server is no longer the one kept stops it and starts anew.
     */
    public static synchronized void start() {
        if (sServer != null && System.getProperties().get(CloudStandIn.class.getName()) == sServer) {
            return;
        }
        SignInStandIn signIn = new SignInStandIn();
        // The app names the sign-in service by two host names (browser login and token refresh).
        HANDLERS.put("login.vendor.example", signIn);
        HANDLERS.put("login-service.example", signIn);
        SupportStandIn support = new SupportStandIn();
        // The support service hands out report hrefs that the app downloads from the report host.
        HANDLERS.put("system-support.example", support);
        HANDLERS.put("reports.example", support);
        ProjectDataStandIn projectData = new ProjectDataStandIn();
        // The providers name the project data service by two hosts; BuildConfig names a third.
        HANDLERS.put("data-services.example", projectData);
        HANDLERS.put("api.example", projectData);
        HANDLERS.put("data.example", projectData);
        // The account and user info services keep their accounts in the one IdentityStore.
        HANDLERS.put("sso-service.example", new AccountStandIn());
        HANDLERS.put("userinfo-service.example", new UserInfoStandIn());
        try {
            Object earlier = System.getProperties().get(CloudStandIn.class.getName());
            if (earlier instanceof HttpsServer) {
                ((HttpsServer) earlier).stop(0);
            }
            HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(StubTls.serverContext()));
            server.createContext("/", CloudStandIn::dispatch);
            // Daemon threads, so a running stand-in never keeps a finished JVM alive.
            server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "cloud-stand-in");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            sServer = server;
            System.getProperties().put(CloudStandIn.class.getName(), server);
        } catch (Exception e) {
            throw new IllegalStateException("The cloud stand-in could not listen on 127.0.0.1:443", e);
        }
    }

    /** Takes the cloud off the network, as when it cannot be reached; start() brings it back. */
    public static synchronized void stop() {
        if (sServer != null && System.getProperties().remove(CloudStandIn.class.getName(), sServer)) {
            sServer.stop(0);
        }
        sServer = null;
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host"))
                .replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        HttpHandler handler = HANDLERS.get(host);
        try {
            if (handler == null) {
                send(exchange, 421, "text/plain", "No stand-in serves " + host);
            } else {
                handler.handle(exchange);
            }
        } finally {
            exchange.close();
        }
    }

    /** The fields of an application/x-www-form-urlencoded text (a body or a raw query). */
    public static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int equals = pair.indexOf('=');
                String key = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** The request body as text. */
    public static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void send(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    public static void sendJson(HttpExchange exchange, int status, Object value) throws IOException {
        send(exchange, status, "application/json", JSON.writeValueAsString(value));
    }
}
