/*
 * Callback that carries the whole text of an asset file back to whoever started the read.
 */
package com.dradalor.vive.data.network.vive.providers;

/**
 * Receives the text of an asset file that {@link ReadFileFromAssetAsyncTask} read, on the main thread.
 */
public interface ReadFileCallback {
    void onReadFileComplete(StringBuilder result);
}
