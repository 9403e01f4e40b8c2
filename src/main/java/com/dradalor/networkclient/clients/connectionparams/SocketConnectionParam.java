package com.dradalor.networkclient.clients.connectionparams;

/**
 * This is the connection parameters for client that based on sockets
 */
public class SocketConnectionParam extends ConnectionParams {

	/**
	 * Zero until setPort is called; no range check is made.
	 */
	private int mPort;

	public int getPort() {
		return mPort;
	}

	public void setPort(int port) {
		mPort = port;
	}
}
