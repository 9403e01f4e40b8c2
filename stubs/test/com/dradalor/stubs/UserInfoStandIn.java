/*
 * Routes by method and path: GET calls under /api/v and /api/app/ need an app token and read fixed
 * lookup tables, while every other call needs an access token of an existing user and goes to
 * consent or account handling. Consent calls skip the e-mail verification check that account calls
 * apply, and all changes act directly on the shared IdentityStore user or the in-memory consent
 * map.
 */
package com.dradalor.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the product's user info service (userinfo-service.example). With an app token of
 * {@link IdentityStore}: the lookup data and its version, in the language Accept-Language names
 * (GET /api/version, /api/app/lookup/1/values the professions, /api/v2/app/countries with names
 * from the JDK's locale data, /api/v1/app/countries/{id}/states). With a user access token, for
 * the user it names: GET and PUT /api/users/profile, DELETE /api/users, POST
 * /api/users/password/validate (counts wrong passwords; the account locks at the allowed number),
 * PUT /api/users/password, and the consent service's calls in lower camel case (POST
 * /api/consent/receipts, GET /api/consent/status, PUT /api/consent/withdraw, the user named by
 * e-mail in the identifier header). An account whose e-mail is not verified yet gets Code 117 from
 * the account calls. Reached through {@link CloudStandIn}.
 */
public final class UserInfoStandIn implements HttpHandler {

    private static final Pattern STATES = Pattern.compile("/api/v1/app/countries/(\\d+)/states");
    private static final DateTimeFormatter ISO_MILLIS =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final ObjectMapper JSON = new ObjectMapper();
    /** The lookup data: countries by id (ISO code), their states by id ({code, name}), professions by key and language. */
    private static final Map<Integer, String> COUNTRIES = Map.of(1, "US", 2, "CA", 3, "MX", 4, "FR", 5, "CN");
    private static final Map<Integer, Map<Integer, String[]>> STATE_DATA = Map.of(
            1, Map.of(1, new String[] {"CA", "California"}, 2, new String[] {"NY", "New York"}, 3, new String[] {"TX", "Texas"}),
            2, Map.of(4, new String[] {"ON", "Ontario"}, 5, new String[] {"QC", "Québec"}),
            3, Map.of(6, new String[] {"JAL", "Jalisco"}));
    private static final Map<Integer, Map<String, String>> PROFESSIONS = Map.of(
            1, Map.of("en", "Architect", "fr", "Architecte", "es", "Arquitecto", "zh", "建筑师"),
            2, Map.of("en", "Electrician", "fr", "Électricien", "es", "Electricista", "zh", "电工"),
            3, Map.of("en", "Contractor", "fr", "Entrepreneur", "es", "Contratista", "zh", "承包商"));
    /** The lookup data's version; apps download the data again when it differs from theirs. */
    public static volatile String sVersion = "2.1";
    /** Consent by e-mail, then by purpose id: {id, status, lastTransactionDate}. */
    private static final Map<String, Map<String, Map<String, Object>>> CONSENTS = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String route = exchange.getRequestMethod() + " " + path;
        String language = Objects.toString(exchange.getRequestHeaders().getFirst("Accept-Language"), "en");
        // Only the first two letters are kept, lower-cased, so fr-CA becomes fr; a header shorter
        // than two characters falls back to en.
        language = language.length() >= 2 ? language.substring(0, 2).toLowerCase(Locale.ROOT) : "en";
        Matcher states = STATES.matcher(path);
        if (route.startsWith("GET /api/v") || route.startsWith("GET /api/app/")) {
            if (AccountStandIn.bearer(exchange, IdentityStore.APP) == null) {
                AccountStandIn.error(exchange, 401, "A valid app token is required");
            } else if (path.equals("/api/version")) {
                CloudStandIn.sendJson(exchange, 200, Map.of("Version", sVersion));
            } else if (path.equals("/api/app/lookup/1/values")) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Integer key : new TreeSet<>(PROFESSIONS.keySet())) {
                    list.add(Map.of("Key", key, "Value", profession(key, language)));
                }
                CloudStandIn.sendJson(exchange, 200, Map.of("Version", sVersion, "List", list));
            } else if (path.equals("/api/v2/app/countries")) {
                List<Map<String, Object>> data = new ArrayList<>();
                for (Integer id : new TreeSet<>(COUNTRIES.keySet())) {
                    data.add(Map.of("CountryId", id, "CountryName", countryName(id, language), "CountryCode", COUNTRIES.get(id)));
                }
                CloudStandIn.sendJson(exchange, 200, Map.of("Data", data));
            } else if (states.matches() && COUNTRIES.containsKey(Integer.valueOf(states.group(1)))) {
                List<Map<String, Object>> data = new ArrayList<>();
                new TreeMap<>(STATE_DATA.getOrDefault(Integer.valueOf(states.group(1)), Map.of())).forEach((id, state) ->
                        data.add(Map.of("StateId", id, "StateCode", state[0], "StateName", state[1])));
                CloudStandIn.sendJson(exchange, 200, Map.of("Data", data));
            } else {
                AccountStandIn.error(exchange, 404, "No such lookup: " + path);
            }
            return;
        }
        IdentityStore.Token token = AccountStandIn.bearer(exchange, IdentityStore.ACCESS);
        IdentityStore.User user = token == null ? null : IdentityStore.user(token.mEmail);
        if (user == null) {
            AccountStandIn.error(exchange, 401, "A valid user access token is required");
        } else if (path.startsWith("/api/consent/")) {
            consent(exchange, route, user);
        } else if (!user.mVerified) {
            CloudStandIn.sendJson(exchange, 403, Map.of("Code", 117, "Message", "The e-mail of the account is not verified"));
        } else {
            account(exchange, route, user);
        }
    }

    /** The user's consent as the service holds it: purpose id to status (ACTIVE, WITHDRAWN). */
    public static Map<String, String> consent(String email) {
        Map<String, String> status = new TreeMap<>();
        CONSENTS.getOrDefault(email.toLowerCase(Locale.ROOT), Map.of()).forEach((id, p) -> status.put(id, (String) p.get("status")));
        return status;
    }

    static String countryName(Integer id, String language) {
        return id == null || !COUNTRIES.containsKey(id) ? null
                : new Locale("", COUNTRIES.get(id)).getDisplayCountry(Locale.forLanguageTag(language));
    }

    static String stateName(Integer countryId, Integer stateId) {
        String[] state = countryId == null || stateId == null ? null : STATE_DATA.getOrDefault(countryId, Map.of()).get(stateId);
        return state == null ? null : state[1];
    }

    /** In English where the language has no name for it. */
    static String profession(Integer key, String language) {
        Map<String, String> names = key == null ? null : PROFESSIONS.get(key);
        return names == null ? null : names.getOrDefault(language, names.get("en"));
    }

    @SuppressWarnings("unchecked")
    private static void account(HttpExchange exchange, String route, IdentityStore.User user) throws IOException {
        switch (route) {
            case "GET /api/users/profile":
                break;
            case "PUT /api/users/profile":
                Map<String, Object> edit = (Map<String, Object>) AccountStandIn.read(exchange).get("UserBasicProfile");
                if (edit == null) {
                    AccountStandIn.error(exchange, 400, "The body carries no UserBasicProfile");
                    return;
                }
                // The e-mail names the account; it is not changed through the profile.
                edit.remove("WorkEmail");
                edit.values().removeIf(Objects::isNull);
                user.mProfile.putAll(edit);
                break;
            case "DELETE /api/users":
                IdentityStore.removeUser(user.mEmail);
                break;
            case "POST /api/users/password/validate":
                validatePassword(exchange, user, JSON.readValue(CloudStandIn.body(exchange), String.class));
                return;
            case "PUT /api/users/password":
                Map<String, Object> body = AccountStandIn.read(exchange);
                String message = !user.mPassword.equals(body.get("OldPassword")) ? "The current password is wrong"
                        : AccountStandIn.score((String) body.get("NewPassword")) < AccountStandIn.MINIMUM_SCORE
                        ? "The password does not meet the password policy" : null;
                if (message == null) {
                    user.mPassword = (String) body.get("NewPassword");
                }
                CloudStandIn.sendJson(exchange, 200, Map.of("Data", Map.of("PasswordChanged", message == null,
                        "PasswordMessage", message == null ? "Your password has been changed" : message)));
                return;
            default:
                AccountStandIn.error(exchange, 404, "No such call: " + route);
                return;
        }
        CloudStandIn.sendJson(exchange, 200, Map.of("Data", Map.of("UserBasicProfile", user.mProfile)));
    }

    /** A right password clears the count of wrong ones, unless the account is locked already. */
    private static void validatePassword(HttpExchange exchange, IdentityStore.User user, String password) throws IOException {
        boolean valid = !AccountStandIn.isLocked(user) && user.mPassword.equals(password);
        // The count stops at the allowed number, so a locked account keeps reporting that maximum
        // instead of growing past it, even when the right password is sent.
        user.mInvalidPasswordAttempts = valid ? 0 : Math.min(user.mInvalidPasswordAttempts + 1, AccountStandIn.ALLOWED_PASSWORD_ATTEMPTS);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsValid", valid);
        data.put("IsLocked", AccountStandIn.isLocked(user));
        data.put("InvalidPasswordAttempts", user.mInvalidPasswordAttempts);
        data.put("AllowedPasswordAttempts", AccountStandIn.ALLOWED_PASSWORD_ATTEMPTS);
        CloudStandIn.sendJson(exchange, 200, Map.of("Data", data));
    }

    /** One collection point per user: none until the user first consents. */
    @SuppressWarnings("unchecked")
    private static void consent(HttpExchange exchange, String route, IdentityStore.User user) throws IOException {
        String identifier = exchange.getRequestHeaders().getFirst("identifier");
        Map<String, Object> body = route.startsWith("POST") ? AccountStandIn.read(exchange) : Map.of();
        if (route.startsWith("POST")) {
            identifier = (String) body.get("identifier");
        }
        if (!user.mEmail.equalsIgnoreCase(identifier)) {
            CloudStandIn.sendJson(exchange, 403, Map.of("code", 403, "message", "The identifier is not the signed-in user"));
            return;
        }
        // Consent is held only in memory under the lower-cased e-mail; each receipt or withdrawal
        // replaces the purpose's record with a fresh timestamp, and withdrawing a purpose never
        // consented to still creates a WITHDRAWN record.
        Map<String, Map<String, Object>> purposes = CONSENTS.computeIfAbsent(user.mEmail.toLowerCase(Locale.ROOT),
                e -> new ConcurrentHashMap<>());
        if (route.equals("POST /api/consent/receipts")) {
            for (Map<String, Object> purpose : (List<Map<String, Object>>) body.getOrDefault("purposes", List.of())) {
                purposes.put((String) purpose.get("id"), record((String) purpose.get("id"), "ACTIVE"));
            }
            CloudStandIn.sendJson(exchange, 200, Map.of("receipt", IdentityStore.randomValue()));
        } else if (route.equals("GET /api/consent/status")) {
            CloudStandIn.sendJson(exchange, 200, Map.of("content", purposes.isEmpty() ? List.of()
                    : List.of(Map.of("purposes", new ArrayList<>(purposes.values())))));
        } else if (route.equals("PUT /api/consent/withdraw")) {
            String purposeId = Objects.toString(exchange.getRequestHeaders().getFirst("purposeId"), "");
            purposes.put(purposeId, record(purposeId, "WITHDRAWN"));
            CloudStandIn.sendJson(exchange, 200, Map.of("Status", purposes.get(purposeId).get("status")));
        } else {
            CloudStandIn.sendJson(exchange, 404, Map.of("code", 404, "message", "No such call: " + route));
        }
    }

    private static Map<String, Object> record(String id, String status) {
        return Map.of("id", id, "status", status, "lastTransactionDate", ISO_MILLIS.format(Instant.now()));
    }
}
