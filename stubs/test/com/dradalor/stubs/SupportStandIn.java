/*
 * Keeps all state in static maps shared across handler instances and with test code, so it lives
 * until the JVM exits and is never persisted. One daemon worker thread processes hand-offs and
 * renders reports after the request has been answered, so callers first see Requested or Started
 * and must poll for the outcome.
 */
package com.dradalor.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stands in for the product's support service (system-support.example), which VsfNetworkProvider
 * calls with its X-API-KEY, and for the report file host (reports.example) that O&M reports are
 * downloaded from. It keeps hand-offs, invitations, reports and the mail it would send in memory:
 * /api/serviceinfo (no sign-in) names the hand-off, invitation and user paths; POST /api/v1/handoff
 * hands a job to its customers (409 while an earlier hand-off of the job stands), and a worker then
 * mails them and makes the hand-off report, so POST /api/v1/status/handoff goes from Requested to
 * PermissionAdded (every customer already has an account), Processed or Failed (a customer without
 * email, or one at the reserved .invalid domain, where no mail can be delivered); POST /api/v1/invitation mails each invitee a link, which POST /api/v1/user reads back
 * (the invitee responds by sending it signed in); GET on /api/v1/handoff and /api/v1/invitation
 * with ?jobHref= lists a job's; POST /api/v1/report?type=OM starts an O&M report of a job it holds
 * data for, GET /api/v1/report/{id}/status follows it and /api/v1/report/{id}/file is the PDF
 * (404 until rendered); GET /api/v1/report?type=OM&version=handoff&jobHref= finds the hand-off's.
 * Every other call needs a user access token of {@link IdentityStore} as "Bearer ...". The job data
 * is the requester's job at {@link ProjectDataStandIn}, else what its hand-off carried ({@link #JOBS}).
 * Reached through {@link CloudStandIn}.
 */
public final class SupportStandIn implements HttpHandler {

    /** The key the app's BaseVsfNetworkProvider sends. */
    static final String API_KEY = "YOUR_VSF_API_KEY";
    private static final String HANDOFF = "/api/v1/handoff";
    private static final String INVITATION = "/api/v1/invitation";
    private static final String USER = "/api/v1/user";
    private static final String REPORT = "/api/v1/report";
    private static final Pattern ITEM = Pattern.compile("/api/v1/(handoff|invitation|report)/([^/]+)(/status|/file)?");
    /** How long rendering a report takes; until then its file is not ready. */
    private static final long RENDER_MILLIS = Long.getLong("stub.report.millis", 1500);
    private static final ObjectMapper JSON = new ObjectMapper();

    /** Job data by job href, as hand-offs carried it. */
    private static final Map<String, Map<String, Object>> JOBS = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Object>> HANDOFFS =
            Collections.synchronizedMap(new LinkedHashMap<>());
    private static final Map<String, Map<String, Object>> INVITATIONS =
            Collections.synchronizedMap(new LinkedHashMap<>());
    private static final Map<String, Report> REPORTS = new ConcurrentHashMap<>();
    /** Invitation link codes: the invitation id and the invitee's email. */
    private static final Map<String, String[]> INVITEES = new ConcurrentHashMap<>();
    /**
     * Nothing is delivered: each message is only appended to the list kept under the lower-cased
     * address, which mailTo copies out.
     */
    private static final Map<String, List<String>> MAIL = new ConcurrentHashMap<>();
    /**
     * A single thread, so hand-off processing and renders run one at a time in scheduling order;
     * as a daemon it does not hold the JVM open, and work still queued at exit is lost.
     */
    private static final ScheduledExecutorService WORKER = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "support-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    /** An O&M report: made on request, or for a hand-off. */
    private static final class Report {
        final String mId = UUID.randomUUID().toString();
        final String mJobHref;
        final String mFor;
        final String mLanguage;
        final boolean mHandoff;
        volatile String mStatus = "Started";
        volatile byte[] mPdf;

        Report(String jobHref, String forEmail, String language, boolean handoff) {
            mJobHref = jobHref;
            mFor = forEmail;
            mLanguage = language == null ? "en" : language;
            mHandoff = handoff;
            REPORTS.put(mId, this);
            WORKER.schedule(this::render, RENDER_MILLIS, TimeUnit.MILLISECONDS);
        }

        Map<String, Object> hrefs() {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("Href", REPORT + "/" + mId + "/file");
            answer.put("StatusHref", REPORT + "/" + mId + "/status");
            return answer;
        }

        void render() {
            try {
                mPdf = pdf(reportLines(this), mLanguage);
                mStatus = "Complete";
            } catch (RuntimeException e) {
                mStatus = "Failed";
            }
        }
    }

    /** The hand-offs of a job, oldest first, each as its request came with its Href, Status and Language. */
    public static List<Map<String, Object>> handoffs(String jobHref) {
        return ofJob(HANDOFFS, jobHref);
    }

    /** The messages the service has mailed to this address, oldest first: the invitee's mailbox. */
    public static List<String> mailTo(String email) {
        return new ArrayList<>(MAIL.getOrDefault(email.toLowerCase(Locale.ROOT), List.of()));
    }

    /** A job's hand-offs or invitations (by the list's path) as a list reference with its items. */
    static Map<String, Object> recordsOf(String path, String jobHref) {
        return Map.of("Href", path + "?jobHref=" + jobHref, "Items", ofJob(path.equals(HANDOFF) ? HANDOFFS : INVITATIONS, jobHref));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        Map<String, String> query = CloudStandIn.form(exchange.getRequestURI().getRawQuery());
        if (!API_KEY.equals(exchange.getRequestHeaders().getFirst("X-API-KEY"))) {
            error(exchange, 403, "A valid X-API-KEY is required");
            return;
        }
        if (path.equals("/api/serviceinfo") && method.equals("GET")) {
            CloudStandIn.sendJson(exchange, 200, Map.of("Handoff", HANDOFF, "Invitation", INVITATION, "User", USER));
            return;
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        IdentityStore.Token token = authorization == null ? null
                : IdentityStore.token(authorization.replaceFirst("^Bearer ", ""), IdentityStore.ACCESS);
        // An invitee who has not signed in yet may still read the user an invitation link names.
        boolean linkLookup = path.equals(USER) && method.equals("POST") && authorization == null;
        if (token == null && !linkLookup) {
            error(exchange, 401, "A valid user access token is required");
            return;
        }
        String language = exchange.getRequestHeaders().getFirst("Accept-Language");
        Matcher item = ITEM.matcher(path);
        try {
            if (method.equals("POST") && path.equals(HANDOFF)) {
                createHandoff(exchange, token, read(exchange), language);
            } else if (method.equals("POST") && path.equals("/api/v1/status/handoff")) {
                Map<String, Object> latest = last(ofJob(HANDOFFS, (String) read(exchange).get("Href")));
                answer(exchange, latest == null ? null : Map.of("Status", latest.get("Status")),
                        "No hand-off of this job");
            } else if (method.equals("POST") && path.equals(INVITATION)) {
                createInvitation(exchange, token, read(exchange));
            } else if (method.equals("POST") && path.equals(USER)) {
                userInfo(exchange, token, read(exchange));
            } else if (method.equals("GET") && (path.equals(HANDOFF) || path.equals(INVITATION))) {
                CloudStandIn.sendJson(exchange, 200, recordsOf(path, query.get("jobHref")));
            } else if (path.equals(REPORT) && !"OM".equals(query.get("type"))) {
                error(exchange, 400, "Only OM reports are made");
            } else if (method.equals("POST") && path.equals(REPORT)) {
                String jobHref = (String) read(exchange).get("JobHref");
                boolean known = jobHref != null && job(jobHref, token.mEmail) != null;
                answer(exchange, known ? new Report(jobHref, token.mEmail, language, false).hrefs() : null,
                        "Unknown job: " + jobHref);
            } else if (method.equals("GET") && path.equals(REPORT) && "handoff".equals(query.get("version"))) {
                // Any hand-off report of the job may be returned; with several, which one comes
                // back is not fixed, because the reports sit in a hash map.
                Report report = REPORTS.values().stream()
                        .filter(r -> r.mHandoff && r.mJobHref.equals(query.get("jobHref"))).findAny().orElse(null);
                answer(exchange, report == null ? null : report.hrefs(), "No hand-off report of this job");
            } else if (method.equals("GET") && item.matches()) {
                getItem(exchange, item);
            } else {
                error(exchange, 404, "No such call: " + method + " " + path);
            }
        } catch (IllegalArgumentException e) {
            error(exchange, 400, e.getMessage());
        }
    }

    private static void createHandoff(HttpExchange exchange, IdentityStore.Token token, Map<String, Object> body,
                                      String language) throws IOException {
        Map<String, Object> job = map(body.get("Job"));
        String jobHref = (String) job.get("Href");
        if (jobHref == null || list(body.get("Users")).isEmpty()) {
            throw new IllegalArgumentException("A hand-off needs its job's href and at least one customer");
        }
        Map<String, Object> handoff;
        synchronized (HANDOFFS) {
            if (ofJob(HANDOFFS, jobHref).stream().anyMatch(h -> !"Failed".equals(h.get("Status")))) {
                error(exchange, 409, "This job has already been handed off");
                return;
            }
            JOBS.put(jobHref, job);
            String id = UUID.randomUUID().toString();
            handoff = new LinkedHashMap<>(body);
            handoff.put("Href", HANDOFF + "/" + id);
            handoff.put("CreatedAt", ProjectDataStandIn.JOB_TIME.format(Instant.now()));
            handoff.put("CreatedBy", token.mEmail);
            handoff.put("Status", "Requested");
            handoff.put("Language", language);
            HANDOFFS.put(id, handoff);
        }
        String answer = JSON.writeValueAsString(handoff);
        WORKER.execute(() -> processHandoff(handoff, language));
        CloudStandIn.send(exchange, 200, "application/json", answer);
    }

    /** Mails the customers (and the reply-to, when asked) and makes the hand-off's O&M report. */
    private static void processHandoff(Map<String, Object> handoff, String language) {
        List<Map<String, Object>> customers = list(handoff.get("Users"));
        // Failure is decided only from the addresses given: a blank email, or one ending in
        // .invalid, marks the hand-off Failed before any mail or report is made, and a Failed
        // hand-off no longer blocks a new one for the job.
        if (customers.stream().anyMatch(c -> isBlank(c.get("Email"))
                || String.valueOf(c.get("Email")).toLowerCase(Locale.ROOT).endsWith(".invalid"))) {
            handoff.put("Status", "Failed");
            return;
        }
        Map<String, Object> job = map(handoff.get("Job"));
        // The hand-off report is begun here so that its link can go into the mail before it has
        // rendered.
        Report report = new Report((String) job.get("Href"), (String) handoff.get("CreatedBy"), language, true);
        String message = "Job " + job.get("Name") + " was handed off to you by " + handoff.get("CreatedBy")
                + ". O&M report: https://reports.example" + report.hrefs().get("Href");
        customers.forEach(c -> mail((String) c.get("Email"), message));
        Map<String, Object> replyTo = map(handoff.get("ReplyTo"));
        if (Boolean.TRUE.equals(replyTo.get("SendEmail")) && !isBlank(replyTo.get("Email"))) {
            mail((String) replyTo.get("Email"), "Copy: " + message);
        }
        // Whether customers have accounts is read from IdentityStore when the worker runs, not
        // when the hand-off was posted.
        boolean allHaveAccounts = customers.stream().allMatch(c -> IdentityStore.user((String) c.get("Email")) != null);
        handoff.put("Status", allHaveAccounts ? "PermissionAdded" : "Processed");
    }

    private static void createInvitation(HttpExchange exchange, IdentityStore.Token token, Map<String, Object> body)
            throws IOException {
        String jobHref = (String) map(body.get("Job")).get("Href");
        List<Map<String, Object>> users = list(body.get("Users"));
        if (jobHref == null || users.isEmpty() || users.stream().anyMatch(u -> isBlank(u.get("Email")))) {
            throw new IllegalArgumentException("An invitation needs its job's href and an email for every invitee");
        }
        String id = UUID.randomUUID().toString();
        Map<String, Object> invitation = new LinkedHashMap<>();
        invitation.put("Href", INVITATION + "/" + id);
        invitation.put("Job", Map.of("Href", jobHref));
        invitation.put("Users", users);
        invitation.put("Installer", body.get("Installer"));
        invitation.put("Status", "Sent");
        invitation.put("CreatedBy", token.mEmail);
        invitation.put("CreatedAt", ProjectDataStandIn.JOB_TIME.format(Instant.now()));
        invitation.put("AcceptedBy", new CopyOnWriteArrayList<String>());
        INVITATIONS.put(id, invitation);
        for (Map<String, Object> user : users) {
            String code = IdentityStore.randomValue();
            INVITEES.put(code, new String[] {id, (String) user.get("Email")});
            mail((String) user.get("Email"), token.mEmail + " invites you to program job " + jobHref
                    + ": https://system-support.example/invitation?code=" + code);
        }
        CloudStandIn.sendJson(exchange, 200, invitation);
    }

    /** The invitee a link names; sent by that invitee signed in, it accepts the invitation. */
    @SuppressWarnings("unchecked")
    private static void userInfo(HttpExchange exchange, IdentityStore.Token token, Map<String, Object> body)
            throws IOException {
        String link = String.valueOf(body.get("Link"));
        String[] invitee = INVITEES.get(link.replaceFirst("^.*[?&]code=", ""));
        if (invitee == null) {
            error(exchange, 404, "Unknown invitation link");
            return;
        }
        Map<String, Object> invitation = INVITATIONS.get(invitee[0]);
        Map<String, Object> contact = list(invitation.get("Users")).stream()
                .filter(u -> invitee[1].equals(u.get("Email"))).findFirst().orElseThrow();
        if (token != null && token.mEmail.equalsIgnoreCase(invitee[1])) {
            List<String> accepted = (List<String>) invitation.get("AcceptedBy");
            accepted.add(invitee[1]);
            if (list(invitation.get("Users")).stream().allMatch(u -> accepted.contains(u.get("Email")))) {
                invitation.put("Status", "Accepted");
            }
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("Email", invitee[1]);
        user.put("FirstName", contact.get("FirstName"));
        user.put("LastName", contact.get("LastName"));
        user.put("Phone", contact.get("Phone"));
        // 3: an account holder, who signs in; 4: no account yet, who starts from the first screen;
        // 2: a deactivated account.
        IdentityStore.User account = IdentityStore.user(invitee[1]);
        user.put("UserStatus", account == null ? 4 : account.mDeactivated ? 2 : 3);
        CloudStandIn.sendJson(exchange, 200, user);
    }

    private static void getItem(HttpExchange exchange, Matcher item) throws IOException {
        String id = item.group(2);
        if (item.group(1).equals("handoff") && item.group(3) == null) {
            answer(exchange, HANDOFFS.get(id), "No such hand-off");
        } else if (item.group(1).equals("invitation") && item.group(3) == null) {
            answer(exchange, INVITATIONS.get(id), "No such invitation");
        } else if (item.group(1).equals("report") && item.group(3) != null && REPORTS.containsKey(id)) {
            Report report = REPORTS.get(id);
            if (item.group(3).equals("/status")) {
                Map<String, Object> status = report.hrefs();
                status.put("Status", report.mStatus);
                CloudStandIn.sendJson(exchange, 200, status);
            } else if (report.mPdf == null) {
                error(exchange, 404, "The report is not ready: " + report.mStatus);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/pdf");
                exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"OM-report.pdf\"");
                exchange.sendResponseHeaders(200, report.mPdf.length);
                exchange.getResponseBody().write(report.mPdf);
            }
        } else {
            error(exchange, 404, "No such " + item.group(1));
        }
    }

    /** The report's text, from the job data held and the job's hand-offs and invitations. */
    private static List<String> reportLines(Report report) {
        Map<String, Object> job = Objects.requireNonNull(job(report.mJobHref, report.mFor), "no job data");
        List<String> lines = new ArrayList<>();
        lines.add("Operation & Maintenance Report" + (report.mHandoff ? " (hand-off)" : ""));
        lines.add("Job: " + job.get("Name") + "   Number: " + job.get("JobNumber") + "   Type: " + job.get("JobType"));
        lines.add("Description: " + job.get("Description"));
        lines.add("Address: " + map(map(job.get("Location")).get("Address")).values().stream()
                .filter(Objects::nonNull).map(String::valueOf).collect(Collectors.joining(", ")));
        lines.add("Contacts:");
        list(map(job.get("Contacts")).get("Items")).forEach(c -> lines.add("  " + person(c)));
        lines.add("Hubs:");
        list(map(job.get("Products")).get("Items")).forEach(p -> lines.add("  " + p.get("Name") + " "
                + p.get("ProductType") + " serial " + p.get("SerialNumber")));
        lines.add("Hand-offs:");
        ofJob(HANDOFFS, report.mJobHref).forEach(h -> lines.add("  " + h.get("CreatedAt") + " " + h.get("Status")
                + " by " + person(map(h.get("Installer"))) + " to: " + list(h.get("Users")).stream()
                .map(SupportStandIn::person).collect(Collectors.joining("; "))));
        lines.add("Invitations:");
        ofJob(INVITATIONS, report.mJobHref).forEach(i -> lines.add("  " + i.get("CreatedAt") + " " + i.get("Status")
                + " to: " + list(i.get("Users")).stream().map(u -> String.valueOf(u.get("Email")))
                .collect(Collectors.joining(", "))));
        lines.add("Prepared " + Instant.now() + " for " + report.mFor);
        return lines;
    }

    /** The job's data: the project data service's, else what its hand-off carried. */
    private static Map<String, Object> job(String jobHref, String email) {
        return ProjectDataStandIn.jobs(email).stream().filter(j -> jobHref.equals(j.get("Href"))).findFirst()
                .orElse(JOBS.get(jobHref));
    }

    private static String person(Map<String, Object> contact) {
        return List.of("FirstName", "LastName", "Organization", "Email", "Phone", "Role").stream()
                .map(contact::get).filter(v -> !isBlank(v)).map(String::valueOf).collect(Collectors.joining(" "));
    }

    /** A PDF 1.4 of these lines in Helvetica, 50 lines a page; the catalog carries the language. */
    static byte[] pdf(List<String> lines, String language) {
        // The PDF is laid out by hand as plain text lines. Object 1 is the catalog, 2 the page
        // tree and 3 the font, then each page and its content stream follow in pairs, so 120 lines
        // give (120 + 49) / 50 = 3 pages as objects 4, 6 and 8, with contents 5, 7 and 9.
        int pages = Math.max(1, (lines.size() + 49) / 50);
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R /Lang (" + escape(language) + ") >>");
        StringBuilder kids = new StringBuilder();
        for (int page = 0; page < pages; page++) {
            kids.append(4 + 2 * page).append(" 0 R ");
        }
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int page = 0; page < pages; page++) {
            StringBuilder text = new StringBuilder("BT /F1 10 Tf 14 TL 40 770 Td");
            for (String line : lines.subList(page * 50, Math.min(lines.size(), page * 50 + 50))) {
                text.append(" (").append(escape(line)).append(") '");
            }
            text.append(" ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >>"
                    + " /Contents " + (5 + 2 * page) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        out.writeBytes("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
        for (int i = 0; i < objects.size(); i++) {
            // Each offset is taken before its object is written, which gives the byte position the
            // cross-reference table needs; ISO-8859-1 keeps one byte per character.
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.size()));
            String object = (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n";
            out.writeBytes(object.getBytes(StandardCharsets.ISO_8859_1));
        }
        int start = out.size();
        out.writeBytes((xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start
                + "\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }

    /** A PDF string literal's text: Latin-1 only, with its delimiters escaped. */
    private static String escape(String text) {
        return text.replaceAll("[^\\x20-\\xFF]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    private static List<Map<String, Object>> ofJob(Map<String, Map<String, Object>> store, String jobHref) {
        synchronized (store) {
            return store.values().stream().filter(v -> Objects.equals(map(v.get("Job")).get("Href"), jobHref))
                    .collect(Collectors.toList());
        }
    }

    private static Map<String, Object> last(List<Map<String, Object>> items) {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    private static void mail(String email, String message) {
        MAIL.computeIfAbsent(email.toLowerCase(Locale.ROOT), e -> new CopyOnWriteArrayList<>()).add(message);
    }

    private static void answer(HttpExchange exchange, Object value, String notFound) throws IOException {
        if (value == null) {
            error(exchange, 404, notFound);
        } else {
            CloudStandIn.sendJson(exchange, 200, value);
        }
    }

    /** An error as the app's ErrorVSFContract reads it, field names in upper camel case. */
    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        CloudStandIn.sendJson(exchange, status, Map.of("Code", status, "Message", message));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> read(HttpExchange exchange) throws IOException {
        try {
            return JSON.readValue(CloudStandIn.body(exchange), Map.class);
        } catch (IOException e) {
            throw new IllegalArgumentException("The body is not a JSON object");
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : Map.of();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object value) {
        return value instanceof List ? (List<Map<String, Object>>) value : List.of();
    }

    private static boolean isBlank(Object value) {
        return value == null || String.valueOf(value).isBlank();
    }
}
