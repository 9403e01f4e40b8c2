/*
 * Keeps its codes, outgoing mail and clock offset in static fields shared by every instance and by
 * signedUp, mailTo and passTime; nothing here removes a code except a successful password reset,
 * and the offset only grows, so this state carries over between uses in one JVM.
 */
package com.dradalor.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.nulabinc.zxcvbn.Zxcvbn;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the product's account service (sso-service.example) that AccountNetworkProvider
 * calls. POST /api/oauth/login signs a verified, unlocked account of {@link IdentityStore} in
 * with the app's client credentials and answers OAuth tokens (refreshed at the sign-in stand-in).
 * Every other call needs an app token of the store as "Bearer ...": POST /api/users/status (the
 * e-mail's status), POST /api/users and /api/users/handoff (new accounts; a hand-off account is
 * active at once, a plain one waits for its e-mail to be verified), POST and PUT
 * /api/users/password/reset (mail a reset code; set the new password with it),
 * POST /api/users/resend/verification, POST /api/users/request/status (what a mailed code is for),
 * PUT /api/users/verify (verify the account with it), GET /api/password/policy (the lowest zxcvbn
 * score taken) and POST /api/password/strength. It keeps the codes and the mail it would send.
 * Upper camel case JSON; errors as {"Code", "Message"}. Reached through {@link CloudStandIn}.
 */
public final class AccountStandIn implements HttpHandler {

    /** The request types of a mailed code, as the app's splash screen reads them. */
    static final int VERIFY_ACCOUNT = 0;
    static final int RESET_PASSWORD = 1;
    /** The policy: the lowest password strength (zxcvbn score, 0 below 8 characters) taken. */
    static final int MINIMUM_SCORE = 2;
    /** Wrong current passwords that lock an account. */
    static final int ALLOWED_PASSWORD_ATTEMPTS = 5;
    private static final long CODE_MILLIS = 24 * 3600 * 1000L;
    private static final long ACCESS_SECONDS = 3600;
    private static final long REFRESH_SECONDS = 30 * 24 * 3600;
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final Map<String, Code> CODES = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> MAIL = new ConcurrentHashMap<>();
    /** How far the service's clock runs ahead of the JVM's: time passed for the mailed codes. */
    private static volatile long sClockOffsetMillis;

    /** What a mailed code is for; a reset code is used up by the reset. */
    private static final class Code {
        final String mEmail;
        final int mRequestType;
        final long mExpiresAtMillis = now() + CODE_MILLIS;

        Code(String email, int requestType) {
            mEmail = email;
            mRequestType = requestType;
        }
    }

    /** Lets time pass at the service, so that the codes it mailed before may expire. */
    public static void passTime(long millis) {
        sClockOffsetMillis += millis;
    }

    private static long now() {
        return System.currentTimeMillis() + sClockOffsetMillis;
    }

    /**
     * An account that signed up earlier and waits for verification, as POST /api/users leaves
     * it; gives the link of its verification mail.
     */
    public static String signedUp(String email, String password) {
        IdentityStore.addUser(email, password);
        return mailCode(email, VERIFY_ACCOUNT);
    }

    /** The messages the service has mailed to this address, oldest first. */
    public static List<String> mailTo(String email) {
        return new ArrayList<>(MAIL.getOrDefault(email.toLowerCase(Locale.ROOT), List.of()));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        try {
            if (route.equals("POST /api/oauth/login")) {
                login(exchange, read(exchange));
            } else if (bearer(exchange, IdentityStore.APP) == null) {
                error(exchange, 401, "A valid app token is required");
            } else if (route.equals("POST /api/users/status")) {
                emailStatus(exchange, JSON.readValue(CloudStandIn.body(exchange), String.class));
            } else if (route.equals("POST /api/users") || route.equals("POST /api/users/handoff")) {
                create(exchange, read(exchange), route.endsWith("handoff"));
            } else if (route.equals("POST /api/users/password/reset")) {
                forgotPassword(exchange, IdentityStore.user((String) read(exchange).get("Email")));
            } else if (route.equals("PUT /api/users/password/reset")) {
                resetPassword(exchange, read(exchange));
            } else if (route.equals("POST /api/users/resend/verification")) {
                resendVerification(exchange, IdentityStore.user((String) read(exchange).get("Email")));
            } else if (route.equals("POST /api/users/request/status")) {
                Code code = code(exchange, read(exchange), null);
                if (code != null) {
                    CloudStandIn.sendJson(exchange, 200, data("Email", code.mEmail, "RequestType", code.mRequestType));
                }
            } else if (route.equals("PUT /api/users/verify")) {
                verify(exchange, read(exchange));
            } else if (route.equals("GET /api/password/policy")) {
                CloudStandIn.sendJson(exchange, 200, Map.of("PasswordPolicy", MINIMUM_SCORE));
            } else if (route.equals("POST /api/password/strength")) {
                CloudStandIn.sendJson(exchange, 200, Map.of("PasswordPolicy",
                        score(JSON.readValue(CloudStandIn.body(exchange), String.class))));
            } else {
                error(exchange, 404, "No such call: " + route);
            }
        } catch (IllegalArgumentException | IOException e) {
            error(exchange, 400, e.getMessage());
        }
    }

    /** The unexpired token of this kind that the request's Authorization header carries. */
    static IdentityStore.Token bearer(HttpExchange exchange, String kind) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        return authorization == null ? null : IdentityStore.token(authorization.replaceFirst("^Bearer ", ""), kind);
    }

    static int score(String password) {
        // Passwords under eight characters score 0 here without being measured, whereas zxcvbn
        // itself applies no length cut-off and scores them by its estimate, so a short but unusual
        // password could score above 0 there.
        return password == null || password.length() < 8 ? 0
                : new Zxcvbn().measure(password, List.of("dradalor", "vive")).getScore();
    }

    static boolean isLocked(IdentityStore.User user) {
        return user.mInvalidPasswordAttempts >= ALLOWED_PASSWORD_ATTEMPTS;
    }

    /** Errors of sign-in are OAuth's, as the token endpoint's. */
    private static void login(HttpExchange exchange, Map<String, Object> body) throws IOException {
        String clientId = (String) body.get("ClientId");
        if (!IdentityStore.isClient(clientId, (String) body.get("ClientSecret"))) {
            CloudStandIn.sendJson(exchange, 400, Map.of("error", "invalid_client"));
            return;
        }
        IdentityStore.User user = IdentityStore.signIn((String) body.get("Email"), String.valueOf(body.get("Password")));
        if (user == null || !user.mVerified || isLocked(user) || user.mDeactivated) {
            CloudStandIn.sendJson(exchange, 400, Map.of("error", "invalid_grant", "error_description",
                    user == null ? "Wrong email or password" : user.mDeactivated ? "The account is deactivated"
                            : user.mVerified ? "The account is locked" : "The account is not verified"));
            return;
        }
        String scope = "all_um_claims offline_access";
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("access_token", IdentityStore.issue(IdentityStore.ACCESS, user.mEmail, clientId, scope, ACCESS_SECONDS).mValue);
        answer.put("refresh_token", IdentityStore.issue(IdentityStore.REFRESH, user.mEmail, clientId, scope, REFRESH_SECONDS).mValue);
        answer.put("token_type", "Bearer");
        answer.put("expires_in", ACCESS_SECONDS);
        CloudStandIn.sendJson(exchange, 200, answer);
    }

    /** 1 not an address, 2 a deactivated account, 3 an active account, 4 no account, 5 an account waiting for verification. */
    private static void emailStatus(HttpExchange exchange, String email) throws IOException {
        IdentityStore.User user = IdentityStore.user(email);
        int status = !isEmail(email) ? 1 : user == null ? 4 : user.mDeactivated ? 2 : user.mVerified ? 3 : 5;
        CloudStandIn.sendJson(exchange, 200, data("UserRegistered", user != null, "EmailStatusCode", status));
    }

    /** UserStatus 1 created, 2 the e-mail has an account already. */
    private static void create(HttpExchange exchange, Map<String, Object> body, boolean handOff) throws IOException {
        String email = (String) body.get(handOff ? "Email" : "EMail");
        String password = (String) body.get("Password");
        if (!isEmail(email) || isBlank(body.get("FirstName")) || isBlank(body.get("LastName"))) {
            throw new IllegalArgumentException("An account needs an e-mail address, a first and a last name");
        }
        if (score(password) < MINIMUM_SCORE) {
            throw new IllegalArgumentException("The password does not meet the password policy");
        }
        IdentityStore.User user = IdentityStore.addUser(email, password);
        if (user == null) {
            CloudStandIn.sendJson(exchange, 200, data("UserStatus", 2));
            return;
        }
        String language = Objects.toString(body.get("LanguageCode"), "en");
        Integer countryId = (Integer) body.get("CountryId");
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("Country", UserInfoStandIn.countryName(countryId, language));
        location.put("State", UserInfoStandIn.stateName(countryId, (Integer) body.get("StateId")));
        Map<String, Object> profile = new LinkedHashMap<>();
        for (String field : List.of("FirstName", "LastName", "Phone", "Company", "Address", "City", "PostalCode")) {
            profile.put(field, body.get(field));
        }
        profile.put("WorkEmail", email);
        profile.put("Profession", UserInfoStandIn.profession((Integer) body.get("ProfessionId"), language));
        profile.put("Location", location);
        profile.values().removeIf(Objects::isNull);
        user.mProfile.putAll(profile);
        // A hand-off customer was named by the installer and signs in at once.
        user.mVerified = handOff;
        if (!handOff && Boolean.TRUE.equals(body.get("SendEmail"))) {
            mailCode(email, VERIFY_ACCOUNT);
        }
        CloudStandIn.sendJson(exchange, 200, data("UserStatus", 1));
    }

    /** UserStatus 0 no account, 1 reset code mailed, 2 not verified (verification mailed again), 3 locked. */
    private static void forgotPassword(HttpExchange exchange, IdentityStore.User user) throws IOException {
        int status = user == null ? 0 : isLocked(user) ? 3 : user.mVerified ? 1 : 2;
        if (status == 1 || status == 2) {
            mailCode(user.mEmail, status == 1 ? RESET_PASSWORD : VERIFY_ACCOUNT);
        }
        CloudStandIn.sendJson(exchange, 200, data("UserStatus", status));
    }

    /** UserStatus 0 no account, 1 mailed, 2 verified already. */
    private static void resendVerification(HttpExchange exchange, IdentityStore.User user) throws IOException {
        int status = user == null ? 0 : user.mVerified ? 2 : 1;
        if (status == 1) {
            mailCode(user.mEmail, VERIFY_ACCOUNT);
        }
        CloudStandIn.sendJson(exchange, 200, data("UserStatus", status));
    }

    /** UserApprovalStatus 1 verified now, 2 verified before, 3 the account is gone, 5 the link expired. */
    private static void verify(HttpExchange exchange, Map<String, Object> body) throws IOException {
        Code code = CODES.get(String.valueOf(body.get("VerificationCode")));
        if (code == null) {
            error(exchange, 404, "Unknown verification code");
            return;
        }
        IdentityStore.User user = IdentityStore.user(code.mEmail);
        int status = user == null ? 3 : code.mExpiresAtMillis < now() ? 5 : user.mVerified ? 2 : 1;
        if (status == 1) {
            user.mVerified = true;
        }
        CloudStandIn.sendJson(exchange, 200, data("UserEmail", code.mEmail, "UserApprovalStatus", status,
                "IsUserApproved", user != null && user.mVerified));
    }

    /** A reset also unlocks the account. */
    private static void resetPassword(HttpExchange exchange, Map<String, Object> body) throws IOException {
        Code code = code(exchange, body, RESET_PASSWORD);
        if (code == null) {
            return;
        }
        IdentityStore.User user = IdentityStore.user(code.mEmail);
        String password = (String) body.get("NewPassword");
        boolean changed = user != null && score(password) >= MINIMUM_SCORE;
        if (changed) {
            user.mPassword = password;
            user.mInvalidPasswordAttempts = 0;
            CODES.remove(String.valueOf(body.get("VerificationCode")));
        }
        CloudStandIn.sendJson(exchange, 200, data("PasswordChanged", changed, "PasswordMessage", changed
                ? "Your password has been changed" : user == null ? "The account is gone" : "The password does not meet the password policy"));
    }

    /**
     * The code the body names, or null once the error is answered: a code of a given type must be
     * live; what a code is for (no type) is told for an expired one too, whose verification then
     * answers that the link expired.
     */
    private static Code code(HttpExchange exchange, Map<String, Object> body, Integer requestType) throws IOException {
        Code code = CODES.get(String.valueOf(body.get("VerificationCode")));
        if (code == null || (requestType != null && code.mRequestType != requestType)) {
            error(exchange, 404, "Unknown verification code");
            return null;
        }
        if (requestType != null && code.mExpiresAtMillis < now()) {
            error(exchange, 410, "The link has expired");
            return null;
        }
        return code;
    }

    /** Mails a new code and gives the link the mail carries. */
    private static String mailCode(String email, int requestType) {
        String code = IdentityStore.randomValue();
        CODES.put(code, new Code(email, requestType));
        String link = "https://app.example/verify?code=" + code;
        MAIL.computeIfAbsent(email.toLowerCase(Locale.ROOT), e -> new CopyOnWriteArrayList<>()).add(
                (requestType == RESET_PASSWORD ? "Reset your password: " : "Verify your account: ") + link);
        return link;
    }

    /** {"Data": {name: value, ...}}, the envelope of the service's answers. */
    private static Map<String, Object> data(Object... namesAndValues) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            data.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return Map.of("Data", data);
    }

    static void error(HttpExchange exchange, int status, String message) throws IOException {
        CloudStandIn.sendJson(exchange, status, Map.of("Code", status, "Message", String.valueOf(message)));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> read(HttpExchange exchange) throws IOException {
        return JSON.readValue(CloudStandIn.body(exchange), Map.class);
    }

    private static boolean isEmail(String email) {
        return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static boolean isBlank(Object value) {
        return value == null || String.valueOf(value).isBlank();
    }
}
