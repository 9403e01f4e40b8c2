/*
 * Checks whether backup data is synced while showing a modal, non-cancelable progress spinner,
 * then hands the answer to a SyncCheckReceiverCallback. AsyncTask calls onPreExecute on the UI
 * thread to show the dialog, doInBackground on a worker thread to ask the IProjectInteractor, and
 * onPostExecute on the UI thread to dismiss the dialog and notify the callback. The dialog field
 * links the first and last steps, and the String arguments passed to execute play no part.
 */
package com.dradalor.vive.data.network.vive.providers;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;

import com.dradalor.vive.R;
import com.dradalor.vive.core.IProjectInteractor;

import io.reactivex.annotations.NonNull;

public class LongSyncCheckAsyncTask extends AsyncTask<String, Void, Boolean>
{
   @NonNull
   private Context mContext;
   private ProgressDialog mProgressDialog;

   @NonNull
   private SyncCheckReceiverCallback mCallback;
   @NonNull
   private IProjectInteractor mProjectInteractor;

   public LongSyncCheckAsyncTask(@NonNull Context context, @NonNull IProjectInteractor projectInteractor, @NonNull SyncCheckReceiverCallback callback)
   {
      mContext = context;
      mCallback = callback;
      mProjectInteractor = projectInteractor;
   }

   @Override
   protected Boolean doInBackground(String... strings)
   {
      // Runs off the UI thread; its Boolean is delivered unchanged to onPostExecute.
      return mProjectInteractor.isBackUpSynced();
   }

   @Override
   protected void onPostExecute(Boolean isSynced)
   {
      if (mProgressDialog != null)
         mProgressDialog.dismiss();

      // The callback is null-checked here even though it is annotated NonNull, so a missing
      // callback only dismisses the dialog.
      if (mCallback!= null)
         mCallback.onSyncCheckComplete(isSynced);
   }

   @Override
   protected void onPreExecute()
   {
      // Shown with no title or message, indeterminate false and cancelable false; the window and
      // content view can be changed only after show() has created them.
      mProgressDialog = ProgressDialog.show(mContext, null, null, false, false);
      mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      mProgressDialog.setContentView(R.layout.progress_bar);
   }
}
