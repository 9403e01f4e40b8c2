/*
 * Socket settings plus a key store that stays null unless setKeyStore is called.
 */
package com.dradalor.networkclient.clients.connectionparams;

import androidx.annotation.Nullable;

import java.security.KeyStore;

public class TLSConnectionParams extends SocketConnectionParam {
    private KeyStore mKeyStore = null;

    public void setKeyStore(KeyStore keyStore) {
        mKeyStore = keyStore;
    }

    @Nullable
    public KeyStore getKeyStore() {
        return mKeyStore;
    }
}
