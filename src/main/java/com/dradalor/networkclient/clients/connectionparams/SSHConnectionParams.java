/*
 * Mutable SSH settings that add keys, user, passphrase and a host-checking flag to the inherited
 * port, URL and timeout, all filled through setters. Every string field starts null, while strict
 * host checking starts true, so host verification stays on unless it is switched off.
 */
package com.dradalor.networkclient.clients.connectionparams;

import androidx.annotation.Nullable;

/**
 * This is the secure shell connection parameters
 */
public class SSHConnectionParams extends SocketConnectionParam {
	private String mPrivateKey;
    private String mPublicKey;
    private String mUser;
    private String mPassphrase;
    /**
     * Defaults to true; setStrictHostChecking(false) is the only way to turn it off.
     */
    private boolean mStrictHostChecking = true;

    public String getPrivateKey() {
    	return mPrivateKey;
    }

    public void setPrivateKey(String privateKey) {
    	mPrivateKey = privateKey;
    }

    public String getPublicKey() {
    	return mPublicKey;
    }

    public void setPublicKey(@Nullable String publicKey) {
    	mPublicKey = publicKey;
    }

    public String getUser() {
    	return mUser;
    }

    public void setUser(String user) {
    	mUser = user;
    }

    public String getPassphrase() {
        return mPassphrase;
    }

    public void setPassphrase(String passphrase) {
        mPassphrase = passphrase;
    }

    public boolean isStrictHostChecking() {
        return mStrictHostChecking;
    }

    public void setStrictHostChecking(boolean strictHostChecking) {
        mStrictHostChecking = strictHostChecking;
    }
}
