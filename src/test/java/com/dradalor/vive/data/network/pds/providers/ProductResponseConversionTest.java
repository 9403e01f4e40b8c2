/*
 * Two product replies go through parse: one carries tags, a snapshot collection with items and a
 * contacts collection with only an href, and one carries only a WiFi name. The tests check which
 * HubModel fields end up filled and which stay null.
 */
package com.dradalor.vive.data.network.pds.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dradalor.networkclient.clients.response.HttpResponse;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.data.network.BaseNetworkProvider;
import com.dradalor.vive.data.network.pds.contracts.ProductContract;

import org.junit.Test;

import java.util.Collections;

/**
 * A product reply of the project data service goes the way BaseNetworkProvider takes it: the ETag
 * header is folded into the body, the upper-camel-case JSON is parsed into the contract, and the
 * contract is turned into the hub model.
 */
public class ProductResponseConversionTest {

    private static HubModel parse(String body, String etag) {
        HttpResponse response = new HttpResponse();
        response.setResponse(body);
        // The header map holds a single ETag, and the tests expect that value back through
        // getETag.
        response.setHeaderFields(Collections.singletonMap("ETag", Collections.singletonList(etag)));
        // Only the body returned here is parsed, so the ETag reaches the model solely by being
        // folded into that body.
        String folded = new ProductNetworkProvider().processSuccessHttpResponse(response).getResponse();
        return BaseNetworkProvider.jsonToModelWhenUpperCamelCase(folded, ProductContract.class).toModel();
    }

    @Test
    public void productReplyBecomesHubWithEtagAddressesAndSnapshots() {
        HubModel hub = parse("{\"Href\":\"/api/v1/job/j1/product/p1\",\"SerialNumber\":\"00A1\","
                + "\"Tags\":{\"Ip\":\"192.0.2.5\",\"EthernetIPAddress\":\"10.0.0.2\",\"EthernetDHCPEnabled\":true},"
                + "\"Snapshots\":{\"Href\":\"/api/v1/job/j1/product/p1/snapshot\",\"Items\":[{\"Href\":\"/s/1\"}]},"
                + "\"Contacts\":{\"Href\":\"/api/v1/job/j1/product/p1/contact\"}}", "W/\"7\"");

        assertEquals("W/\"7\"", hub.getETag());
        assertEquals("192.0.2.5", hub.getIPAddress());
        assertEquals("10.0.0.2", hub.getEthernetAddress());
        assertEquals(Boolean.TRUE, hub.isEthernetDHCPEnabled());
        assertEquals("/api/v1/job/j1/product/p1/snapshot", hub.getSnapshotListHref());
        assertEquals("/s/1", hub.getSnapshotList().get(0).getHref());
        // A collection sent with its href only gives an empty list, not null.
        assertTrue(hub.getContactInfoList().isEmpty());
    }

    @Test
    public void productWithoutEthernetTagsHasNoEthernetBlock() {
        // Tags without any ethernet key leaves the ethernet block, its DHCP flag and the location
        // null, while WifiName becomes the SSID.
        HubModel hub = parse("{\"Href\":\"/p/2\",\"Tags\":{\"WifiName\":\"site\"}}", "1");

        assertEquals("site", hub.getSSID());
        assertNull(hub.getEthernetInfo());
        assertNull(hub.isEthernetDHCPEnabled());
        assertNull(hub.getLocation());
    }
}
