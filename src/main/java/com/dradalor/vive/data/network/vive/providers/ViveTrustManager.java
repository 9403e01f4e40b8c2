/*
 * Checks server certificate chains first against a caller-supplied key store and then against the
 * platform default trust store, so a server passes if either source trusts it. The constructor
 * runs one TrustManagerFactory twice: first initialized with the given key store to take its first
 * X509 manager, then re-initialized with a null key store to take the default one.
 * checkServerTrusted tries the supplied-store manager and only on CertificateException tries the
 * default managers. getAcceptedIssuers merges the issuers of both sources.
 */
package com.dradalor.vive.data.network.vive.providers;

import com.dradalor.vive.common.ViveLog;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class ViveTrustManager implements X509TrustManager {
    private static final String TAG = ViveTrustManager.class.getSimpleName();

    /**
     * Taken from the factory initialized with the caller's key store, and asked first on every
     * server check.
     */
    private X509TrustManager mViveTM;
    /**
     * The loop below breaks after its first match, so this list holds at most one manager from the
     * default store.
     */
    private List<X509TrustManager> mSystemTMs;

    public ViveTrustManager(KeyStore keyStore) {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            for (TrustManager trustManager : tmf.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    mViveTM = (X509TrustManager) trustManager;
                    // Only the first X509TrustManager the factory returns is kept; any later ones
                    // are ignored.
                    break;
                }
            }

            // Re-initialize with the platform default key store for the fallback managers
            tmf.init((KeyStore) null);
            mSystemTMs = new ArrayList<>();
            for (TrustManager trustManager : tmf.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    X509TrustManager tm = (X509TrustManager) trustManager;
                    mSystemTMs.add(tm);
                    break;
                }
            }
        } catch (Exception e) {
            ViveLog.e(TAG, "Error initializing trust store: " + e.getMessage());
            // Any setup failure is logged and rethrown unchecked, so the caller sees construction
            // fail.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        return;
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        try {
            mViveTM.checkServerTrusted(x509Certificates, s);
        } catch (CertificateException e) {
            for (X509TrustManager tm : mSystemTMs) {
                try {
                    tm.getAcceptedIssuers();
                    tm.checkServerTrusted(x509Certificates, s);
                    return;
                } catch(CertificateException ex) {
                }
            }
            // If no fallback accepts the chain, the exception from the supplied-store check is the
            // one rethrown, not a fallback exception.
            throw e;
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        List<X509Certificate> result = new ArrayList<>();
        result.addAll(Arrays.asList(mViveTM.getAcceptedIssuers()));
        for (X509TrustManager tm : mSystemTMs) {
            result.addAll(Arrays.asList(tm.getAcceptedIssuers()));
        }
        // Supplied-store issuers come first, then default ones; duplicates are not removed.
        return result.toArray(new X509Certificate[result.size()]);
    }
}
