/*
 * Routes the system's download-complete broadcasts to callbacks keyed by download id. The
 * constructor registers the receiver on the activity, and subscribe stores one callback per id. A
 * matching broadcast runs its callback once and then removes it. onDestroy must be called to
 * unregister the receiver from the activity.
 */
package com.dradalor.vive.ui.webUI;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FileDownloadCompletionHandler {
    private Activity mActivity;
    private Map<Long, ReceiverCallback> mHandlers;

    BroadcastReceiver downloadCompletionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without an id yields -1, which matches nothing unless a callback was
            // subscribed under -1.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (mHandlers.containsKey(downloadId)) {
                mHandlers.get(downloadId).execute();
                // Remove the handler.
                mHandlers.remove(downloadId);
            }
        }
    };

    @Inject
    public FileDownloadCompletionHandler(Activity activity) {
        mActivity = activity;
        mHandlers = new HashMap<>();
        mActivity.registerReceiver(downloadCompletionReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public void onDestroy() {
        // Remove the receiver.
        mActivity.unregisterReceiver(downloadCompletionReceiver);
    }

    /**
     * Subscribing an id again replaces its earlier callback.
     */
    public void subscribe(Long downloadId, ReceiverCallback handler) {
        mHandlers.put(downloadId, handler);
    }
}
