/*
 * Drives the activity's WebViewClient and bridge objects by hand. load() fetches the page with its
 * own TLS checks and asks the client what to do about a rejected certificate. It then scans the
 * scripts that the Page shadow recorded for the bridge and subscription names that later raise()
 * calls invoke. raised() and config() read that same record back.
 */
package com.dradalor.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Stands in for the hub's web app in WebUIActivity's WebView, as Robolectric's WebView runs no
 * JavaScript. open(activity) does what the WebView does with the URL the activity loaded: it
 * fetches the page from the hub stand-in, reports a certificate that the platform does not trust
 * (or that names another host) through the activity's WebViewClient.onReceivedSslError and goes
 * on only if the client proceeds, then tells the client the page finished. From then on it plays
 * the page's script: once its bridge is ready it fires the document event that the activity
 * listens for (NativeEventBridgeLoadEvent); signIn(password) posts to the hub's sign-in and keeps
 * the session cookie in the CookieManager, as the WebView keeps it; raise(event, data) hands an
 * event to the object the activity subscribed with App.Native.eventBridge.subscribe, calling its
 * @JavascriptInterface method on a bridge thread as the WebView does; appLoaded() and the other
 * page events read their data from the hub; a click of the page's back link (the script the
 * activity runs on Back) raises BackBtnClick, as the page does on its first screen. raised(event)
 * and config() read what the activity gave the page (App.Native.eventBridge.raise,
 * App.Native.config). The Page shadow records the WebView's scripts; tests name it in
 * {@code @Config(shadows = HubPageStandIn.Page.class)}.
 */
public final class HubPageStandIn {

    private static final Pattern BRIDGE_LOAD = Pattern.compile("document\\.addEventListener\\('(\\w+)', function\\(data\\)\\{(\\w+)\\.onEventRaised");
    private static final Pattern SUBSCRIBE = Pattern.compile("App\\.Native\\.eventBridge\\.subscribe\\('(\\w+)', function\\(data\\)\\{(\\w+)\\.onEventRaised");
    private static final Pattern RAISE = Pattern.compile("App\\.Native\\.eventBridge\\.raise\\('(\\w+)', (.*)\\);", Pattern.DOTALL);
    private static final ObjectMapper JSON = new ObjectMapper();

    /** Records the scripts that the app evaluates in the WebView; the page reacts to its back link. */
    @Implements(WebView.class)
    public static class Page extends ShadowWebView {
        final List<String> mScripts = new CopyOnWriteArrayList<>();
        HubPageStandIn mPage;

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // Unlike a WebView, this only records the script and runs none of it. The one script
            // it acts on is the back-link script, and only once a page has loaded.
            super.evaluateJavascript(script, callback);
            mScripts.add(script);
            if (mPage != null && mPage.mLoaded && script.contains("$('#left-link')")) {
                new Thread(() -> mPage.raise("BackBtnClick", Map.of()), "page").start();
            }
        }
    }

    private final WebView mView;
    private final Page mShadow;
    private final String mOrigin;
    private final String mPath;
    private X509Certificate[] mChain;
    /** The certificate the WebView was told to proceed with, after an SSL error. */
    private X509Certificate mAccepted;
    private volatile boolean mLoaded;
    private String mHtml;

    private HubPageStandIn(WebView view, Page shadow) {
        mView = view;
        mShadow = shadow;
        URI url = URI.create(shadow.getLastLoadedUrl());
        mOrigin = url.getScheme() + "://" + url.getRawAuthority();
        mPath = url.getRawPath().isEmpty() ? "/" : url.getRawPath();
    }

    /** Loads the page the activity's WebView was given; isLoaded() tells whether it showed. */
    public static HubPageStandIn open(Activity activity) {
        WebView view = find(activity.getWindow().getDecorView());
        if (view == null || !(Shadow.extract(view) instanceof Page)) {
            throw new AssertionError("no WebView, or HubPageStandIn.Page is not named in @Config(shadows)");
        }
        HubPageStandIn page = new HubPageStandIn(view, Shadow.extract(view));
        page.mShadow.mPage = page;
        page.load();
        return page;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public String html() {
        return mHtml;
    }

    private void load() {
        WebViewClient client = mShadow.getWebViewClient();
        String url = mOrigin + mPath;
        client.onPageStarted(mView, url, null);
        try {
            mHtml = new String(request("GET", mPath, null), "UTF-8");
        } catch (IOException e) {
            if (mChain == null) {
                return;
            }
            // The WebView asks its client what to do about the certificate, once per page.
            boolean trusted = platformTrusts(mChain);
            Decision decision = new Decision();
            client.onReceivedSslError(mView, decision, new SslError(trusted ? SslError.SSL_IDMISMATCH : SslError.SSL_UNTRUSTED, mChain[0], url));
            // A WebView holds the load until its handler is answered, but here the decision is
            // read once the main looper is idle, so a client that answers later counts as not
            // proceeding.
            idle();
            if (!decision.mProceeded) {
                return;
            }
            mAccepted = mChain[0];
            try {
                mHtml = new String(request("GET", mPath, null), "UTF-8");
            } catch (IOException again) {
                return;
            }
        }
        mLoaded = true;
        client.onPageFinished(mView, url);
        idle();
        // The page's script has set up App.Native.eventBridge: it fires the document event.
        for (String script : mShadow.mScripts) {
            Matcher listener = BRIDGE_LOAD.matcher(script);
            if (listener.find()) {
                // The load event's bridge method is always called with null data.
                call(listener.group(2), null);
            }
        }
    }

    /** The page's sign-in form: the hub answers with the session cookie, which the WebView keeps. */
    public void signIn(String password) throws IOException {
        request("POST", HubStandIn.LOGIN_PATH, JSON.writeValueAsBytes(Map.of("password", password)));
    }

    /** The page raises an event on its bridge: the object subscribed to it is called, if any. */
    public void raise(String event, Object data) {
        for (String script : mShadow.mScripts) {
            Matcher subscription = SUBSCRIBE.matcher(script);
            if (subscription.find() && subscription.group(1).equals(event)) {
                try {
                    call(subscription.group(2), JSON.writeValueAsString(data));
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
                return;
            }
        }
        throw new AssertionError("The app did not subscribe to " + event);
    }

    /** The page has started: it tells the app the hub it shows, as the hub reports it. */
    public void appLoaded() throws IOException {
        Map<String, Object> hub = hubDetails();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("hubName", hub.get("name"));
        data.put("GUID", hub.get("guid"));
        data.put("wifiName", ((Map<?, ?>) hub.get("wifi")).get("ssid"));
        data.put("manufacturedDate", hub.get("manufacturedDate"));
        raise("AppLoaded", data);
    }

    /** The user finished the hub's registration on the page; a hub fresh from its box is new. */
    public void registrationComplete(boolean isNewHub) throws IOException {
        Map<String, Object> hub = hubDetails();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", hub.get("name"));
        data.put("guid", hub.get("guid"));
        data.put("wifiName", ((Map<?, ?>) hub.get("wifi")).get("ssid"));
        data.put("ipAddress", ((Map<?, ?>) hub.get("ethernet")).get("ipAddress"));
        data.put("macAddress", "00:0a:1b:2c:3d:4e");
        data.put("timeZone", "America/New_York");
        data.put("isNewHub", isNewHub);
        raise("HubRegistrationComplete", data);
    }

    /** The user changed the hub's settings on the page; it reports what the hub now holds. */
    public void settingsChanged() throws IOException {
        Map<String, Object> hub = hubDetails();
        Map<?, ?> wifi = (Map<?, ?>) hub.get("wifi");
        raise("ProjectDetailsChanged", Map.of("hubName", hub.get("name")));
        raise("WifiSettingsChanged", Map.of("wifiName", wifi.get("ssid"), "wifiEnabled", wifi.get("enabled")));
        raise("EthernetSettingsChanged", Map.of("ip", ((Map<?, ?>) hub.get("ethernet")).get("ipAddress")));
    }

    /** The payloads the app raised to the page for this event, oldest first, as JSON. */
    public List<String> raised(String event) {
        List<String> payloads = new ArrayList<>();
        for (String script : mShadow.mScripts) {
            Matcher raise = RAISE.matcher(script);
            if (raise.find() && raise.group(1).equals(event)) {
                payloads.add(raise.group(2));
            }
        }
        return payloads;
    }

    /** The latest App.Native.config script that the app gave the page. */
    public String config() {
        String config = null;
        for (String script : mShadow.mScripts) {
            if (script.contains("App.Native.config =")) {
                config = script;
            }
        }
        return config;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> hubDetails() throws IOException {
        return JSON.readValue(request("GET", "/hubdetails", null), Map.class);
    }

    /** Calls the bridge object's JavaScript method on a thread of its own, as the WebView does. */
    private void call(String name, String data) {
        Object bridge = mShadow.getJavascriptInterface(name);
        if (bridge == null) {
            throw new AssertionError("No bridge object " + name);
        }
        Throwable[] failure = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                // A WebView calls whichever @JavascriptInterface method the script names, but this
                // calls only the first onEventRaised it finds. The thread is joined, so the caller
                // blocks until the method returns, and a failure inside it is rethrown as an
                // AssertionError.
                for (Method method : bridge.getClass().getMethods()) {
                    if (method.getName().equals("onEventRaised") && method.isAnnotationPresent(JavascriptInterface.class)) {
                        method.invoke(bridge, data);
                        return;
                    }
                }
                throw new AssertionError(name + " has no @JavascriptInterface onEventRaised");
            } catch (Throwable e) {
                failure[0] = e;
            }
        }, "JavaBridge");
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            idle();
        }
    }

    /** A request of the page to its hub, with the WebView's cookies for the page's origin. */
    private byte[] request(String method, String path, byte[] body) throws IOException {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(mOrigin + path).openConnection();
        connection.setSSLSocketFactory(tls().getSocketFactory());
        connection.setHostnameVerifier((host, session) -> mAccepted != null
                || HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session));
        connection.setRequestMethod(method);
        // A WebView attaches cookies itself, but here the CookieManager's cookies for the origin
        // are added by hand. A stored Set-Cookie and a returned body come only from a 200 answer,
        // and any other status throws IOException.
        String cookie = CookieManager.getInstance().getCookie(mOrigin);
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        if (connection.getResponseCode() != 200) {
            throw new IOException(method + " " + path + ": " + connection.getResponseCode());
        }
        String setCookie = connection.getHeaderField("Set-Cookie");
        if (setCookie != null) {
            CookieManager.getInstance().setCookie(mOrigin, setCookie);
        }
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** Trusts what the platform trusts and the certificate the client proceeded with. */
    private SSLContext tls() throws IOException {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[] {new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    mChain = chain;
                    if (!chain[0].equals(mAccepted) && !platformTrusts(chain)) {
                        throw new CertificateException("Not trusted: " + chain[0].getSubjectX500Principal());
                    }
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }}, null);
            return context;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static boolean platformTrusts(X509Certificate[] chain) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            ((X509TrustManager) factory.getTrustManagers()[0]).checkServerTrusted(chain, "RSA");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The WebView's answer to an SSL error, as the client gives it. */
    private static final class Decision extends SslErrorHandler {
        boolean mProceeded;

        /**
         * A real SslErrorHandler resumes or cancels the WebView's load, but proceed() and cancel()
         * here only set the flag that load() reads.
         */
        @Override
        public void proceed() {
            mProceeded = true;
        }

        @Override
        public void cancel() {
            mProceeded = false;
        }
    }
}
