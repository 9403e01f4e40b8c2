/*
 * Runs SharedAuthManager's sign-in calls with models built the way the app builds them, against
 * CloudStandIn and the single IdentityStore user added once for the class. The test plays the
 * browser itself: browserUrl builds the PKCE login URL, playBrowser fetches that page, posts the
 * credentials and reads the code from the 302 redirect, and exchange trades the code for tokens.
 * Callbacks land in a Recorder, and await idles the Robolectric main looper until an answer
 * arrives or ten seconds pass. IdentityStore.token maps an issued token back to its user, so each
 * test can check whose token it got.
 */
package com.dradalor.authentication_framework.sharedAuthModels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.dradalor.authentication_framework.interfacesAndCallback.AuthRequestCallback;
import com.dradalor.authentication_framework.responses.LoginError;
import com.dradalor.authentication_framework.responses.LoginResponse;
import com.dradalor.authentication_framework.utilities.PKCEHelper;
import com.dradalor.stubs.CloudStandIn;
import com.dradalor.stubs.IdentityStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.net.ssl.HttpsURLConnection;

/**
 * The sign-in jobs as the app calls them (ChromeCustomTabLoginPresenter, AccountNetworkProvider,
 * AppInteractor), against the sign-in stand-in; the test plays the Custom Tab browser.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedAuthManagerTest {

    /**
     * playBrowser posts this user, the one registered in startStandIn, so every signed-in token
     * should map back to EMAIL.
     */
    private static final String EMAIL = "installer@example.com";
    private static final String PASSWORD = "Lamp-Post-42";
    private static final String TOKEN = "/identity/connect/token";
    /**
     * This appears twice: as the redirect_uri in the login URL, and as the scheme plus authority
     * that playBrowser expects in the Location header.
     */
    private static final String REDIRECT = "appauth://oauth.example";

    /**
     * JUnit makes a new test instance for each test, so each test starts with a fresh manager.
     */
    private final SharedAuthManager mManager = new SharedAuthManager();

    @BeforeClass
    public static void startStandIn() {
        // The server and the user are set up once for the whole class, so all tests share them.
        CloudStandIn.start();
        IdentityStore.addUser(EMAIL, PASSWORD);
    }

    @Test
    public void browserUrlAsksForTheS256ChallengeOfTheVerifier() throws Exception {
        Uri url = Uri.parse(browserUrl());
        assertEquals("https", url.getScheme());
        assertEquals("login.vendor.example", url.getHost());
        assertEquals("YOUR_CLIENT_ID", url.getQueryParameter("client_id"));
        assertEquals(REDIRECT, url.getQueryParameter("redirect_uri"));
        assertEquals("code", url.getQueryParameter("response_type"));
        assertEquals("S256", url.getQueryParameter("code_challenge_method"));
        // The expected challenge is computed from the verifier PKCEHelper holds after the call.
        // The assertion therefore holds only if getBrowserUrl sets that verifier while it builds
        // the URL.
        assertEquals(s256(PKCEHelper.Companion.getVerifier()), url.getQueryParameter("code_challenge"));
        assertEquals("login", url.getQueryParameter("prompt"));
        // The next login has a verifier of its own.
        Uri next = Uri.parse(browserUrl());
        // The second URL carries a different challenge, and that challenge matches the verifier
        // held now. The first verifier has been replaced.
        assertNotEquals(url.getQueryParameter("code_challenge"), next.getQueryParameter("code_challenge"));
        assertEquals(s256(PKCEHelper.Companion.getVerifier()), next.getQueryParameter("code_challenge"));
    }

    @Test
    public void signInExchangesTheBrowserCodeForTokens() throws Exception {
        // signIn runs the whole flow: the URL, the browser, and the exchange of the code for
        // tokens.
        LoginResponse tokens = signIn();
        assertEquals("Bearer", tokens.getToken_type());
        // The access token must map back to the signed-in user, and a refresh token must come with
        // it.
        assertEquals(EMAIL, IdentityStore.token(tokens.getAccess_token(), IdentityStore.ACCESS).mEmail);
        assertNotNull(tokens.getRefresh_token());
    }

    @Test
    public void refreshAnswersOnTheMainThreadBeforeReturning() throws Exception {
        LoginResponse tokens = signIn();
        Recorder recorder = new Recorder();
        // There is no await here. recorder.mResponse is checked straight after the call, so
        // refreshAccessToken must deliver its answer on this main-looper thread before it returns.
        mManager.refreshAccessToken(new SharedOAuthRefreshTokenModel(TOKEN, "<CLIENT_ID>", "<CLIENT_SECRET>",
                "refresh_token", "https://login-service.example", "appauth://oauth", tokens.getRefresh_token()), recorder);
        assertNotNull("answered before returning", recorder.mResponse);
        // The refreshed access token is new but still belongs to the same user.
        assertNotEquals(tokens.getAccess_token(), recorder.mResponse.getAccess_token());
        assertEquals(EMAIL, IdentityStore.token(recorder.mResponse.getAccess_token(), IdentityStore.ACCESS).mEmail);
    }

    @Test
    public void appTokenComesFromClientCredentials() throws Exception {
        LoginResponse token = appToken("https://login.vendor.example").await().mResponse;
        // A client-credentials token maps to no user, so its email is null, and no refresh token
        // is issued with it.
        assertNull(IdentityStore.token(token.getAccess_token(), IdentityStore.APP).mEmail);
        assertNull(token.getRefresh_token());
    }

    @Test
    public void editProfileUrlCarriesClientIdAndLocale() {
        // A one-element array lets the lambda store the built URL. The assertion below needs the
        // callback to run before getEditProfileUrl returns, or url[0] stays null.
        String[] url = new String[1];
        mManager.getEditProfileUrl(new SharedEditProfileUrlModel("auth.example", "/identity/profile", "YOUR_CLIENT_ID", "fr"),
                built -> url[0] = built);
        // The host and path come from the model's first two arguments, and clientId and ui_locales
        // from its third and fourth.
        assertEquals("https://auth.example/identity/profile?clientId=YOUR_CLIENT_ID&ui_locales=fr", url[0]);
    }

    private String browserUrl() {
        String[] url = new String[1];
        // The code is empty because the URL is built before the browser has produced any code.
        mManager.getBrowserUrl(pkceModel("login.vendor.example", ""), built -> url[0] = built);
        return url[0];
    }

    /** The model as ChromeCustomTabLoginPresenter builds it, for the URL or for the exchange. */
    private static SharedOAuthPKCELoginModel pkceModel(String baseUri, String code) {
        return new SharedOAuthPKCELoginModel(TOKEN, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "authorization_code",
                baseUri, REDIRECT, "/identity/connect/authorize", "code", code, "all_um_claims offline_access", "en", true);
    }

    private Recorder exchange(String code, String clientSecret) {
        Recorder recorder = new Recorder();
        // This matches pkceModel except for two things: the base URI is fixed, and the client
        // secret is chosen by the caller.
        mManager.authenticatePKCE(new SharedOAuthPKCELoginModel(TOKEN, "YOUR_CLIENT_ID", clientSecret,
                "authorization_code", "https://login.vendor.example", REDIRECT, "/identity/connect/authorize", "code",
                code, "all_um_claims offline_access", "en", true), recorder);
        return recorder;
    }

    private LoginResponse signIn() throws Exception {
        // The order matters. browserUrl sets the verifier, playBrowser gets a code bound to that
        // URL's challenge, and exchange sends the verifier now held. Under PKCE the server checks
        // the verifier against that challenge, so building another URL in between would break the
        // exchange.
        LoginResponse tokens = exchange(playBrowser(browserUrl()), "YOUR_CLIENT_SECRET").await().mResponse;
        assertNotNull(tokens);
        return tokens;
    }

    private Recorder appToken(String baseUri) {
        Recorder recorder = new Recorder();
        // The caller chooses the base URI. The grant is client_credentials, so no user and no code
        // are involved.
        mManager.getAppToken(new SharedOAuthAppTokenModel(TOKEN, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET",
                "client_credentials", baseUri, "appauth://oauth", "all_um_claims"), recorder);
        return recorder;
    }

    /** The Custom Tab's part: opens the login page, posts the form and returns the code of the redirect. */
    private static String playBrowser(String url) throws Exception {
        HttpsURLConnection page = (HttpsURLConnection) new URL(url).openConnection();
        // The first GET only checks that the login page has a password field.
        assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("name=\"password\""));
        HttpsURLConnection form = (HttpsURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the 302 status and its Location header can be read.
        // Following it would try to open the appauth scheme.
        form.setInstanceFollowRedirects(false);
        form.setRequestMethod("POST");
        form.setDoOutput(true);
        // Both fields are URL-encoded, so the @ in the email is sent as %40.
        form.getOutputStream().write(("email=" + URLEncoder.encode(EMAIL, StandardCharsets.UTF_8)
                + "&password=" + URLEncoder.encode(PASSWORD, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        assertEquals(302, form.getResponseCode());
        Uri redirect = Uri.parse(form.getHeaderField("Location"));
        // The redirect must go back to REDIRECT's scheme and authority. The code is read from its
        // query string.
        assertEquals(REDIRECT, redirect.getScheme() + "://" + redirect.getAuthority());
        return redirect.getQueryParameter("code");
    }

    private static String s256(String verifier) throws Exception {
        // This is the S256 method: SHA-256 over the ASCII verifier, then base64url without
        // padding. The 32-byte digest becomes 43 characters.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
    }

    /** Keeps the callback's answer; await() runs the main looper, where the answer is delivered. */
    private static final class Recorder implements AuthRequestCallback {
        /**
         * Only one of the two fields is expected to be set, by whichever callback runs.
         */
        LoginResponse mResponse;
        LoginError mError;

        @Override
        public void onSuccess(LoginResponse response) {
            mResponse = response;
        }

        @Override
        public void onError(LoginError error) {
            mError = error;
        }

        Recorder await() throws InterruptedException {
            // The loop idles the main looper, where answers are posted, and sleeps 5 ms between
            // passes, for at most ten seconds.
            long deadline = System.currentTimeMillis() + 10000;
            while (mResponse == null && mError == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            // An error answer also passes this check. Callers that read mResponse then get null
            // and fail later.
            assertTrue("the callback ran", mResponse != null || mError != null);
            return this;
        }
    }
}
