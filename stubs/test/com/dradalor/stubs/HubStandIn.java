/*
 * Each served hub runs an accept loop on a pool of daemon threads and hands every connection to
 * exchange(). exchange() parses one request line, the headers and a body sized by Content-Length,
 * then passes GETs to answer() and POSTs to post(). post() adds to mSessions, which signedIn()
 * checks before the backup or any web app file is returned. backUp() fixes the backup bytes, hash
 * and name that backup() serves until backUp() is called again.
 */
package com.dradalor.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

/**
 * Stands in for a Vive hub, a device on the LAN that the app reaches over HTTPS by its address:
 * /mdnsInfo, /hubdetails, /firmwareUpgradeCurrentStatus, /versionNumber and the backup file
 * (BACKUP_PATH), and for its web app: the page (/ and /hubRegistration, whose script
 * HubPageStandIn plays), its sign-in (POST LOGIN_PATH with the hub's password, answered with the
 * session cookie) and the files the page has the app download with that cookie: the support file,
 * the BACnet and PICS reports and the hub's stored files (FILES_PATH + name), all answered from
 * the hub's own state. The served hub listens on its own loopback address, ADDRESS port 443 (the
 * names the app gives a hub on its setup Wi-Fi, hub.vendor.example and hub-portal.example, map
 * there in stubs/hosts), and presents its own certificate (stubs/hub-keys.p12), which the app
 * trusts only through its packaged stores res/raw/hub_manufacturing_certs_dev/_prod.bks.
 * startForeign() serves a device at FOREIGN_ADDRESS whose certificate (stubs/foreign-keys.p12)
 * no store trusts. advertise() announces a hub over mDNS on loopback. Plain TLS sockets rather
 * than com.sun.net.httpserver, because that server rewrites header names ("Content-disposition")
 * while the app looks its headers up by exact name.
 */
public final class HubStandIn {

    /** The served hub's address; runs point the app's fixed hub address at it (vive.hub.address). */
    public static final String ADDRESS = "127.0.0.2";
    public static final String BACKUP_PATH = "/backup";
    /** A device that answers as a hub does, with a certificate of its own that no hub store holds. */
    public static final String FOREIGN_ADDRESS = "127.0.0.3";
    public static final String LOGIN_PATH = "/login";
    public static final String SUPPORT_FILE_PATH = "/supportfile";
    public static final String BACNET_REPORT_PATH = "/bacnet/report";
    public static final String PICS_REPORT_PATH = "/bacnet/picsreport";
    public static final String FILES_PATH = "/files/";
    public static final String VIVE_SERVICE = "_dradalor-vive-v2._tcp";
    public static final String GENERIC_SERVICE = "_dradalor._tcp";
    private static final String DEVCLASS = "08070100";
    private static final String KEY_STORE = "stubs/hub-keys.p12";
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final Map<Integer, String> REASONS = Map.of(200, "OK", 304, "Not Modified",
            401, "Unauthorized", 404, "Not Found");
    private static final Map<String, HubStandIn> SERVED = new ConcurrentHashMap<>();

    public final String mSerialNumber;
    /** Where the hub answers on the LAN and what it announces: its served address, else any. */
    public volatile String mAddress = ADDRESS;
    public volatile String mName;
    public volatile String mFirmwareVersion;
    /** The TXT STATUS code; "9" is a hub whose user setup is done. */
    public volatile String mStatus = "9";
    public volatile String mUpgradeStatus = "Completed:NoUpdate";
    public final Map<String, Object> mWifi = new ConcurrentHashMap<>();
    public final Map<String, Object> mEthernet = new ConcurrentHashMap<>();
    public volatile String mModelNumber = "VHUB-2";
    public volatile String mManufacturedDate = "2023-04-12";
    public volatile String mPairingStatus = "Paired";
    public volatile boolean mUserPasswordEnabled = true;
    /** The hub's web app password, set at its initial setup. */
    public volatile String mPassword = "Hub-Admin-1";
    /** Files the hub keeps for its web app to hand out (exports, logs), by name. */
    public final Map<String, byte[]> mFiles = new ConcurrentHashMap<>();
    private ServerSocket mServer;
    private final Set<String> mSessions = ConcurrentHashMap.newKeySet();
    private byte[] mBackup;
    private String mBackupHash;
    private String mBackupName;

    public HubStandIn(String serialNumber, String name, String firmwareVersion) {
        mSerialNumber = serialNumber;
        mName = name;
        mFirmwareVersion = firmwareVersion;
        mWifi.put("ssid", "Vive-" + serialNumber);
        mWifi.put("enabled", true);
        mWifi.put("visibility", true);
        mEthernet.put("ipAddress", ADDRESS);
        mEthernet.put("subnet", "255.0.0.0");
        mEthernet.put("gateway", "127.0.0.1");
        mEthernet.put("dns1", "127.0.0.1");
        mEthernet.put("connectedStatus", "Connected");
        mEthernet.put("dhcpEnabled", true);
        backUp();
    }

    /** Serves one hub on ADDRESS:443, once per JVM; later calls return the same hub. */
    public static HubStandIn start() {
        return serve(ADDRESS, KEY_STORE, "0A1B2C3D", "Lobby");
    }

    /** Serves the foreign device on FOREIGN_ADDRESS:443, once per JVM. */
    public static HubStandIn startForeign() {
        return serve(FOREIGN_ADDRESS, "stubs/foreign-keys.p12", "5F6E7D8C", "Annex");
    }

    /**
     * A test class with other shadows runs in another Robolectric sandbox of this JVM, with its
     * own copy of this class: the address's socket is kept JVM-wide, and a sandbox whose hub no
     * longer holds it closes the other's and listens again.
     */
    private static synchronized HubStandIn serve(String address, String keyStore, String serialNumber, String name) {
        String key = HubStandIn.class.getName() + "@" + address;
        HubStandIn hub = SERVED.get(address);
        if (hub != null && System.getProperties().get(key) == hub.mServer) {
            return hub;
        }
        if (hub == null) {
            hub = new HubStandIn(serialNumber, name, "01.07.02a000");
            hub.mAddress = address;
            SERVED.put(address, hub);
        }
        HubStandIn served = hub;
        ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "hub-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        try {
            Object earlier = System.getProperties().get(key);
            if (earlier instanceof Closeable) {
                ((Closeable) earlier).close();
            }
            ServerSocket server = StubTls.serverContext(keyStore).getServerSocketFactory()
                    .createServerSocket(443, 50, InetAddress.getByName(address));
            hub.mServer = server;
            System.getProperties().put(key, server);
            pool.execute(() -> {
                while (true) {
                    try {
                        Socket socket = server.accept();
                        pool.execute(() -> served.exchange(socket));
                    } catch (IOException e) {
                        return;
                    }
                }
            });
        } catch (Exception e) {
            throw new IllegalStateException("The hub stand-in could not listen on " + address + ":443", e);
        }
        return hub;
    }

    /**
     * Takes a new backup of the hub's configuration: its details as they are now. The file name
     * carries the time in seconds, where the app reads the backup's date; the hash is its Etag.
     */
    public synchronized void backUp() {
        try {
            mBackup = JSON.writeValueAsBytes(details());
            StringBuilder hash = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(mBackup)) {
                hash.append(String.format("%02x", b));
            }
            mBackupHash = hash.toString();
            mBackupName = "vive-" + mSerialNumber.toLowerCase() + "-" + System.currentTimeMillis() / 1000 + ".json";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized String backupHash() {
        return mBackupHash;
    }

    /** Signs in to the hub's web app: the answer is the session cookie the WebView then holds. */
    public String openSession() {
        String cookie = "session=" + IdentityStore.randomValue();
        mSessions.add(cookie);
        return cookie;
    }

    /**
     * Announces the hub's services over mDNS from loopback, as a hub does on its LAN: the vive-v2
     * service carries the TXT data, the generic one a device class, with the serial number in the
     * host name. The host's address record names mAddress, where the hub serves: JmDNS sends on
     * the loopback interface (127.0.0.2 is no interface address, and JmDNS would send elsewhere)
     * and announces its host's address, which is set to mAddress before anything is registered.
     * Closing the JmDNS withdraws them.
     */
    public JmDNS advertise(String... serviceTypes) throws IOException {
        JmDNS jmdns = JmDNS.create(InetAddress.getLoopbackAddress(), "hub-" + mSerialNumber);
        try {
            Field localHost = jmdns.getClass().getDeclaredField("_localHost");
            localHost.setAccessible(true);
            Object host = localHost.get(jmdns);
            Field address = host.getClass().getDeclaredField("_address");
            address.setAccessible(true);
            address.set(host, InetAddress.getByName(mAddress));
        } catch (ReflectiveOperationException e) {
            jmdns.close();
            throw new IOException("JmDNS keeps its host address elsewhere", e);
        }
        for (String type : serviceTypes) {
            jmdns.registerService(ServiceInfo.create(type + ".local.", serviceName(), 443, 0, 0,
                    type.equals(VIVE_SERVICE) ? txt() : Map.of("DEVCLASS", DEVCLASS)));
        }
        return jmdns;
    }

    private String serviceName() {
        return "vive-" + mSerialNumber.toLowerCase();
    }

    private Map<String, String> txt() {
        return Map.of("NAME", mName, "STATUS", mStatus, "SN", mSerialNumber, "FWREV", mFirmwareVersion);
    }

    private Map<String, Object> details() {
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("name", mName);
        details.put("guid", UUID.nameUUIDFromBytes(mSerialNumber.getBytes(StandardCharsets.UTF_8)).toString());
        details.put("serialNumber", mSerialNumber);
        details.put("modelNumber", mModelNumber);
        details.put("firmwareVersion", mFirmwareVersion);
        details.put("manufacturedDate", mManufacturedDate);
        details.put("pairingStatus", mPairingStatus);
        details.put("userPasswordEnabled", mUserPasswordEnabled);
        details.put("wifi", mWifi);
        details.put("ethernet", mEthernet);
        return details;
    }

    /** One request per connection, answered with Connection: close. */
    private void exchange(Socket socket) {
        try (Socket connection = socket) {
            InputStream in = new BufferedInputStream(connection.getInputStream());
            String[] request = readLine(in).split(" ");
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("Content-Length", "0")));
            URI uri = URI.create(request[1]);
            Answer answer = request[0].equals("POST") ? post(uri.getPath(), body) : answer(uri, headers);
            StringBuilder head = new StringBuilder("HTTP/1.1 " + answer.mStatus + " "
                    + REASONS.getOrDefault(answer.mStatus, "Error") + "\r\n");
            answer.mHeaders.forEach((name, value) -> head.append(name).append(": ").append(value).append("\r\n"));
            if (answer.mStatus != 304) {
                head.append("Content-Length: ").append(answer.mBody.length).append("\r\n");
            }
            head.append("Connection: close\r\n\r\n");
            OutputStream out = connection.getOutputStream();
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(answer.mBody);
            out.flush();
        } catch (Exception e) {
            // The client went away or sent no HTTP; nothing to answer.
        }
    }

    private Answer answer(URI uri, Map<String, String> headers) throws IOException {
        String path = uri.getPath();
        switch (path) {
            case "/":
            case "/hubRegistration":
                return new Answer(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><title>" + mName
                        + "</title><script src=\"/js/app.js\"></script></head><body data-path=\"" + path
                        + "\"></body></html>").getBytes(StandardCharsets.UTF_8));
            case "/mdnsInfo":
                List<String> txt = new ArrayList<>();
                txt().forEach((key, value) -> txt.add(key + "=" + value));
                return json(200, List.of(record(VIVE_SERVICE, txt), record(GENERIC_SERVICE, List.of("DEVCLASS=" + DEVCLASS))));
            case "/hubdetails":
                return json(200, details());
            case "/firmwareUpgradeCurrentStatus":
                return json(200, mUpgradeStatus);
            case "/versionNumber":
                return json(200, mFirmwareVersion);
            case BACKUP_PATH:
                return backup(headers);
            default:
                break;
        }
        // The web app's files are for a signed-in page only.
        if (!signedIn(headers)) {
            return json(401, Map.of("Code", 401, "Message", "Sign in to the hub first"));
        }
        switch (path) {
            case SUPPORT_FILE_PATH:
                ByteArrayOutputStream archive = new ByteArrayOutputStream();
                try (GZIPOutputStream gzip = new GZIPOutputStream(archive)) {
                    gzip.write(JSON.writeValueAsBytes(Map.of("details", details(), "status", mStatus, "upgrade", mUpgradeStatus)));
                }
                return new Answer(200, "application/gzip", archive.toByteArray());
            case BACNET_REPORT_PATH:
            case PICS_REPORT_PATH:
                return new Answer(200, "application/pdf", report(path.equals(PICS_REPORT_PATH) ? "BACnet PICS" : "BACnet", uri.getQuery()));
            default:
                byte[] file = path.startsWith(FILES_PATH) ? mFiles.get(path.substring(FILES_PATH.length())) : null;
                return file == null ? json(404, Map.of("Code", 404, "Message", "No such resource: " + path))
                        : new Answer(200, "application/octet-stream", file);
        }
    }

    /** The web app's sign-in: the hub's password opens a session, whose cookie the answer sets. */
    private Answer post(String path, byte[] body) throws IOException {
        if (!path.equals(LOGIN_PATH)) {
            return json(404, Map.of("Code", 404, "Message", "No such resource: " + path));
        }
        if (!mPassword.equals(JSON.readTree(body).path("password").asText())) {
            return json(401, Map.of("Code", 401, "Message", "Wrong password"));
        }
        Answer answer = json(200, Map.of("name", mName));
        answer.mHeaders.put("Set-Cookie", openSession() + "; Path=/; Secure");
        return answer;
    }

    private boolean signedIn(Map<String, String> headers) {
        return Arrays.stream(headers.getOrDefault("Cookie", "").split(";")).map(String::trim).anyMatch(mSessions::contains);
    }

    /** A one-page PDF that lists the hub as a BACnet device, with the options asked for. */
    private byte[] report(String title, String options) {
        String text = title + " report: " + mName + " " + mSerialNumber + " firmware " + mFirmwareVersion
                + (options == null ? "" : " options " + options);
        String content = "BT /F1 12 Tf 40 750 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The backup needs a web app session; If-None-Match with the current hash gets 304. */
    private synchronized Answer backup(Map<String, String> headers) throws IOException {
        if (!signedIn(headers)) {
            return json(401, Map.of("Code", 401, "Message", "Unauthorized"));
        }
        if (mBackupHash.equals(headers.get("If-None-Match"))) {
            return new Answer(304, null, new byte[0]);
        }
        Answer answer = new Answer(200, "application/octet-stream", mBackup);
        answer.mHeaders.put("Content-Disposition", "attachment; filename=" + mBackupName);
        answer.mHeaders.put("Etag", mBackupHash);
        return answer;
    }

    private Map<String, Object> record(String type, List<String> txt) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("Instance", serviceName());
        record.put("Type", type);
        record.put("Domain", "local");
        record.put("Port", "443");
        record.put("TXT", txt);
        return record;
    }

    private static Answer json(int status, Object value) throws IOException {
        return new Answer(status, "application/json", JSON.writeValueAsBytes(value));
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new IOException("The connection closed mid-request");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private static final class Answer {
        final int mStatus;
        final byte[] mBody;
        final Map<String, String> mHeaders = new LinkedHashMap<>();

        Answer(int status, String contentType, byte[] body) {
            mStatus = status;
            mBody = body;
            if (contentType != null) {
                mHeaders.put("Content-Type", contentType);
            }
        }
    }
}
