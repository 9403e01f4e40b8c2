package com.dradalor.stubs;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the identity service's records (accounts and sign-in): the OAuth clients it
 * knows, the users it holds and the tokens it has issued, in memory. Every handler of the cloud
 * stand-in reads and writes this one store, so an account made through one endpoint signs in and
 * is recognised by its tokens through the others.
 */
public final class IdentityStore {

    public static final String ACCESS = "access";
    public static final String ID = "id";
    public static final String REFRESH = "refresh";
    /** A client-credentials token: it stands for the app, no user. */
    public static final String APP = "app";

    /** A user account; the profile holds the fields the account and profile calls carry. */
    public static final class User {
        public final String mEmail;
        public volatile String mPassword;
        public volatile boolean mVerified;
        /** Deactivated by the service: the account stays, its holder may not use it. */
        public volatile boolean mDeactivated;
        /** Wrong current passwords given in a row; the account locks at the allowed number. */
        public volatile int mInvalidPasswordAttempts;
        public final Map<String, Object> mProfile = new ConcurrentHashMap<>();

        User(String email, String password) {
            mEmail = email;
            mPassword = password;
        }
    }

    /** An issued token, remembered so later requests can present it. */
    public static final class Token {
        public final String mValue;
        public final String mKind;
        /** Null for an app token. */
        public final String mEmail;
        public final String mClientId;
        public final String mScope;
        public final long mExpiresAtMillis;

        Token(String kind, String email, String clientId, String scope, long lifetimeSeconds) {
            mValue = randomValue();
            mKind = kind;
            mEmail = email;
            mClientId = clientId;
            mScope = scope;
            mExpiresAtMillis = System.currentTimeMillis() + lifetimeSeconds * 1000;
        }
    }

    /** The client ids and secrets the app's code sends. */
    private static final Map<String, String> CLIENTS = Map.of(
            "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET",
            "<CLIENT_ID>", "<CLIENT_SECRET>");
    private static final Map<String, User> USERS = new ConcurrentHashMap<>();
    private static final Map<String, Token> TOKENS = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private IdentityStore() {
    }

    /** Adds a user, or returns null when the email is taken (emails compare without case). */
    public static User addUser(String email, String password) {
        User user = new User(email, password);
        return USERS.putIfAbsent(email.toLowerCase(Locale.ROOT), user) == null ? user : null;
    }

    /** Deletes the account; its tokens then name no user. */
    public static boolean removeUser(String email) {
        return email != null && USERS.remove(email.toLowerCase(Locale.ROOT)) != null;
    }

    public static User user(String email) {
        return email == null ? null : USERS.get(email.toLowerCase(Locale.ROOT));
    }

    /** The user these credentials belong to, or null. */
    public static User signIn(String email, String password) {
        User user = user(email);
        return user != null && user.mPassword.equals(password) ? user : null;
    }

    public static boolean isClient(String clientId) {
        return clientId != null && CLIENTS.containsKey(clientId);
    }

    public static boolean isClient(String clientId, String clientSecret) {
        return isClient(clientId) && CLIENTS.get(clientId).equals(clientSecret);
    }

    public static Token issue(String kind, String email, String clientId, String scope, long lifetimeSeconds) {
        Token token = new Token(kind, email, clientId, scope, lifetimeSeconds);
        TOKENS.put(token.mValue, token);
        return token;
    }

    /** Ends every token issued to the user for the client (sign-out). */
    public static void revoke(String email, String clientId) {
        TOKENS.values().removeIf(t -> email.equalsIgnoreCase(t.mEmail) && t.mClientId.equals(clientId));
    }

    /** The unexpired token of this kind with this value, or null. */
    public static Token token(String value, String kind) {
        Token token = value == null ? null : TOKENS.get(value);
        if (token == null || !token.mKind.equals(kind) || token.mExpiresAtMillis < System.currentTimeMillis()) {
            return null;
        }
        return token;
    }

    /** 32 random bytes, URL-safe: codes and tokens that cannot be guessed. */
    public static String randomValue() {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
