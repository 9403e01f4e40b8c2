package com.dradalor.vive.data.base.network;

/**
 * Supplies the value of the Authorization header for one kind of token (user or app); the
 * network providers ask it on every send, so a refreshed token is picked up without rebuilding them.
 */
public interface IAccessInfoProvider {

    /**
     * @return the header value (e.g. "Bearer ..."), or null/empty when no token is held, in which
     * case the request goes out without an Authorization header.
     */
    String getAccessToken();
}
