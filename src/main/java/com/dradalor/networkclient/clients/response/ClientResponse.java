package com.dradalor.networkclient.clients.response;

/**
 * User {@link ClientResponse} to provide generic response across all clients
 */
public class ClientResponse {

    /**
     * Holds the raw response body as text; it stays null until set.
     */
    private String mResponse;

    public String getResponse() {
        return mResponse;
    }

    public void setResponse(String mResponse) {
        this.mResponse = mResponse;
    }
}
