/*
 * Tests hub discovery over mDNS on loopback, with services registered through JmDNS directly or
 * through HubStandIn. One test drives RxDNSSDProvider with a listener and stops it after the first
 * hub is found. The others take HubDiscoveryService from the app component; its callback hands
 * over the full hub list and the compatible subset, which the tests keep in AtomicReferences. play
 * idles the Robolectric main looper until a condition holds or thirty seconds pass. The @After
 * disposes any discovery service a test started.
 */
package com.dradalor.vive.data.dnssd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.nsd.NsdServiceInfo;
import android.os.Looper;

import com.dradalor.stubs.HubStandIn;
import com.dradalor.vive.ViveApp;
import com.dradalor.vive.core.discovery.IDNSSDServiceListener;
import com.dradalor.vive.ui.UiFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

/**
 * Discovery through the rxdnssd stand-in: a hub service registered with JmDNS on loopback is
 * browsed, resolved and reported with its address and TXT data, and listed by the app's hub
 * discovery service until it goes away.
 */
@RunWith(RobolectricTestRunner.class)
public class RxDNSSDProviderTest {

    /**
     * This is set only by discover, so it is still null in tests that never call it.
     */
    private HubDiscoveryService mDiscovery;

    @After
    public void stopHubDiscovery() {
        if (mDiscovery != null) {
            mDiscovery.onDispose();
        }
    }

    @Test
    public void aLostNsdServiceComesUnresolvedAndStillGivesItsName() {
        // The service info is given only a name, like a lost service that was never resolved.
        NsdServiceInfo lost = new NsdServiceInfo();
        lost.setServiceName("vive-lobby");
        HubDNSInfo info = new HubDNSInfo(lost);
        assertEquals("vive-lobby", info.getName());
        assertNull(info.getHostAddress());
    }

    @Test
    public void reportsAHubRegisteredOnLoopback() throws Exception {
        // A JmDNS instance bound to loopback acts as the hub host, and it is closed in finally.
        JmDNS hub = JmDNS.create(InetAddress.getLoopbackAddress(), "hub-0a1b2c3d");
        try {
            Map<String, String> txt = new HashMap<>();
            // The SN and NAME entries are expected back as the serial number and the display name.
            txt.put("SN", "0A1B2C3D");
            txt.put("NAME", "Lobby");
            txt.put("STATUS", "3");
            hub.registerService(ServiceInfo.create("_dradalor-vive-v2._tcp.local.", "vive-lobby", 8443, 0, 0, txt));

            // A thread-safe list lets the listener add hubs while play polls isEmpty.
            List<HubDNSInfo> found = new CopyOnWriteArrayList<>();
            RxDNSSDProvider provider = new RxDNSSDProvider(UiFlow.app());
            provider.registerHandler(new IDNSSDServiceListener() {
                @Override public void onStartDiscoveryFailed(int errorCode) { }
                @Override public void onStopDiscoveryFailed(int errorCode) { }
                @Override public void onDiscoveryStarted() { }
                @Override public void onDiscoveryStopped() { }
                @Override public void onHubFound(HubDNSInfo hubDNSInfo) { found.add(hubDNSInfo); }
                @Override public void onHubLost(HubDNSInfo hubDNSInfo) { }
            });
            // Discovery is started, the test waits for the first hub, and discovery is stopped
            // before the fields are checked.
            provider.startDiscovery();
            play(() -> !found.isEmpty());
            provider.stopDiscovery();

            HubDNSInfo info = found.get(0);
            assertEquals("0A1B2C3D", info.getSerialNumber());
            // The name registered was vive-lobby, and the test expects it reported with its first
            // letter in upper case.
            assertEquals("Vive-lobby", info.getName());
            assertEquals("Lobby", info.getDisplayName());
            // The address and port come from resolving the service registered on loopback.
            assertEquals("127.0.0.1", info.getHostAddress());
            assertEquals(8443, info.getPort());
        } finally {
            hub.close();
        }
    }

    @Test
    public void listsHubsOfBothServiceTypesUntilTheyGoAway() throws Exception {
        // Each HubStandIn advertises one hub, given a serial, a name and a firmware string, under
        // the service type passed in.
        JmDNS vive = new HubStandIn("1A2B3C4D", "Atrium", "01.07.02a000").advertise(HubStandIn.VIVE_SERVICE);
        JmDNS generic = new HubStandIn("5E6F7A8B", "Annex", "01.07.02a000").advertise(HubStandIn.GENERIC_SERVICE);
        try {
            AtomicReference<List<HubDNSInfo>> compatible = new AtomicReference<>();
            AtomicReference<List<HubDNSInfo>> hubs = discover(compatible);
            // The wait lasts until both serials are listed, whatever order they were found in.
            play(() -> serials(hubs.get()).equals("1A2B3C4D 5E6F7A8B"));

            // The generic service carries no firmware, so only the vive-v2 hub counts as compatible.
            assertEquals("1A2B3C4D", serials(compatible.get()));
            // The index picks whichever entry is not compatible, which is the generic hub. Its
            // display name is expected as Vive- plus its serial, not its name Annex.
            assertEquals("Vive-5E6F7A8B", hubs.get().get(hubs.get().get(0).getIsCompatible() ? 1 : 0).getDisplayName());

            // Once its services are unregistered, the vive-v2 hub must drop out of the list while
            // the generic hub stays.
            vive.unregisterAllServices();
            play(() -> serials(hubs.get()).equals("5E6F7A8B"));
        } finally {
            vive.close();
            generic.close();
        }
    }

    @Test
    public void leavesHubsWithOlderFirmwareOutOfTheCompatibleList() throws Exception {
        // This firmware string is older than the 01.07.02a000 advertised by the hubs above.
        try (JmDNS old = new HubStandIn("9C8D7E6F", "Basement", "01.05.06f000").advertise(HubStandIn.VIVE_SERVICE)) {
            AtomicReference<List<HubDNSInfo>> compatible = new AtomicReference<>();
            AtomicReference<List<HubDNSInfo>> hubs = discover(compatible);
            play(() -> serials(hubs.get()).equals("9C8D7E6F"));

            // The hub is listed but must not be counted as compatible.
            assertTrue(compatible.get().isEmpty());
        }
    }

    /** Registers with the app's hub discovery service; the answer holds its latest full list. */
    private AtomicReference<List<HubDNSInfo>> discover(AtomicReference<List<HubDNSInfo>> compatible) {
        AtomicReference<List<HubDNSInfo>> hubs = new AtomicReference<>();
        // The cast to the concrete class lets stopHubDiscovery call onDispose on it.
        mDiscovery = (HubDiscoveryService) UiFlow.app().getComponent().hubDiscoveryService();
        // Each callback replaces both lists, so the references always hold the latest full answer.
        mDiscovery.register((all, compatibleOnes) -> {
            hubs.set(all);
            compatible.set(compatibleOnes);
        });
        return hubs;
    }

    /** The serial numbers, sorted, since discovery finds hubs in any order. */
    private static String serials(List<HubDNSInfo> hubs) {
        TreeSet<String> serials = new TreeSet<>();
        for (HubDNSInfo hub : hubs) {
            // The TreeSet sorts the serials and drops duplicates, and toUpperCase makes case not
            // matter. For example, 5E6F7A8B and 1A2B3C4D become "1A2B3C4D 5E6F7A8B".
            serials.add(hub.getSerialNumber().toUpperCase());
        }
        return String.join(" ", serials);
    }

    /** Runs the main looper, where discovery results arrive, until the condition holds. */
    private static void play(BooleanSupplier condition) throws InterruptedException {
        // The main looper is idled every 100 ms, for at most thirty seconds.
        for (long end = System.currentTimeMillis() + 30000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // The last check turns a timeout into a failed assertion.
        assertTrue(condition.getAsBoolean());
    }
}
