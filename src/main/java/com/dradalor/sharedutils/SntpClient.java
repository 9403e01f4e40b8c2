/*
 * requestTime builds a 48-byte client packet, stamps it with the local send time, sends it to port
 * 123 and reads the reply into the same buffer. From the server's receive and transmit stamps and
 * the local send and reply times it works out the clock offset and stores server time in mNtpTime.
 * The private helpers convert between Java milliseconds and the 64-bit NTP timestamp format of
 * 32-bit seconds since 1900 plus a 32-bit binary fraction, both big-endian.
 */
package com.dradalor.sharedutils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * A simple SNTP client (RFC 4330): asks one server for its time over UDP and keeps the server
 * time corrected by half the round trip, so getNtpTime reads the time at the moment of the reply.
 */
public class SntpClient {

    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int NTP_MODE_CLIENT = 3;
    private static final int NTP_MODE_SERVER = 4;
    private static final int NTP_VERSION = 3;
    private static final int RECEIVE_TIME_OFFSET = 32;
    private static final int TRANSMIT_TIME_OFFSET = 40;
    /** Seconds between the NTP epoch (1900) and the Java epoch (1970). */
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    /**
     * Stays 0 until a request succeeds; a failed request returns before this is written, so the
     * last good value is kept.
     */
    private long mNtpTime;

    /**
     * Sends one request to the host and waits up to timeout milliseconds for its answer.
     *
     * @return true when a valid server answer arrived; getNtpTime then holds the server's time
     */
    public boolean requestTime(String host, int timeout) {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeout);
            InetAddress address = InetAddress.getByName(host);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            // Mode goes in the low three bits and version in bits 3–5: 3 | (3 << 3) = 27.
            buffer[0] = NTP_MODE_CLIENT | (NTP_VERSION << 3);

            // Read just before sending, so the round trip measured below includes the send itself.
            long requestTime = System.currentTimeMillis();
            writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));

            // The reply overwrites the request in the same buffer, so every stamp read after this
            // comes from the server.
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTime = System.currentTimeMillis();

            // The low three bits of byte 0 hold the mode; a server reply must carry 4.
            int mode = buffer[0] & 0x7;
            long transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET);
            // A short packet, a non-server mode or an all-zero transmit stamp (which readTimeStamp
            // reports as 0) means the reply cannot be used.
            if (response.getLength() < NTP_PACKET_SIZE || mode != NTP_MODE_SERVER || transmitTime == 0) {
                return false;
            }
            long receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET);
            // Standard offset: the average of the two one-way differences. Example: sent at local
            // 1000, server received at 1510 and sent at 1520, reply seen at local 1040; offset =
            // (510 + 480) / 2 = 495.
            long clockOffset = ((receiveTime - requestTime) + (transmitTime - responseTime)) / 2;
            // Continuing the example, 1040 + 495 = 1535, which is the server's 1520 plus half the
            // 30 ms spent on the wire.
            mNtpTime = responseTime + clockOffset;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The server's time in Java milliseconds, as of the last successful request. */
    public long getNtpTime() {
        return mNtpTime;
    }

    private static long read32(byte[] buffer, int offset) {
        // Masking each byte with 0xFFL keeps it unsigned, so a seconds value above 2^31 stays
        // positive in the long.
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
                | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }

    private static long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        // An all-zero stamp is reported as 0 instead of a time before 1970, so callers can test
        // for an unset stamp.
        if (seconds == 0 && fraction == 0) {
            return 0;
        }
        // The fraction is in units of 2^-32 s; times 1000 and shifted right 32 gives ms, e.g.
        // 0x80000000 → 500 ms. The product stays below 2^42, so it cannot overflow.
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) >>> 32);
    }

    private static void writeTimeStamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L + OFFSET_1900_TO_1970;
        // Inverse of the read: 500 ms becomes (500 << 32) / 1000 = 2^31.
        long fraction = ((time % 1000L) << 32) / 1000L;
        // Writes the low byte at index 3 first and shifts both values right by 8 each pass,
        // leaving the seconds and fraction stored big-endian.
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) (seconds & 0xFF);
            buffer[offset + 4 + i] = (byte) (fraction & 0xFF);
            seconds >>>= 8;
            fraction >>>= 8;
        }
    }
}
