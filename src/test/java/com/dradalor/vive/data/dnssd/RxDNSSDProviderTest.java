package com.dradalor.vive.data.dnssd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dradalor.vive.core.discovery.IDNSSDServiceListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

/**
 * Discovery through the rxdnssd stand-in: a hub service registered with JmDNS on loopback is
 * browsed, resolved and reported with its address and TXT data.
 */
@RunWith(RobolectricTestRunner.class)
public class RxDNSSDProviderTest {

    @Test
    public void reportsAHubRegisteredOnLoopback() throws Exception {
        JmDNS hub = JmDNS.create(InetAddress.getLoopbackAddress(), "hub-0a1b2c3d");
        try {
            Map<String, String> txt = new HashMap<>();
            txt.put("SN", "0A1B2C3D");
            txt.put("NAME", "Lobby");
            txt.put("STATUS", "3");
            hub.registerService(ServiceInfo.create("_dradalor-vive-v2._tcp.local.", "vive-lobby", 8443, 0, 0, txt));

            List<HubDNSInfo> found = new CopyOnWriteArrayList<>();
            RxDNSSDProvider provider = new RxDNSSDProvider(RuntimeEnvironment.getApplication());
            provider.registerHandler(new IDNSSDServiceListener() {
                @Override public void onStartDiscoveryFailed(int errorCode) { }
                @Override public void onStopDiscoveryFailed(int errorCode) { }
                @Override public void onDiscoveryStarted() { }
                @Override public void onDiscoveryStopped() { }
                @Override public void onHubFound(HubDNSInfo hubDNSInfo) { found.add(hubDNSInfo); }
                @Override public void onHubLost(HubDNSInfo hubDNSInfo) { }
            });
            provider.startDiscovery();
            for (long end = System.currentTimeMillis() + 20000; found.isEmpty() && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            provider.stopDiscovery();

            HubDNSInfo info = found.get(0);
            assertEquals("0A1B2C3D", info.getSerialNumber());
            assertEquals("Vive-lobby", info.getName());
            assertEquals("Lobby", info.getDisplayName());
            assertEquals("127.0.0.1", info.getHostAddress());
            assertEquals(8443, info.getPort());
        } finally {
            hub.close();
        }
    }
}
