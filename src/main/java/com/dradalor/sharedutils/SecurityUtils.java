/*
 * Converts keys, certificates and certificate signing requests between Java security objects and
 * PEM or Base64 text, and creates RSA key pairs, self-signed certificates and CSRs. PEM input goes
 * through the SpongyCastle PemReader and PEMParser, and JCA converters turn the parsed holders
 * into standard PrivateKey and X509Certificate objects. PEM output is written through JcaPEMWriter
 * or PemWriter into a StringWriter. Multi-certificate text is split and joined around the
 * single-certificate helpers, and the class holds no state.
 */
package com.dradalor.sharedutils;

import android.os.Build;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.asn1.x500.X500NameBuilder;
import org.spongycastle.asn1.x500.style.BCStyle;
import org.spongycastle.asn1.x509.SubjectPublicKeyInfo;
import org.spongycastle.cert.X509CertificateHolder;
import org.spongycastle.cert.X509v3CertificateBuilder;
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter;
import org.spongycastle.openssl.PEMKeyPair;
import org.spongycastle.openssl.PEMParser;
import org.spongycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.spongycastle.openssl.jcajce.JcaPEMWriter;
import org.spongycastle.operator.OperatorCreationException;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;
import org.spongycastle.pkcs.PKCS10CertificationRequest;
import org.spongycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.spongycastle.util.io.pem.PemObject;
import org.spongycastle.util.io.pem.PemReader;
import org.spongycastle.util.io.pem.PemWriter;

public class SecurityUtils {
    private static final String PEM_CERTIFICATE_BEGIN_HEADER = "-----BEGIN CERTIFICATE-----";

    private SecurityUtils() {
        // Prevent instantiation
    }

    public static PrivateKey getPrivateKeyFromPem(final String pem) throws IOException {
        // The string is encoded with the platform default charset and then read back by the stream
        // overload.
        return getPrivateKeyFromPem(new ByteArrayInputStream(pem.getBytes()));
    }

    public static PrivateKey getPrivateKeyFromPem(final InputStream inStream) throws IOException {
        PrivateKey privateKey;
        final PemReader pemReader = new PemReader(new InputStreamReader(inStream));
        final PEMParser pemParser = new PEMParser(pemReader);
        // Only the first PEM object is read, and the parser must return it as a key pair; any
        // other object type ends in a ClassCastException. The public half is dropped after
        // conversion.
        final PEMKeyPair pemInfo = (PEMKeyPair) pemParser.readObject();
        final JcaPEMKeyConverter converter = new JcaPEMKeyConverter();
        final KeyPair keyPair = converter.getKeyPair(pemInfo);
        privateKey = keyPair.getPrivate();
        return privateKey;
    }

    /**
     * Certificates are converted in array order, and the joined text can be parsed back by
     * getMultipleCertificatesFromPem; an empty array gives an empty string.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static String getPemFromMultipleCert(final Certificate[] certificates) throws IOException {
        final StringBuilder stringBuilder = new StringBuilder();
        for (final Certificate certificate : certificates) {
            // Each PEM is trimmed, so a line break is placed between certificates to keep one
            // certificate's END line apart from the next one's BEGIN line.
            if (stringBuilder.length() > 0) {
                stringBuilder.append('\n');
            }
            stringBuilder.append(getPemFromCertificate(certificate));
        }
        return stringBuilder.toString();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static String getPemFromCertificate(final Certificate certificate) throws IOException {
        try (final StringWriter stringWriter = new StringWriter();
             final JcaPEMWriter pemWriter = new JcaPEMWriter(stringWriter)) {
            pemWriter.writeObject(certificate);
            pemWriter.flush();
            // trim removes whitespace at both ends, so the string starts with the BEGIN line and
            // ends with the END line.
            return stringWriter.toString().trim();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static String getPemFromCSR(final PKCS10CertificationRequest csr) throws IOException {
        // The CSR's DER encoding is wrapped in a PEM block labelled CERTIFICATE REQUEST. Unlike
        // the certificate helper, this result keeps the writer's trailing line break.
        final PemObject pemObject = new PemObject("CERTIFICATE REQUEST", csr.getEncoded());
        try (StringWriter stringWriter = new StringWriter();
             PemWriter pemWriter = new PemWriter(stringWriter)) {
            pemWriter.writeObject(pemObject);
            pemWriter.flush();
            return stringWriter.toString();
        }
    }

    public static Certificate[] getMultipleCertificatesFromPem(final String pem) throws CertificateException, IOException {
        // Splitting on the BEGIN header leaves any text before the first header in element 0,
        // which is dropped, and each later element is one certificate without its header. Two
        // certificates give three pieces and a two-element array, while text with no header gives
        // an empty array.
        final String[] certs = pem.split(PEM_CERTIFICATE_BEGIN_HEADER);
        final Certificate[] certificates = new Certificate[certs.length - 1];
        for (int i = 1; i < certs.length; i++) {
            // The header removed by split is put back so that each piece parses as a complete PEM
            // block.
            certificates[i - 1] = getCertificateFromPem(PEM_CERTIFICATE_BEGIN_HEADER + certs[i]);
        }
        return certificates;
    }

    public static Certificate getCertificateFromPem(final String pem) throws CertificateException, IOException {
        return getCertificateFromPem(new ByteArrayInputStream(pem.getBytes()));
    }

    public static Certificate getCertificateFromPem(final InputStream inStream) throws CertificateException, IOException {
        Certificate certificate;
        final PemReader pemReader = new PemReader(new InputStreamReader(inStream));
        final PEMParser pemParser = new PEMParser(pemReader);
        // Only the first object in the stream is used, and it must be a certificate holder; other
        // PEM types end in a ClassCastException.
        final X509CertificateHolder pemCert = (X509CertificateHolder) pemParser.readObject();
        certificate = new JcaX509CertificateConverter().getCertificate(pemCert);
        return certificate;
    }

    @NonNull
    public static List<X509Certificate> getCertificateChainFromPem(@NonNull final InputStream inStream) throws IOException, CertificateException {
        final List<X509Certificate> certificates = new ArrayList<>();
        final PemReader pemReader = new PemReader(new InputStreamReader(inStream));
        final PEMParser pemParser = new PEMParser(pemReader);

        // Objects are read until the parser returns null at the end of the stream, and only
        // certificate holders are kept. Keys or other blocks in the same input are skipped, and
        // input with no certificates gives an empty list.
        Object pemObject = pemParser.readObject();
        while (pemObject != null) {
            if (pemObject instanceof X509CertificateHolder) {
                X509CertificateHolder certHolder = (X509CertificateHolder) pemObject;
                certificates.add(new JcaX509CertificateConverter().getCertificate(certHolder));
            }
            pemObject = pemParser.readObject();
        }
        return certificates;
    }

    public static String keyToBase64EncodedString(final Key encodeThis) {
        if (encodeThis == null) {
            return "";
        }
        // A null key gives an empty string. Otherwise the key's standard encoding is
        // Base64-encoded with Base64.DEFAULT, which wraps lines, and the decoding methods below
        // accept that output.
        return Base64.encodeToString(encodeThis.getEncoded(), Base64.DEFAULT);
    }

    public static PrivateKey base64EncodedRSAToPrivateKey(final String base64RSAKey) throws InvalidKeySpecException, NoSuchAlgorithmException {
        // Malformed Base64 makes decode throw IllegalArgumentException. The bytes must be a PKCS#8
        // DER private key, the form RSA private keys return from getEncoded; other data makes
        // generatePrivate throw InvalidKeySpecException.
        final byte[] data = Base64.decode(base64RSAKey, Base64.DEFAULT);
        final PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(data);
        final KeyFactory fact = KeyFactory.getInstance("RSA");
        final PrivateKey privPrivateKey = fact.generatePrivate(spec);
        return privPrivateKey;
    }

    public static PublicKey base64EncodedRSAToPublicKey(final String base64PublicKey) throws InvalidKeySpecException, NoSuchAlgorithmException {
        // The bytes must be an X.509 SubjectPublicKeyInfo encoding, the form RSA public keys
        // return from getEncoded, so keyToBase64EncodedString output round-trips.
        final byte[] data = Base64.decode(base64PublicKey, Base64.DEFAULT);
        final X509EncodedKeySpec spec = new X509EncodedKeySpec(data);
        final KeyFactory fact = KeyFactory.getInstance("RSA");
        return fact.generatePublic(spec);
    }

    public static KeyPair generateASK() throws NoSuchAlgorithmException {
        final KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA");
        final SecureRandom random = new SecureRandom();
        // Each call produces a new 2048-bit RSA key pair seeded from a fresh SecureRandom.
        keyGen.initialize(2048, random);
        final KeyPair pair = keyGen.genKeyPair();
        return pair;
    }

    public static PublicKey getPublicRSAKey(final RSAPrivateCrtKey privKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // The public key is rebuilt from the modulus and public exponent that a CRT private key
        // carries, so no other key material is needed.
        final RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(privKey.getModulus(), privKey.getPublicExponent());
        final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(publicKeySpec);
    }

    /**
     * Creates a self-signed certificate: the same CN-only name is both issuer and subject, the
     * pair's public key is certified, and its private key signs. Signing with SHA256withRSA means
     * the pair must be RSA.
     */
    public static X509Certificate generateSignedCertificate(final String commonName, final KeyPair keyPair) throws OperatorCreationException, CertificateException, IOException {
        final Calendar startDate = Calendar.getInstance();
        final Calendar expiryDate = Calendar.getInstance();
        // The certificate is valid from now until 100 years from now, going by the device clock.
        expiryDate.add(Calendar.YEAR, 100);

        // Every certificate made here gets serial number 1.
        final BigInteger serialNumber = BigInteger.ONE;

        final X500Name certname = new X500Name("CN=" + commonName);

        final X509v3CertificateBuilder certgen = new X509v3CertificateBuilder(certname, serialNumber,
                startDate.getTime(), expiryDate.getTime(), certname, SubjectPublicKeyInfo.getInstance(keyPair.getPublic().getEncoded()));
        final X509CertificateHolder certificateHolder = certgen.build(new JcaContentSignerBuilder("SHA256withRSA").build(keyPair.getPrivate()));

        final CertificateFactory factory = CertificateFactory.getInstance("X.509");

        // The holder's DER bytes are parsed again by the JCA X.509 factory so that a standard
        // X509Certificate is returned.
        return (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(certificateHolder.getEncoded()));
    }

    /**
     *
     * @param keyPair Public and private key pair for RSA cryptography.
     * @param commonName CN
     * @param country C
     * @param organization O
     * @param organizationalUnit OU
     * @param locality L
     * @param state ST
     * @param postalAddress POSTAL_ADDRESS
     * @param postalCode POSTAL_CODE
     * @return A certificate signing request containing encoded data about the requestor
     * @throws OperatorCreationException If the content signer builder fails to build content
     */
    public static PKCS10CertificationRequest generateCertificateSigningRequest(@NonNull final KeyPair keyPair, @NonNull final String commonName,
                                                                               @Nullable final String country, @Nullable final String organization,
                                                                               @Nullable final String organizationalUnit, @Nullable final String locality, @Nullable final String state,
                                                                               @Nullable final String postalAddress, @Nullable final String postalCode) throws OperatorCreationException {

        final X500NameBuilder nameBuilder = new X500NameBuilder(BCStyle.INSTANCE);

        // CN is always added first. The optional attributes follow in the fixed order C, O, OU, L,
        // ST, postal address, postal code, and each one is left out of the subject when
        // CommonUtils.isNullOrEmpty returns true for it.
        nameBuilder.addRDN(BCStyle.CN, commonName);

        if(!CommonUtils.isNullOrEmpty(country)) {
            nameBuilder.addRDN(BCStyle.C, country);
        }
        if(!CommonUtils.isNullOrEmpty(organization)) {
            nameBuilder.addRDN(BCStyle.O, organization);
        }
        if(!CommonUtils.isNullOrEmpty(organizationalUnit)) {
            nameBuilder.addRDN(BCStyle.OU, organizationalUnit);
        }
        if(!CommonUtils.isNullOrEmpty(locality)) {
            nameBuilder.addRDN(BCStyle.L, locality);
        }
        if(!CommonUtils.isNullOrEmpty(state)) {
            nameBuilder.addRDN(BCStyle.ST, state);
        }
        if(!CommonUtils.isNullOrEmpty(postalAddress)) {
            nameBuilder.addRDN(BCStyle.POSTAL_ADDRESS, postalAddress);
        }
        if(!CommonUtils.isNullOrEmpty(postalCode)) {
            nameBuilder.addRDN(BCStyle.POSTAL_CODE, postalCode);
        }

        // The request carries the built subject and the public key and is signed with the private
        // key using SHA256withRSA, so the pair must be RSA. getPemFromCSR turns the result into
        // text.
        return new JcaPKCS10CertificationRequestBuilder(nameBuilder.build(), keyPair.getPublic()).build(new JcaContentSignerBuilder("SHA256withRSA").build(keyPair.getPrivate()));
    }
}
