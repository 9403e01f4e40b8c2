/*
 * Runs the SSH client from ConnectionClientFactory against an Apache SSHD server on loopback that
 * accepts only user "hub" with one generated key. The server's exec command answers each input
 * line with "hub: " and the line. The test writes the private key as PEM, connects with key
 * authentication, sends one line and checks the answer.
 */
package com.dradalor.networkclient.clients;

import static org.junit.Assert.assertEquals;

import com.dradalor.networkclient.clients.connectionparams.SSHConnectionParams;
import com.dradalor.networkclient.clients.requestparams.RequestParams;
import com.dradalor.sharedutils.SecurityUtils;

import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.command.AbstractCommandSupport;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.junit.After;
import org.junit.Test;
import org.spongycastle.openssl.jcajce.JcaPEMWriter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;

/**
 * SSHClient against an Apache MINA SSHD server on loopback that accepts one user key and runs an
 * exec command answering each input line.
 */
public class SSHClientTest {

    private SshServer mServer;

    @After
    public void stopServer() throws IOException {
        mServer.stop(true);
    }

    @Test
    public void execChannelWithKeyAuthCarriesLines() throws Exception {
        // The same key pair serves both sides: its public half is what the server accepts, and its
        // private half is written out as PEM for the client.
        KeyPair userKey = SecurityUtils.generateASK();
        mServer = SshServer.setUpDefaultServer();
        mServer.setHost("127.0.0.1");
        SimpleGeneratorHostKeyProvider hostKeys = new SimpleGeneratorHostKeyProvider();
        // The host key is generated when the server starts, so it differs from run to run.
        hostKeys.setAlgorithm(KeyUtils.EC_ALGORITHM);
        mServer.setKeyPairProvider(hostKeys);
        // Authentication succeeds only when the user is "hub" and the offered key equals the
        // generated public key.
        mServer.setPublickeyAuthenticator((user, key, session) ->
                "hub".equals(user) && KeyUtils.compareKeys(key, userKey.getPublic()));
        mServer.setCommandFactory((channel, command) -> new AbstractCommandSupport(command, null) {
            @Override
            public void run() {
                try {
                    BufferedReader in = new BufferedReader(new InputStreamReader(getInputStream()));
                    OutputStream out = getOutputStream();
                    // Flushing after each line sends the answer at once, instead of holding it in
                    // a buffer until the input ends.
                    for (String line; (line = in.readLine()) != null; out.flush()) {
                        out.write(("hub: " + line + "\n").getBytes(StandardCharsets.UTF_8));
                    }
                    // The command exits with 0 when the client closes its input, and with 1 and
                    // the message on an I/O error.
                    onExit(0);
                } catch (IOException e) {
                    onExit(1, e.getMessage());
                }
            }
        });
        mServer.start();

        // The client takes the key as text, so the private key is written in PEM form. The writer
        // must be closed before toString for the output to be complete.
        StringWriter pem = new StringWriter();
        try (JcaPEMWriter writer = new JcaPEMWriter(pem)) {
            writer.writeObject(userKey.getPrivate());
        }
        SSHConnectionParams params = new SSHConnectionParams();
        params.setUrl("localhost");
        params.setPort(mServer.getPort());
        params.setUser("hub");
        params.setPrivateKey(pem.toString());
        params.setPassphrase("");
        // Host checking is turned off because the server's host key is new on every run and known
        // to no file.
        params.setStrictHostChecking(false);
        AbstractBaseClient client = ConnectionClientFactory.getClient(ClientType.SSH);
        client.initConnection(params);

        RequestParams request = new RequestParams();
        request.setMessage("ping");
        client.sendRequest(request);
        // The server writes a newline after the reply, and it is absent from the expected text, so
        // the client returns the line without its end.
        assertEquals("hub: ping", client.getResponse().getResponse());
        client.disconnect();
    }
}
