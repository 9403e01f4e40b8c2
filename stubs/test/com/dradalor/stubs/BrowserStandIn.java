/*
 * Imitates a browser without rendering: pages are fetched with HttpURLConnection, cookies are kept
 * in one static CookieManager that install() replaces, and forms are read by matching exact markup
 * in the HTML text.
 */
package com.dradalor.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsSessionToken;

import java.io.IOException;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the browser app that shows the app's Custom Tabs (a host beside the app under
 * Robolectric): install() makes the package manager hold it as a browser with the Custom Tabs
 * service, as on a device with Chrome; open(), signIn() and fillIn() load the page that a Custom
 * Tab intent names from the stand-ins, keeping the pages' cookies as a browser does, and hand a redirect to
 * an app's scheme back as a browser does: a VIEW intent that the package manager resolves through
 * the app's intent filters, started.
 */
public final class BrowserStandIn extends CustomTabsService {

    public static final String PACKAGE = "org.example.browser";
    private static final ComponentName ACTIVITY = new ComponentName(PACKAGE, PACKAGE + ".BrowserActivity");
    private static final ComponentName SERVICE = new ComponentName(PACKAGE, PACKAGE + ".CustomTabsConnection");

    private static CookieManager sCookies = new CookieManager();

    /** The browser as installed on the device: a fresh one, without cookies. */
    public static void install(Application app) {
        sCookies = new CookieManager();
        IntentFilter pages = new IntentFilter(Intent.ACTION_VIEW);
        pages.addCategory(Intent.CATEGORY_DEFAULT);
        pages.addCategory(Intent.CATEGORY_BROWSABLE);
        pages.addDataScheme("http");
        pages.addDataScheme("https");
        IntentFilter connection = new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(ACTIVITY);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(ACTIVITY, pages);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(SERVICE);
        shadowOf(app.getPackageManager()).addIntentFilterForService(SERVICE, connection);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(PACKAGE), SERVICE,
                new BrowserStandIn().onBind(null));
    }

    /** The device without the browser. */
    public static void uninstall(Application app) {
        shadowOf(app.getPackageManager()).removeActivity(ACTIVITY);
        shadowOf(app.getPackageManager()).removeService(SERVICE);
    }

    /** Shows the page a Custom Tab intent names and follows its redirects. */
    public static void open(Context app, Intent tab) throws IOException {
        follow(app, request(checkTab(tab), null));
    }

    /**
     * Fills the login form of the page a Custom Tab intent names with the e-mail and password and
     * sends it; returns false when the page answers with its form again (the browser stays on it).
     */
    public static boolean signIn(Context app, Intent tab, String email, String password) throws IOException {
        String page = checkTab(tab);
        HttpURLConnection form = request(page, null);
        String html = new String(form.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Unlike a real browser, no scripts run and the form is found only by these exact strings,
        // so markup that a browser would render as the same form, with other quoting or attribute
        // order, is rejected here.
        if (!html.contains("<form method=\"post\">") || !html.contains("name=\"email\"") || !html.contains("name=\"password\"")) {
            throw new IOException("No login form at " + page);
        }
        // The form has no action, so it is posted to the page's own URL.
        return follow(app, request(page, "email=" + URLEncoder.encode(email, StandardCharsets.UTF_8)
                + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8)));
    }

    /**
     * Sends the form of the page a Custom Tab intent names with the given fields changed and the
     * others as the page filled them in; returns the page the browser then shows.
     */
    public static String fillIn(Intent tab, Map<String, String> fields) throws IOException {
        String page = checkTab(tab);
        // Only inputs written exactly as name then value in double quotes are found, and only
        // three entities are decoded, whereas a browser reads any attribute order and decodes
        // every HTML entity.
        Matcher input = Pattern.compile("<input name=\"([^\"]*)\" value=\"([^\"]*)\">")
                .matcher(new String(request(page, null).getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        StringBuilder form = new StringBuilder();
        while (input.find()) {
            String value = input.group(2).replace("&lt;", "<").replace("&quot;", "\"").replace("&amp;", "&");
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(input.group(1), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(fields.getOrDefault(input.group(1), value), StandardCharsets.UTF_8));
        }
        return new String(request(page, form.toString()).getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static String checkTab(Intent tab) {
        if (tab == null || !Intent.ACTION_VIEW.equals(tab.getAction()) || !PACKAGE.equals(tab.getPackage())) {
            throw new IllegalArgumentException("Not a Custom Tab of this browser: " + tab);
        }
        return tab.getDataString();
    }

    /** GET, or POST of a form when one is given, with the cookies the browser holds for the page. */
    private static HttpURLConnection request(String page, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        connection.setInstanceFollowRedirects(false);
        sCookies.get(URI.create(page), Map.of()).forEach((name, values) -> values.forEach(v -> connection.addRequestProperty(name, v)));
        if (form != null) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        connection.getResponseCode();
        sCookies.put(URI.create(page), connection.getHeaderFields());
        return connection;
    }

    /**
     * Follows web redirects; a redirect to another scheme leaves the browser for the app that
     * handles it. Returns false when the page stays (no redirect).
     */
    private static boolean follow(Context app, HttpURLConnection response) throws IOException {
        while (response.getResponseCode() / 100 == 3) {
            String location = response.getHeaderField("Location");
            // A browser resolves a relative Location against the page, but here any value not
            // starting with http: or https:, a relative path included, is handed to an app as a
            // link.
            if (!location.startsWith("https:") && !location.startsWith("http:")) {
                handBack(app, Uri.parse(location));
                return true;
            }
            // Every redirect is followed with GET, whereas browsers resend the POST body on 307
            // and 308.
            response = request(location, null);
        }
        return false;
    }

    private static void handBack(Context app, Uri link) {
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = app.getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        if (target == null) {
            throw new IllegalStateException("No app handles " + link);
        }
        view.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        app.startActivity(view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // The Custom Tabs service: the browser takes every session and warm-up; pages open by intent.

    @Override
    protected boolean warmup(long flags) {
        return true;
    }

    @Override
    protected boolean newSession(CustomTabsSessionToken sessionToken) {
        return true;
    }

    @Override
    protected boolean mayLaunchUrl(CustomTabsSessionToken sessionToken, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
        return true;
    }

    @Override
    protected Bundle extraCommand(String commandName, Bundle args) {
        return null;
    }

    @Override
    protected boolean updateVisuals(CustomTabsSessionToken sessionToken, Bundle bundle) {
        return false;
    }

    @Override
    protected boolean requestPostMessageChannel(CustomTabsSessionToken sessionToken, Uri postMessageOrigin) {
        return false;
    }

    @Override
    protected int postMessage(CustomTabsSessionToken sessionToken, String message, Bundle extras) {
        return CustomTabsService.RESULT_FAILURE_DISALLOWED;
    }

    @Override
    protected boolean validateRelationship(CustomTabsSessionToken sessionToken, int relation, Uri origin, Bundle extras) {
        return false;
    }

    @Override
    protected boolean receiveFile(CustomTabsSessionToken sessionToken, Uri uri, int purpose, Bundle extras) {
        return false;
    }
}
