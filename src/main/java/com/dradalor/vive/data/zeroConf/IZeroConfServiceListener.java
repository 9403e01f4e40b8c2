/*
 * Callback pair for when a discovered network service appears or goes away.
 */
package com.dradalor.vive.data.zeroConf;

public interface IZeroConfServiceListener {
    void onServiceFound(ZeroConfServiceInfo serviceInfo);
    void onServiceLost(ZeroConfServiceInfo serviceInfo);
}
