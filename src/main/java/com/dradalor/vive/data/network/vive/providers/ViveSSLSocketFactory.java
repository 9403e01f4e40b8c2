/*
 * Builds an SSLSocketFactory whose TLS context trusts through ViveTrustManager over a BKS keystore
 * read from raw resources. The developer-mode preference is read on every call and selects the dev
 * or prod certificate file, so changing it affects only factories built afterwards. Any failure,
 * from reading the preference to initialising the context, is logged and rethrown as an unchecked
 * RuntimeException.
 */
package com.dradalor.vive.data.network.vive.providers;

import android.content.Context;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.utils.Utils;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class ViveSSLSocketFactory {
    private static final String SSL_CONTEXT_TYPE = "TLS";

    public static final String TAG = ViveSSLSocketFactory.class.getSimpleName();

    public static SSLSocketFactory createInstance(Context context) {
        try {
            boolean isDevModeEnabled = new AppPreferences(context).isDeveloperModeEnabled();
            KeyStore trustedKeyStore = null;
            if (isDevModeEnabled) {
                trustedKeyStore = Utils.loadKeyStore(context, R.raw.hub_manufacturing_certs_dev, "BKS", "<KEYSTORE_PASSWORD>");
            } else {
                trustedKeyStore = Utils.loadKeyStore(context, R.raw.hub_manufacturing_certs_prod, "BKS", "<KEYSTORE_PASSWORD>");
            }
            SSLContext sslContext = SSLContext.getInstance(SSL_CONTEXT_TYPE);
            ViveTrustManager customTrustManager = new ViveTrustManager(trustedKeyStore);
            // Passing null key managers means sockets from this factory present no client
            // certificate, and the custom trust manager is the only one supplied.
            sslContext.init(null, new TrustManager[] {customTrustManager}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception exception) {
            ViveLog.e(TAG, "Error initializing ssl context: "+ exception.getMessage());
            throw new RuntimeException(exception);
        }
    }
}
