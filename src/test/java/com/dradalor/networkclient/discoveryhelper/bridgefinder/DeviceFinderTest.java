/*
 * Runs the bridge finders end to end. Each test gets a finder from DeviceFinderFactory and
 * attaches a Results listener. It then starts discovery and blocks on the listener's latch until
 * onDiscoveryConcluded fires. Setup points the Wi-Fi connection at loopback before any finder
 * exists. Teardown closes the JmDNS advertiser if a test created one.
 */
package com.dradalor.networkclient.discoveryhelper.bridgefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.dradalor.networkclient.discoveryhelper.DeviceFinderStatusListener;
import com.dradalor.networkclient.discoveryhelper.DiscoveryInfo;
import com.dradalor.networkclient.discoveryhelper.DiscoverySummaryEnum;
import com.dradalor.networkclient.discoveryhelper.FirmwareStatusEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

/**
 * Bridge discovery over mDNS on loopback: the device's Wi-Fi address is 127.0.0.1, and a JmDNS
 * instance in the test advertises the bridges.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceFinderTest {

    private final Context mContext = RuntimeEnvironment.getApplication();
    private JmDNS mAdvertiser;

    @Before
    public void joinLoopbackWifi() {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf((WifiManager) mContext.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
    }

    @After
    public void stopAdvertising() throws Exception {
        // Only the second test creates an advertiser, so teardown of the first would fail without
        // this check.
        if (mAdvertiser != null) {
            mAdvertiser.close();
        }
    }

    @Test
    public void demoFinderReportsTheDemoBridgeWhenNothingAnswers() throws Exception {
        Results results = new Results();
        // No advertiser runs here, so the bridge checked below comes from the demo finder itself
        // rather than from the network.
        IDeviceFinder<DiscoveryInfo> finder = DeviceFinderFactory.makeFinder(mContext, 1000, DeviceFinderTypeEnum.CASETA_DEMO);
        finder.setOnDiscoveryStatusListener(results);
        finder.startDiscovery();

        // The latch opens only in onDiscoveryConcluded, so a false result after 10 s means
        // discovery never concluded.
        assertTrue(results.mDone.await(10, TimeUnit.SECONDS));
        assertEquals(DiscoverySummaryEnum.Success, results.mSummary);
        DiscoveryInfo demo = results.mFound.get("000000000000");
        assertEquals("192.168.100.150", demo.getIpAddress());
        // The same DiscoveryInfo must reach both callbacks: once through onDiscovery, and again in
        // the concluded map under its own MAC address.
        assertEquals(demo, results.mMap.get(demo.getMacAddress()));
    }

    @Test
    public void findersReportSupportedBridgesFromTheirTxtRecords() throws Exception {
        mAdvertiser = JmDNS.create(InetAddress.getLoopbackAddress(), "bridges");
        // The two services differ only in name, MAC and device class, so the class alone decides
        // which finder keeps which bridge.
        mAdvertiser.registerService(bridge("caseta", "aa:bb:cc:dd:ee:01", "08040100"));
        mAdvertiser.registerService(bridge("other", "aa:bb:cc:dd:ee:02", "09990100"));

        // The decider is swapped before the run: discovery then ends 300 ms after a find, not at 30 s.
        ProxyTimeoutDecider<DiscoveryInfo> decider = new ProxyTimeoutDecider<>(info -> new Pair<>(30000L, 0L));
        decider.setTimeoutDecider(info -> new Pair<>(12000L, 300L));
        Results caseta = new Results();
        Results demo = new Results();
        // Both finders share the one decider instance, so the swapped timing applies to both runs.
        IDeviceFinder<DiscoveryInfo> casetaFinder = DeviceFinderFactory.makeFinder(mContext, decider, DeviceFinderTypeEnum.CASETA);
        IDeviceFinder<DiscoveryInfo> demoFinder = DeviceFinderFactory.makeFinder(mContext, decider, DeviceFinderTypeEnum.CASETA_DEMO);
        casetaFinder.setOnDiscoveryStatusListener(caseta);
        demoFinder.setOnDiscoveryStatusListener(demo);
        casetaFinder.startDiscovery();
        demoFinder.startDiscovery();

        for (Results results : new Results[] {caseta, demo}) {
            // Fifteen seconds leaves room past the decider's 12000 value, so a run that ends only
            // at that limit still concludes before the wait fails.
            assertTrue(results.mDone.await(15, TimeUnit.SECONDS));
            assertEquals(DiscoverySummaryEnum.Success, results.mSummary);
            // Equal key sets mean every bridge passed to onDiscovery is also in the final map, and
            // the map holds nothing unreported.
            assertEquals(results.mMap.keySet(), results.mFound.keySet());
            // The advertised MAC aa:bb:cc:dd:ee:01 is expected back uppercased with its separators
            // removed.
            DiscoveryInfo info = results.mMap.get("AABBCCDDEE01");
            assertEquals("127.0.0.1", info.getIpAddress());
            assertEquals("08040100", info.getDeviceClass());
            assertEquals("01.02.03", info.getFirmwareVersion());
            assertEquals(FirmwareStatusEnum.NoUpdate, info.getFirmwareStatus());
        }
        // The regular finder keeps the 08040100 bridge and drops the 09990100 one; the demo
        // finder's map size is not checked.
        assertEquals(1, caseta.mMap.size());
    }

    private static ServiceInfo bridge(String name, String mac, String deviceClass) {
        Map<String, String> txt = new HashMap<>();
        txt.put("MACADDR", mac);
        txt.put("DEVCLASS", deviceClass);
        txt.put("CODEVER", "01.02.03");
        txt.put("FW_STATUS", "1:ok");
        return ServiceInfo.create("_dradalor._tcp.local.", name, 8081, 0, 0, txt);
    }

    /**
     * Both callbacks are synchronized. The test reads mSummary and mMap only after await on mDone
     * returns, and the latch orders those writes before the reads.
     */
    private static class Results implements DeviceFinderStatusListener<DiscoveryInfo> {
        final Map<String, DiscoveryInfo> mFound = new HashMap<>();
        final CountDownLatch mDone = new CountDownLatch(1);
        DiscoverySummaryEnum mSummary;
        Map<String, DiscoveryInfo> mMap;

        @Override
        public synchronized void onDiscovery(@NonNull String macAddress, @NonNull DiscoveryInfo info) {
            mFound.put(macAddress, info);
        }

        @Override
        public synchronized void onDiscoveryConcluded(@NonNull DiscoverySummaryEnum status, @NonNull Map<String, DiscoveryInfo> results) {
            mSummary = status;
            mMap = results;
            // Counting down only after both fields are set means a waiter never sees a null
            // summary or map.
            mDone.countDown();
        }
    }
}
