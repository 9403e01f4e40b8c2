/*
 * Downloads one file over HTTPS into a given directory and reports the outcome to a
 * DownloadReceiverCallback. DownloadRequestParams supplies the URL, target directory, file name,
 * request headers and whether to show a progress dialog. doInBackground opens the connection and
 * can install ViveSSLSocketFactory and ViveHostNameVerifier. It sends the headers and streams the
 * body to disk only on HTTP 200, then wraps either the response code and header fields or the
 * exception text in a DownloadRequestResult. While reading, readFile publishes percentages that
 * onProgressUpdate shows by switching the dialog from indeterminate to a 0 to 100 bar.
 */
package com.dradalor.vive.data.network.vive.providers;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.ui.webUI.DownloadReceiverCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class DownloadFileAsyncTask extends
        AsyncTask<Void, Integer, DownloadFileAsyncTask.DownloadRequestResult> {
    private static final String TAG = DownloadFileAsyncTask.class.getSimpleName();

    private DownloadRequestParams mRequestParams;
    private DownloadReceiverCallback mCallback;
    private ProgressDialog mProgressDialog;
    private Context mContext;
    /**
     * Defaults to true. When it is false the custom socket factory and hostname verifier are not
     * installed, and the connection keeps its defaults.
     */
    private boolean mIsHostNameVerified = true;

    public DownloadFileAsyncTask(Context context, DownloadRequestParams requestParams,
                                 DownloadReceiverCallback callback) {
        mContext = context;
        mCallback = callback;
        mRequestParams = requestParams;
    }

    public DownloadFileAsyncTask(Context context, boolean isHostNameVerified,
                                 DownloadRequestParams requestParams,
                                 DownloadReceiverCallback callback) {
        mContext = context;
        mCallback = callback;
        mRequestParams = requestParams;
        mIsHostNameVerified = isHostNameVerified;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is created only when showProgress is set; onProgressUpdate and onPostExecute
        // test the same flag before touching it, because otherwise it is null.
        if (mRequestParams.isShowProgress()) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setMessage(mContext.getString(R.string.downloading_file));
            // It starts indeterminate because the content length is unknown until the server
            // answers.
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
    }

    @Override
    protected DownloadRequestResult doInBackground(Void... params) {
        ViveLog.i(TAG, "doInBackground: request:  " + mRequestParams.toString());
        HttpsURLConnection httpsURLConnection = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            URL url = new URL(mRequestParams.getUrl());
            // A URL whose scheme is not https gives a connection that cannot be cast here; the
            // ClassCastException is caught below and becomes an error result.
            httpsURLConnection = (HttpsURLConnection) url.openConnection();
            if (mIsHostNameVerified) {
                httpsURLConnection.setSSLSocketFactory(ViveSSLSocketFactory.createInstance(mContext));
                httpsURLConnection.setHostnameVerifier(new ViveHostNameVerifier());
            }

            // Every header in the params map is sent. A map replaced by setHeaders(null) throws
            // inside the try, so it also ends as an error result.
            for (String key : mRequestParams.getHeaders().keySet()) {
                httpsURLConnection.setRequestProperty(key, mRequestParams.getHeaders().get(key));
            }

            httpsURLConnection.connect();
            int responseCode = httpsURLConnection.getResponseCode();
            // Only 200 writes a file. Any other code, including 304, returns straight away, and
            // DownloadRequestResult decides whether that counts as success.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // getContentLength returns -1 when the server sends no length; readFile then
                // writes the data without publishing progress.
                int contentLength = httpsURLConnection.getContentLength();
                inputStream = httpsURLConnection.getInputStream();
                // The target file is opened only after a 200 arrives, so other responses leave any
                // existing file alone.
                outputStream = new FileOutputStream(getDownloadFilePath(httpsURLConnection));
                readFile(inputStream, outputStream, contentLength);
            }
            // Header fields are returned for every response code, not only for 200.
            return new DownloadRequestResult(responseCode, httpsURLConnection.getHeaderFields());
        } catch (Exception e) {
            ViveLog.e(TAG, "Download Failed with error :", e);
            // On the exception path the result has response code 0, no header fields and isSuccess
            // false.
            return new DownloadRequestResult(e.toString());
        } finally {
            // Close errors are swallowed so they cannot replace the result the try or catch
            // already returned.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignored) {
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(DownloadRequestResult result) {
        ViveLog.d(TAG, "onPostExecute: result - " + result);
        if (mRequestParams.isShowProgress()) {
            // Safe to dereference because the flag is fixed at construction and onPreExecute
            // created the dialog under it.
            mProgressDialog.dismiss();
        }
        // The callback may be null, in which case the result is only logged.
        if (mCallback != null) {
            mCallback.execute(result);
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        if (mRequestParams.isShowProgress()) {
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(progress[0]);
        }
    }

    private void readFile(InputStream inputStream, OutputStream outputStream, int contentLength)
            throws IOException {
        try {
            // Copies in 4096-byte chunks, so memory use stays fixed whatever the file size.
            byte[] data = new byte[4096];
            long total = 0;
            int count;
            while ((count = inputStream.read(data)) != -1) {
                // Cancellation is checked after each read. On cancel, the bytes already written
                // stay in the file, and AsyncTask calls onCancelled instead of onPostExecute, so
                // the callback is not invoked.
                if (isCancelled()) {
                    inputStream.close();
                    return;
                }
                total += count;
                if (contentLength > 0) {
                    // total is a long, so total * 100 cannot overflow for large files. For
                    // example, 2048 of 8192 bytes gives 204800 / 8192 = 25 percent.
                    publishProgress((int) (total * 100 / contentLength));
                }
                outputStream.write(data, 0, count);
            }
        } catch (IOException ioException) {
            throw ioException;
        }
    }

    /**
     * The path is built only from the params: directory "dir" and file name "a.bin" give
     * "dir/a.bin" on Android. The directory must already exist for FileOutputStream to open it.
     */
    private String getDownloadFilePath(HttpsURLConnection httpURLConnection) {
        String path = mRequestParams.getDownloadPath();
        String fileName = mRequestParams.getFileName();
        return path + File.separator + fileName;
    }

    /**
     * Describes one download. The URL, directory, file name and progress flag are fixed by the
     * constructor, while the headers can change until execution.
     */
    public static class DownloadRequestParams {
        String mUrl, mDownloadPath, mFileName;
        boolean mShowProgress;
        /**
         * Starts as an empty mutable map; addHeader adds to the current map and setHeaders
         * replaces it completely.
         */
        Map<String, String> mHeaders = new HashMap<>();

        public DownloadRequestParams(String url, String downloadPath, String fileName,
                                     boolean showProgress) {
            mUrl = url;
            mDownloadPath = downloadPath;
            mFileName = fileName;
            mShowProgress = showProgress;
        }

        public String getUrl() {
            return mUrl;
        }

        public String getDownloadPath() {
            return mDownloadPath;
        }

        public String getFileName() {
            return mFileName;
        }

        public boolean isShowProgress() {
            return mShowProgress;
        }

        public Map<String, String> getHeaders() {
            return mHeaders;
        }

        public void setHeaders(Map<String, String> headers) {
            mHeaders = headers;
        }

        public void addHeader(@NonNull String key, @NonNull String value) {
            mHeaders.put(key, value);
        }

        /**
         * Logged at the start of doInBackground, so header values appear in the log; mShowProgress
         * is not included.
         */
        @Override
        public String toString() {
            return "DownloadRequestParams{" +
                    "mUrl='" + mUrl + '\'' +
                    ", mDownloadPath='" + mDownloadPath + '\'' +
                    ", mFileName='" + mFileName + '\'' +
                    ", mHeaders=" + mHeaders +
                    '}';
        }
    }

    /**
     * Outcome handed to the callback: either an HTTP response with its code and headers, or an
     * error string from an exception.
     */
    public static class DownloadRequestResult {
        private boolean isSuccess;
        private int responseCode;
        private String error;
        private Map<String, List<String>> headerFields;

        public DownloadRequestResult(int responseCode, Map<String, List<String>> headerFields) {
            this.responseCode = responseCode;
            this.headerFields = headerFields;
            // A 200 writes the file, and a 304 answers If-None-Match for an unchanged file that is
            // kept; every other code fails.
            this.isSuccess = (responseCode == HttpURLConnection.HTTP_OK
                    || responseCode == HttpURLConnection.HTTP_NOT_MODIFIED);
        }

        /**
         * Used only for exceptions; responseCode stays 0 and headerFields stays null, so callers
         * should check isSuccess or getError first.
         */
        public DownloadRequestResult(String error) {
            this.error = error;
            this.isSuccess = false;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public Map<String, List<String>> getHeaderFields() {
            return headerFields;
        }

        public String getError() {
            return error;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        @Override
        public String toString() {
            return "DownloadRequestResult{" +
                    "responseCode='" + responseCode + '\'' +
                    ", headerFields='" + headerFields + '\'' +
                    ", error='" + error + '\'' +
                    ", isSuccess='" + isSuccess + '}';
        }
    }
}
