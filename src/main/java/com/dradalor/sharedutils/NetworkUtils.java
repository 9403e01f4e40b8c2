package com.dradalor.sharedutils;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xbill.DNS.AAAARecord;
import org.xbill.DNS.ARecord;
import org.xbill.DNS.Lookup;
import org.xbill.DNS.Record;
import org.xbill.DNS.SimpleResolver;
import org.xbill.DNS.TextParseException;

public class NetworkUtils {
    /**
     * The standard DNS port; the query goes straight to the given server.
     */
    private static final int DNS_PORT = 53;

    /**
     * In milliseconds, passed as the SNTP request timeout.
     */
    private static final int NTP_QUERY_TIMEOUT = 5000;

    private NetworkUtils() {
        // Prevent instantiation
    }

    /**
     * Factory method for a network time request
     *
     * @param address The address of the time server
     * @return The date object encapsulating the network time
     */
    @NonNull
    public static Date getNTPTime(final InetAddress address) throws Exception {
        final SntpClient sntpClient = new SntpClient();

        // The address is passed as a literal IP string, so the SNTP client does not resolve the
        // name again.
        final boolean success = sntpClient.requestTime(address.getHostAddress(), NTP_QUERY_TIMEOUT);
        if (success) {
            final long ntpTime = sntpClient.getNtpTime();
            return new Date(ntpTime);
        } else {
            // A false result carries no cause, so callers see only this generic message.
            throw new Exception("Fetching NTP time with SNTP Client failed.");
        }
    }

    /**
     * Get all ip addresses from a hostname. Works for both ipv4 and ipv6.
     * This isn't the same as {@link InetAddress#getAllByName(String)}, because the given DNS server is queried directly using the Xbill library.
     *
     * @param dnsServerIpAddress The dns server.
     * @param hostname The hostname or domain.
     * @return A list of ip addresses associated with the hostname.
     * @throws UnknownHostException
     */
    @NonNull
    public static List<InetAddress> getAllByName(final InetAddress dnsServerIpAddress, final String hostname) throws UnknownHostException {
        try {
            final Lookup lookUp = new Lookup(hostname);
            // Without a cache, every call really queries the given server instead of answering
            // from dnsjava's shared default cache.
            lookUp.setCache(null);
            // "0" is a placeholder host; the next line replaces it with the given server and port
            // 53.
            final SimpleResolver simpleResolver = new SimpleResolver("0");
            simpleResolver.setAddress(new InetSocketAddress(dnsServerIpAddress, DNS_PORT));
            lookUp.setResolver(simpleResolver);
            // Null means the lookup failed or found no records; the cause can be read from the
            // Lookup result code.
            final Record[] results = lookUp.run();
            if (results == null) {
                throw new UnknownHostException("No addresses were found.");
            }
            final List<InetAddress> addresses = new ArrayList<>();
            // Only A and AAAA records are kept; other record types are ignored.
            for (final Record record : results) {
                if (record instanceof ARecord) {
                    addresses.add(((ARecord) record).getAddress());
                } else if (record instanceof AAAARecord) {
                    addresses.add(((AAAARecord) record).getAddress());
                }
            }

            if (addresses.isEmpty()) {
                throw new UnknownHostException("No addresses were found.");
            }
            return addresses;
        } catch (final TextParseException | UnknownHostException e) {
            // Every failure, including the "No addresses" cases above, is rethrown with this
            // single message, so the specific reason is lost.
            throw new UnknownHostException("An issue was encountered resolving the domain name.");
        }
    }
}
