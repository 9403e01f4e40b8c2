/*
 * Tests NetworkUtils against UDP responders bound on 127.0.0.1. Each test opens mSocket on the
 * service's port and gives respond() a function from request bytes to reply bytes. It then queries
 * NetworkUtils with loopback as the server. The responder thread runs until stopResponder closes
 * the socket. Each test checks one good answer and one that must fail with a fixed message.
 */
package com.dradalor.sharedutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.xbill.DNS.ARecord;
import org.xbill.DNS.DClass;
import org.xbill.DNS.Flags;
import org.xbill.DNS.Message;
import org.xbill.DNS.Name;
import org.xbill.DNS.Rcode;
import org.xbill.DNS.Record;
import org.xbill.DNS.Section;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Date;

/**
 * DNS lookups and network time against a DNS responder (port 53) and an SNTP responder (port 123)
 * on loopback, each answering from what the test gives it.
 */
public class NetworkUtilsTest {

    /** 2030-01-01T00:00:00Z, the time the SNTP responder reports. */
    private static final long SERVER_TIME = 1893456000000L;

    private DatagramSocket mSocket;

    @After
    public void stopResponder() {
        mSocket.close();
    }

    @Test
    public void getAllByNameAsksTheGivenDnsServer() throws Exception {
        InetAddress loopback = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
        mSocket = new DatagramSocket(53, loopback);
        // The reply copies the query's ID, sets QR to mark it as a response, and echoes the
        // question, which lets a resolver match it to its query.
        respond(request -> {
            Message query = new Message(request);
            Record question = query.getQuestion();
            Message reply = new Message(query.getHeader().getID());
            reply.getHeader().setFlag(Flags.QR);
            reply.addRecord(question, Section.QUESTION);
            if (question.getName().equals(Name.fromString("hub.example."))) {
                for (int host : new int[] {7, 8}) {
                    reply.addRecord(new ARecord(question.getName(), DClass.IN, 60,
                            InetAddress.getByAddress(new byte[] {10, 0, 0, (byte) host})), Section.ANSWER);
                }
            } else {
                reply.getHeader().setRcode(Rcode.NXDOMAIN);
            }
            return reply.toWire();
        });

        // Both addresses must come back in the order the responder listed them.
        assertEquals(Arrays.asList(InetAddress.getByAddress(new byte[] {10, 0, 0, 7}),
                InetAddress.getByAddress(new byte[] {10, 0, 0, 8})), NetworkUtils.getAllByName(loopback, "hub.example"));
        try {
            NetworkUtils.getAllByName(loopback, "nothing.example");
            throw new AssertionError("unknown name resolved");
        } catch (UnknownHostException expected) {
            // NXDOMAIN surfaces as UnknownHostException with a fixed message rather than as an
            // empty list.
            assertEquals("An issue was encountered resolving the domain name.", expected.getMessage());
        }
    }

    @Test
    public void getNtpTimeReadsTheServerClock() throws Exception {
        InetAddress loopback = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
        mSocket = new DatagramSocket(123, loopback);
        int[] calls = {0};
        respond(request -> {
            byte[] reply = new byte[48];
            // The first byte holds version 3 in bits 3 to 5 and mode 4, a server reply, in the low
            // bits. The other 47 bytes start as zero.
            reply[0] = (3 << 3) | 4;
            // The second answer leaves the transmit time empty, which a client must reject.
            if (++calls[0] == 1) {
                // NTP counts seconds from 1900, so the Unix seconds are shifted onto that era
                // before they are written.
                long seconds = SERVER_TIME / 1000 + 2208988800L;
                for (int i = 0; i < 4; i++) {
                    // Writes the seconds big-endian, shifting by 24, 16, 8 and 0, into both the
                    // receive timestamp (bytes 32–35) and the transmit timestamp (bytes 40–43).
                    // The fraction bytes stay zero.
                    reply[32 + i] = reply[40 + i] = (byte) (seconds >>> (24 - 8 * i));
                }
            }
            return reply;
        });

        Date time = NetworkUtils.getNTPTime(loopback);
        // With zero fraction bytes and a local round trip, the result should land within a second
        // of SERVER_TIME.
        assertTrue(time.toString(), Math.abs(time.getTime() - SERVER_TIME) < 1000);
        try {
            NetworkUtils.getNTPTime(loopback);
            throw new AssertionError("an empty answer was taken");
        } catch (Exception expected) {
            assertEquals("Fetching NTP time with SNTP Client failed.", expected.getMessage());
        }
    }

    private interface Answer {
        byte[] reply(byte[] request) throws Exception;
    }

    /** Answers each datagram on mSocket until the test closes it. */
    private void respond(Answer answer) {
        Thread responder = new Thread(() -> {
            byte[] buffer = new byte[512];
            while (!mSocket.isClosed()) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    mSocket.receive(packet);
                    // copyOf hands the answer only the bytes actually received, not the whole
                    // reused buffer.
                    byte[] reply = answer.reply(Arrays.copyOf(buffer, packet.getLength()));
                    mSocket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                } catch (Exception closed) {
                    // Any exception ends the thread, including the one receive throws once
                    // stopResponder closes the socket.
                    return;
                }
            }
        });
        // As a daemon, the thread cannot keep the JVM alive.
        responder.setDaemon(true);
        responder.start();
    }
}
