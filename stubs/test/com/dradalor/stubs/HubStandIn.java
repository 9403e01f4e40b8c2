package com.dradalor.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

/**
 * Stands in for a Vive hub, a device on the LAN that the app reaches over HTTPS by its address:
 * /mdnsInfo, /hubdetails, /firmwareUpgradeCurrentStatus, /versionNumber and the backup file
 * (BACKUP_PATH), all answered from the hub's own state. The served hub listens on its own
 * loopback address, ADDRESS port 443 (the names the app gives a hub on its setup Wi-Fi,
 * hub.vendor.example and hub-portal.example, map there in stubs/hosts), and presents its own
 * certificate (stubs/hub-keys.p12), which the app trusts only through its packaged stores
 * res/raw/hub_manufacturing_certs_dev/_prod.bks. advertise() announces a hub over mDNS on
 * loopback. Plain TLS sockets rather than com.sun.net.httpserver, because that server rewrites
 * header names ("Content-disposition") while the app looks its headers up by exact name.
 */
public final class HubStandIn {

    /** The served hub's address; runs point the app's fixed hub address at it (vive.hub.address). */
    public static final String ADDRESS = "127.0.0.2";
    public static final String BACKUP_PATH = "/backup";
    public static final String VIVE_SERVICE = "_dradalor-vive-v2._tcp";
    public static final String GENERIC_SERVICE = "_dradalor._tcp";
    private static final String DEVCLASS = "08070100";
    private static final String KEY_STORE = "stubs/hub-keys.p12";
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final Map<Integer, String> REASONS = Map.of(200, "OK", 304, "Not Modified",
            401, "Unauthorized", 404, "Not Found");
    private static HubStandIn sServed;

    public final String mSerialNumber;
    public volatile String mName;
    public volatile String mFirmwareVersion;
    /** The TXT STATUS code; "9" is a hub whose user setup is done. */
    public volatile String mStatus = "9";
    public volatile String mUpgradeStatus = "Completed:NoUpdate";
    public final Map<String, Object> mWifi = new ConcurrentHashMap<>();
    public final Map<String, Object> mEthernet = new ConcurrentHashMap<>();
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
    public static synchronized HubStandIn start() {
        if (sServed == null) {
            HubStandIn hub = new HubStandIn("0A1B2C3D", "Lobby", "01.07.02a000");
            ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "hub-stand-in");
                thread.setDaemon(true);
                return thread;
            });
            try {
                ServerSocket server = StubTls.serverContext(KEY_STORE).getServerSocketFactory()
                        .createServerSocket(443, 50, InetAddress.getByName(ADDRESS));
                pool.execute(() -> {
                    while (true) {
                        try {
                            Socket socket = server.accept();
                            pool.execute(() -> hub.exchange(socket));
                        } catch (IOException e) {
                            return;
                        }
                    }
                });
            } catch (Exception e) {
                throw new IllegalStateException("The hub stand-in could not listen on " + ADDRESS + ":443", e);
            }
            sServed = hub;
        }
        return sServed;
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
     * host name. JmDNS announces only an interface's address, so the services name 127.0.0.1.
     * Closing the JmDNS withdraws them.
     */
    public JmDNS advertise(String... serviceTypes) throws IOException {
        JmDNS jmdns = JmDNS.create(InetAddress.getLoopbackAddress(), "hub-" + mSerialNumber);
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
        details.put("firmwareVersion", mFirmwareVersion);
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
            Answer answer = answer(URI.create(request[1]).getPath(), headers);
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

    private Answer answer(String path, Map<String, String> headers) throws IOException {
        switch (path) {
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
                return json(404, Map.of("Code", 404, "Message", "No such resource: " + path));
        }
    }

    /** The backup needs a web app session; If-None-Match with the current hash gets 304. */
    private synchronized Answer backup(Map<String, String> headers) throws IOException {
        if (Arrays.stream(headers.getOrDefault("Cookie", "").split(";")).map(String::trim).noneMatch(mSessions::contains)) {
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
