/*
 * Checks whether all project data is synced while showing a modal progress spinner, then reports
 * the answer to a SyncCheckReceiverCallback. AsyncTask runs onPreExecute on the UI thread to show
 * the dialog, runs doInBackground on a worker thread to ask the IProjectInteractor, and then runs
 * onPostExecute on the UI thread to dismiss the dialog and deliver the result. The dialog field is
 * shared between the first and last steps.
 */
package com.dradalor.vive.data.network.vive.providers;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.dradalor.vive.R;
import com.dradalor.vive.core.IProjectInteractor;

public class CheckAppSyncStatusAsyncTask extends AsyncTask<Void, Void, Boolean>
{
   @NonNull
   private Context mContext;
   private ProgressDialog mProgressDialog;

   @NonNull
   private SyncCheckReceiverCallback mCallback;
   @NonNull
   private IProjectInteractor mProjectInteractor;

   public CheckAppSyncStatusAsyncTask(@NonNull Context context, @NonNull IProjectInteractor projectInteractor, @NonNull SyncCheckReceiverCallback callback)
   {
      mContext = context;
      mCallback = callback;
      mProjectInteractor = projectInteractor;
   }

   @Override
   protected void onPreExecute()
   {
      // The arguments give no title, no message, indeterminate false and cancelable false, so the
      // user cannot dismiss the dialog while the check runs.
      mProgressDialog = ProgressDialog.show(mContext, null, null, false, false);
      // The window exists only after show(), so the background and content view are changed after
      // the dialog is displayed.
      mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      mProgressDialog.setContentView(R.layout.progress_bar);
   }

   @Override
   protected Boolean doInBackground(Void... voids)
   {
      // Runs off the UI thread, so the interactor call must not touch views.
      return mProjectInteractor.isAllDataSynced();
   }

   @Override
   protected void onPostExecute(Boolean isSynced)
   {
      if (mProgressDialog != null)
         mProgressDialog.dismiss();

      //Callback with sync status
      mCallback.onSyncCheckComplete(isSynced);
   }
}
