/*
 * No-argument callback that FileDownloadCompletionHandler runs once for a completed download id.
 */
package com.dradalor.vive.ui.webUI;

public interface ReceiverCallback {
    void execute();
}
