package com.dradalor.stubs;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stands in for the product's project data service (PDS): data-services.example, where
 * JobNetworkProvider and ContactNetworkProvider send their paths, api.example, where
 * ProductNetworkProvider and SnapshotNetworkProvider send the hrefs this service hands out and
 * ServiceInfoNetworkProvider reads /api/serviceinfo, and data.example, the name BuildConfig gives
 * it. It keeps each user's jobs, products (hubs), contacts and snapshots in memory: a job holds
 * products and contacts, a product holds snapshots and contacts, and every item has an href
 * (/api/v1/{kind}/{id}), its holder's list of it an href of its own ({holder href}/{kind}) that
 * takes GET (query fields filter) and POST (201). Items take GET, PUT and DELETE (204); PUT and
 * DELETE must name the version they change in an ETag or If-Match header (428 without, 412 when
 * stale). An item's ETag changes when it or one of its direct children changes, so a snapshot
 * changes its hub's ETag but not its job's. Deleting a job takes everything it holds; deleting a
 * product that holds snapshots needs ?recursive=true (409 otherwise). POST /api/v1/jobnumber hands
 * out job numbers. A snapshot arrives as multipart form data: a productSnapshot part with its
 * JSON and one part per archive file, named as the file, whose MD5 must match its Hash (400);
 * the files are then served at /api/v1/file/{id}. Bodies are upper camel case; errors are
 * {"Code","Message"}. Every call needs the app's X-API-KEY (403), and all but /api/serviceinfo a
 * user access token of {@link IdentityStore} as "Bearer ..." (401, without a WWW-Authenticate
 * header, which the JDK's client would answer by resending). A job's view also lists the hand-offs
 * and invitations of it that {@link SupportStandIn} holds. POST {job href}/opt-out takes a job out
 * of cloud storage: its Status becomes DeletePending and its OptOut records when (as
 * MM/dd/yyyy h:mm:ss:SSS, UTC), by whom and for when the deletion is due; a repeat answers the
 * standing record. Reached through {@link CloudStandIn}.
 */
public final class ProjectDataStandIn implements HttpHandler {

    /** The key the app's BasePDSNetworkProvider sends. */
    static final String API_KEY = "YOUR_PDS_API_KEY";
    private static final String JOBS = "/api/v1/job";
    private static final String JOB_NUMBERS = "/api/v1/jobnumber";
    private static final String FILE = "/api/v1/file/";
    private static final Pattern LIST = Pattern.compile("(/api/v1/(?:job|product)/[^/]+)/(product|contact|snapshot)");
    private static final Pattern OPT_OUT = Pattern.compile("(/api/v1/job/[^/]+)/opt-out");
    /**
     * A job's times (creation, opt-out) and those of its hand-offs and invitations are written as
     * the app reads them (ProjectModel), in UTC.
     */
    static final DateTimeFormatter JOB_TIME =
            DateTimeFormatter.ofPattern("MM/dd/yyyy h:mm:ss:SSS", Locale.ROOT).withZone(ZoneOffset.UTC);
    /** How long an opted-out job is kept before the service deletes it. */
    private static final Duration OPT_OUT_GRACE = Duration.ofDays(30);
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    /** The kinds each kind holds, with the field its views list them in. */
    private static final Map<String, Map<String, String>> CHILDREN = Map.of(
            "job", Map.of("product", "Products", "contact", "Contacts"),
            "product", Map.of("snapshot", "Snapshots", "contact", "Contacts"),
            "contact", Map.of(), "snapshot", Map.of());
    /** Fields only the service writes; CreatedAt is kept from the client when it sends one. */
    private static final Set<String> SERVER_FIELDS = Set.of("Id", "Href", "ETag", "CreatedBy", "ModifiedBy", "ModifiedAt",
            "Products", "Contacts", "Snapshots", "Status", "OptOut");
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final AtomicLong VERSIONS = new AtomicLong();
    private static final AtomicLong JOB_NUMBER = new AtomicLong();
    /** Each user's items and files, by email; every request works on them under this lock. */
    private static final Map<String, Store> STORES = new HashMap<>();

    private static final class Store {
        final Map<String, Item> mItems = new LinkedHashMap<>();
        final Map<String, byte[]> mFiles = new HashMap<>();
    }

    private static final class Item {
        final String mKind;
        /** The href of the item holding this one; null for a job. */
        final String mHolder;
        final Map<String, Object> mFields = new LinkedHashMap<>();

        Item(String kind, String holder) {
            mKind = kind;
            mHolder = holder;
        }

        String href() {
            return (String) mFields.get("Href");
        }
    }

    /** The user's jobs as GET /api/v1/job lists them, each with what it holds. */
    public static List<Map<String, Object>> jobs(String email) {
        synchronized (STORES) {
            Store store = STORES.get(email.toLowerCase(Locale.ROOT));
            return store == null ? List.of() : views(store, null, "job");
        }
    }

    /** The bytes of an uploaded file, by the href its snapshot gives it, or null. */
    public static byte[] file(String email, String href) {
        synchronized (STORES) {
            Store store = STORES.get(email.toLowerCase(Locale.ROOT));
            return store == null ? null : store.mFiles.get(href);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if (!API_KEY.equals(exchange.getRequestHeaders().getFirst("X-API-KEY"))) {
            error(exchange, 403, "A valid X-API-KEY is required");
            return;
        }
        if (path.equals("/api/serviceinfo") && method.equals("GET")) {
            CloudStandIn.sendJson(exchange, 200, Map.of("Jobs", JOBS, "JobNumbers", JOB_NUMBERS));
            return;
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        IdentityStore.Token token = authorization == null ? null
                : IdentityStore.token(authorization.replaceFirst("^Bearer ", ""), IdentityStore.ACCESS);
        if (token == null) {
            error(exchange, 401, "A valid user access token is required");
            return;
        }
        try {
            synchronized (STORES) {
                route(exchange, STORES.computeIfAbsent(token.mEmail.toLowerCase(Locale.ROOT), email -> new Store()),
                        token.mEmail, path, method);
            }
        } catch (IllegalArgumentException e) {
            error(exchange, 400, e.getMessage());
        }
    }

    private static void route(HttpExchange exchange, Store store, String email, String path, String method)
            throws IOException {
        Matcher list = LIST.matcher(path);
        Matcher optOut = OPT_OUT.matcher(path);
        Item item = store.mItems.get(path);
        if (path.equals(JOB_NUMBERS) && method.equals("POST")) {
            CloudStandIn.sendJson(exchange, 200, Map.of("JobNumber", String.format(Locale.ROOT, "J%06d", JOB_NUMBER.incrementAndGet())));
        } else if (path.equals(JOBS)) {
            list(exchange, store, email, null, "job", method);
        } else if (list.matches() && store.mItems.containsKey(list.group(1))
                && CHILDREN.get(store.mItems.get(list.group(1)).mKind).containsKey(list.group(2))) {
            list(exchange, store, email, list.group(1), list.group(2), method);
        } else if (optOut.matches() && method.equals("POST") && store.mItems.containsKey(optOut.group(1))) {
            Item job = store.mItems.get(optOut.group(1));
            if (job.mFields.get("OptOut") == null) {
                Instant now = Instant.now();
                job.mFields.put("Status", "DeletePending");
                job.mFields.put("OptOut", Map.of("RequestedAt", JOB_TIME.format(now), "RequestedBy", email,
                        "DeleteOn", JOB_TIME.format(now.plus(OPT_OUT_GRACE))));
                touch(store, job, email);
            }
            answer(exchange, 200, view(store, job));
        } else if (item != null && method.equals("GET")) {
            answer(exchange, 200, view(store, item));
        } else if (item != null && method.equals("PUT") && !item.mKind.equals("snapshot")) {
            if (!stale(exchange, item)) {
                item.mFields.keySet().removeIf(key -> !SERVER_FIELDS.contains(key) && !key.equals("CreatedAt"));
                item.mFields.putAll(clientFields(read(exchange.getRequestBody())));
                touch(store, item, email);
                answer(exchange, 200, view(store, item));
            }
        } else if (item != null && method.equals("DELETE")) {
            delete(exchange, store, item);
        } else if (path.startsWith(FILE) && method.equals("GET") && store.mFiles.containsKey(path)) {
            byte[] bytes = store.mFiles.get(path);
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
        } else {
            error(exchange, item == null ? 404 : 405, (item == null ? "No such item: " : "Not allowed: " + method + " ") + path);
        }
    }

    /** GET lists the holder's items of the kind, filtered by the query; POST adds one. */
    private static void list(HttpExchange exchange, Store store, String email, String holder, String kind, String method)
            throws IOException {
        String href = holder == null ? JOBS : holder + "/" + kind;
        if (method.equals("GET")) {
            String query = exchange.getRequestURI().getRawQuery();
            Map<String, String> filters = CloudStandIn.form(query);
            List<Map<String, Object>> items = views(store, holder, kind).stream()
                    .filter(view -> filters.entrySet().stream().allMatch(f -> mentions(view.get(capitalised(f.getKey())), f.getValue())))
                    .collect(Collectors.toList());
            CloudStandIn.sendJson(exchange, 200, Map.of("Href", query == null ? href : href + "?" + query, "Items", items));
        } else if (method.equals("POST")) {
            Item item = new Item(kind, holder);
            if (kind.equals("snapshot")) {
                snapshot(exchange, store, item);
            } else {
                item.mFields.putAll(clientFields(read(exchange.getRequestBody())));
            }
            String id = UUID.randomUUID().toString();
            item.mFields.put("Id", id);
            item.mFields.put("Href", "/api/v1/" + kind + "/" + id);
            item.mFields.putIfAbsent("CreatedAt", kind.equals("job") ? JOB_TIME.format(Instant.now()) : Instant.now().toString());
            item.mFields.put("CreatedBy", email);
            store.mItems.put(item.href(), item);
            touch(store, item, email);
            answer(exchange, 201, view(store, item));
        } else {
            error(exchange, 405, "Not allowed: " + method + " " + href);
        }
    }

    /**
     * Reads a snapshot's multipart body into the item: its fields from the productSnapshot part and
     * an archive whose files are the file parts, each checked against the MD5 Hash it names.
     */
    @SuppressWarnings("unchecked")
    private static void snapshot(HttpExchange exchange, Store store, Item item) throws IOException {
        Map<String, byte[]> parts = parts(exchange);
        if (!parts.containsKey("productSnapshot")) {
            throw new IllegalArgumentException("A snapshot needs its productSnapshot part");
        }
        item.mFields.putAll(clientFields(read(new ByteArrayInputStream(parts.get("productSnapshot")))));
        Map<String, Object> archive = (Map<String, Object>) item.mFields.get("Archive");
        List<Map<String, Object>> files = archive == null ? List.of() : (List<Map<String, Object>>) archive.getOrDefault("Files", List.of());
        Map<String, byte[]> stored = new LinkedHashMap<>();
        for (Map<String, Object> file : files) {
            byte[] bytes = parts.get(String.valueOf(file.get("Name")));
            if (bytes == null || (file.get("Hash") != null && !file.get("Hash").equals(md5(bytes)))) {
                throw new IllegalArgumentException("File " + file.get("Name") + (bytes == null ? " is missing" : " does not match its Hash"));
            }
            String href = FILE + UUID.randomUUID();
            file.put("Href", href);
            file.put("Url", "https://api.example" + href);
            stored.put(href, bytes);
        }
        if (archive != null) {
            archive.put("Href", FILE + UUID.randomUUID());
        }
        store.mFiles.putAll(stored);
    }

    private static void delete(HttpExchange exchange, Store store, Item item) throws IOException {
        if (stale(exchange, item)) {
            return;
        }
        boolean recursive = "true".equals(CloudStandIn.form(exchange.getRequestURI().getRawQuery()).get("recursive"));
        List<Item> held = store.mItems.values().stream().filter(i -> item.href().equals(i.mHolder)).collect(Collectors.toList());
        if (!held.isEmpty() && !recursive && !item.mKind.equals("job")) {
            error(exchange, 409, item.href() + " holds items; delete it with ?recursive=true");
            return;
        }
        remove(store, item);
        Item holder = item.mHolder == null ? null : store.mItems.get(item.mHolder);
        if (holder != null) {
            holder.mFields.put("ETag", etag());
        }
        exchange.sendResponseHeaders(204, -1);
    }

    private static void remove(Store store, Item item) {
        store.mItems.remove(item.href());
        new ArrayList<>(store.mItems.values()).stream().filter(i -> item.href().equals(i.mHolder)).forEach(i -> remove(store, i));
        Object archive = item.mFields.get("Archive");
        Object files = archive instanceof Map ? ((Map<?, ?>) archive).get("Files") : null;
        for (Object file : files instanceof List ? (List<?>) files : List.of()) {
            store.mFiles.remove(((Map<?, ?>) file).get("Href"));
        }
    }

    /** True, with the answer sent, when the request names no version or not the current one. */
    private static boolean stale(HttpExchange exchange, Item item) throws IOException {
        String sent = exchange.getRequestHeaders().getFirst("If-Match");
        sent = sent == null ? exchange.getRequestHeaders().getFirst("ETag") : sent;
        if (sent == null || sent.isEmpty()) {
            error(exchange, 428, "Name the version being changed in an ETag or If-Match header");
            return true;
        }
        if (!sent.equals(item.mFields.get("ETag"))) {
            error(exchange, 412, item.href() + " has changed since version " + sent);
            return true;
        }
        return false;
    }

    /** A change to an item gives it and its holder new versions. */
    private static void touch(Store store, Item item, String email) {
        item.mFields.put("ModifiedBy", email);
        item.mFields.put("ModifiedAt", Instant.now().toString());
        item.mFields.put("ETag", etag());
        Item holder = item.mHolder == null ? null : store.mItems.get(item.mHolder);
        if (holder != null) {
            holder.mFields.put("ETag", etag());
        }
    }

    private static String etag() {
        return "\"" + VERSIONS.incrementAndGet() + "\"";
    }

    private static List<Map<String, Object>> views(Store store, String holder, String kind) {
        return store.mItems.values().stream().filter(i -> i.mKind.equals(kind) && Objects.equals(holder, i.mHolder))
                .map(i -> view(store, i)).collect(Collectors.toList());
    }

    /**
     * The item's fields with a list of each kind it holds; a job also lists the hand-offs and
     * invitations that the support service recorded for it.
     */
    private static Map<String, Object> view(Store store, Item item) {
        Map<String, Object> view = new LinkedHashMap<>(item.mFields);
        CHILDREN.get(item.mKind).forEach((kind, field) ->
                view.put(field, Map.of("Href", item.href() + "/" + kind, "Items", views(store, item.href(), kind))));
        if (item.mKind.equals("job")) {
            view.put("Handoffs", SupportStandIn.recordsOf("/api/v1/handoff", item.href()));
            view.put("Invitations", SupportStandIn.recordsOf("/api/v1/invitation", item.href()));
        }
        return view;
    }

    private static void answer(HttpExchange exchange, int status, Map<String, Object> view) throws IOException {
        exchange.getResponseHeaders().set("ETag", String.valueOf(view.get("ETag")));
        CloudStandIn.sendJson(exchange, status, view);
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("Code", status);
        body.put("Message", message);
        CloudStandIn.sendJson(exchange, status, body);
    }

    /** A filter value matches a field equal to it, or an object with such a field. */
    private static boolean mentions(Object value, String wanted) {
        return value instanceof Map ? ((Map<?, ?>) value).values().stream().anyMatch(v -> mentions(v, wanted))
                : value != null && String.valueOf(value).equalsIgnoreCase(wanted);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> clientFields(Map<String, Object> body) {
        Map<String, Object> fields = (Map<String, Object>) upperCamel(body);
        fields.keySet().removeAll(SERVER_FIELDS);
        return fields;
    }

    /** Names as the contracts' upper camel case, whatever case a body's names come in. */
    @SuppressWarnings("unchecked")
    private static Object upperCamel(Object value) {
        if (value instanceof Map) {
            Map<String, Object> named = new LinkedHashMap<>();
            ((Map<String, Object>) value).forEach((key, v) -> named.put(capitalised(key), upperCamel(v)));
            return named;
        }
        return value instanceof List ? ((List<Object>) value).stream().map(ProjectDataStandIn::upperCamel)
                .collect(Collectors.toList()) : value;
    }

    private static String capitalised(String name) {
        return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> read(InputStream in) throws IOException {
        try (in) {
            Map<String, Object> body = JSON.readValue(in, Map.class);
            if (body == null) {
                throw new IllegalArgumentException("A JSON object is required");
            }
            return body;
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("A JSON object is required: " + e.getOriginalMessage());
        }
    }

    /** The parts of a multipart/form-data body by name, each part's content as sent. */
    private static Map<String, byte[]> parts(HttpExchange exchange) throws IOException {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)")
                .matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
        if (!boundary.find()) {
            throw new IllegalArgumentException("A multipart/form-data body is required");
        }
        // ISO-8859-1 maps each byte to one char and back, so file bytes survive the split.
        String body = "\r\n" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String[] pieces = body.split(Pattern.quote("\r\n--" + boundary.group(1)), -1);
        for (int i = 1; i < pieces.length && !pieces[i].startsWith("--"); i++) {
            int headersEnd = pieces[i].indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(headersEnd < 0 ? "" : pieces[i].substring(0, headersEnd));
            if (!name.find()) {
                throw new IllegalArgumentException("Every part needs a name");
            }
            parts.put(name.group(1), pieces[i].substring(headersEnd + 4).getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
