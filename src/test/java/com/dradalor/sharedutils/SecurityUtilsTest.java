/*
 * Round-trips keys, certificates and signing requests through the SecurityUtils encoders and
 * decoders, checking that each result equals what went in. The first test covers self-signed
 * certificates, PEM for one or several certificates, and PEM and Base64 for keys. The second test
 * builds a signing request and checks its subject, signature and PEM form.
 */
package com.dradalor.sharedutils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.spongycastle.openssl.PEMParser;
import org.spongycastle.openssl.jcajce.JcaPEMWriter;
import org.spongycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.spongycastle.pkcs.PKCS10CertificationRequest;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;

@RunWith(RobolectricTestRunner.class)
public class SecurityUtilsTest {

    @Test
    public void keysAndCertificatesSurvivePemAndBase64() throws Exception {
        KeyPair pair = SecurityUtils.generateASK();
        X509Certificate hub = SecurityUtils.generateSignedCertificate("hub-1", pair);
        X509Certificate app = SecurityUtils.generateSignedCertificate("app", SecurityUtils.generateASK());
        // verify with the pair's own public key passes only if the matching private key signed the
        // certificate.
        hub.verify(pair.getPublic());
        assertEquals("CN=hub-1", hub.getSubjectX500Principal().getName());

        assertEquals(hub, SecurityUtils.getCertificateFromPem(SecurityUtils.getPemFromCertificate(hub)));
        String chain = SecurityUtils.getPemFromMultipleCert(new Certificate[] {hub, app});
        assertArrayEquals(new Certificate[] {hub, app}, SecurityUtils.getMultipleCertificatesFromPem(chain));
        // Two PEM blocks joined by a newline must parse into a list in file order, with app
        // second.
        String bundle = SecurityUtils.getPemFromCertificate(hub) + "\n" + SecurityUtils.getPemFromCertificate(app);
        assertEquals(app, SecurityUtils.getCertificateChainFromPem(
                new ByteArrayInputStream(bundle.getBytes(StandardCharsets.UTF_8))).get(1));

        StringWriter keyPem = new StringWriter();
        try (JcaPEMWriter writer = new JcaPEMWriter(keyPem)) {
            // The pair is written as one key PEM block, the form getPrivateKeyFromPem is checked
            // against.
            writer.writeObject(pair);
        }
        assertArrayEquals(pair.getPrivate().getEncoded(), SecurityUtils.getPrivateKeyFromPem(keyPem.toString()).getEncoded());
        assertArrayEquals(pair.getPrivate().getEncoded(), SecurityUtils.base64EncodedRSAToPrivateKey(
                SecurityUtils.keyToBase64EncodedString(pair.getPrivate())).getEncoded());
        assertEquals(pair.getPublic(), SecurityUtils.base64EncodedRSAToPublicKey(
                SecurityUtils.keyToBase64EncodedString(pair.getPublic())));
        // The public key is rebuilt from the CRT private key alone, which carries the modulus and
        // the public exponent.
        assertEquals(pair.getPublic(), SecurityUtils.getPublicRSAKey((RSAPrivateCrtKey) pair.getPrivate()));
    }

    @Test
    public void signingRequestCarriesTheGivenNameParts() throws Exception {
        KeyPair pair = SecurityUtils.generateASK();
        PKCS10CertificationRequest csr = SecurityUtils.generateCertificateSigningRequest(pair, "programmer",
                "US", "Integrators", null, "", "PA", null, null);

        // The nulls and the empty string are left out of the subject, and the remaining parts keep
        // the order CN, C, O, ST.
        assertEquals("CN=programmer,C=US,O=Integrators,ST=PA", csr.getSubject().toString());
        // The request verifies with the pair's public key, so it was signed with the matching
        // private key.
        assertTrue(csr.isSignatureValid(new JcaContentVerifierProviderBuilder().build(pair.getPublic())));
        String pem = SecurityUtils.getPemFromCSR(csr);
        assertTrue(pem.startsWith("-----BEGIN CERTIFICATE REQUEST-----"));
        assertEquals(csr, new PEMParser(new StringReader(pem)).readObject());
    }
}
