/*
 * Loads one asset text file line by line on a background thread and delivers the collected text to
 * a ReadFileCallback. The constructor captures the context, the file name and the callback.
 * doInBackground builds the text, and onPostExecute, which AsyncTask runs on the main thread after
 * it, passes that text on. A cancelled task never reaches the callback.
 */
package com.dradalor.vive.data.network.vive.providers;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a text file from the app's assets (the EULA and open-source texts) off the main thread;
 * a file that cannot be read gives an empty text.
 */
public class ReadFileFromAssetAsyncTask extends AsyncTask<Void, Void, StringBuilder> {

    private static final String TAG = ReadFileFromAssetAsyncTask.class.getSimpleName();

    @NonNull
    private final Context mContext;
    @NonNull
    private final String mFileName;
    @NonNull
    private final ReadFileCallback mCallback;

    public ReadFileFromAssetAsyncTask(@NonNull Context context, @NonNull String fileName, @NonNull ReadFileCallback callback) {
        // The application Context is kept instead of the one passed in, so a task that is still
        // running after an activity closes does not hold on to that activity.
        mContext = context.getApplicationContext();
        mFileName = fileName;
        mCallback = callback;
    }

    @Override
    protected StringBuilder doInBackground(Void... voids) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(mContext.getAssets().open(mFileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators, so each line gets a newline back. A file
                // "a\r\nb" yields "a\nb\n", with a trailing newline even when the file had none.
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            // The builder is returned either way, never null. A missing asset gives an empty
            // builder, and a failure partway through keeps the lines already appended.
            ViveLog.e(TAG, "Cannot read asset " + mFileName + ": " + e.getMessage());
        }
        return text;
    }

    @Override
    protected void onPostExecute(StringBuilder result) {
        mCallback.onReadFileComplete(result);
    }
}
