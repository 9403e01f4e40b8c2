/*
 * Callback interface taking a download request's result as its only argument.
 */
package com.dradalor.vive.ui.webUI;

import com.dradalor.vive.data.network.vive.providers.DownloadFileAsyncTask;

public interface DownloadReceiverCallback {
    void execute(DownloadFileAsyncTask.DownloadRequestResult result);
}
