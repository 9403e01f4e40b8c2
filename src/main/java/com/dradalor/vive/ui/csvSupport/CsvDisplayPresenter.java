/*
 * Reads a CSV file from the public downloads directory with OpenCSV, turns each row into a line of
 * text, and hands the whole text to the attached view. The File built by loadCSVFile is kept in
 * mFile, so a later emailFile call sends that same file. Calling emailFile before any load finds
 * no file and only shows a toast and logs an error.
 */
package com.dradalor.vive.ui.csvSupport;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.dradalor.logginglib.LutLog;
import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.utils.UiUtils;
import com.dradalor.vive.utils.Utils;
import com.opencsv.CSVReader;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;

import javax.inject.Inject;

public class CsvDisplayPresenter<V extends CsvDisplayContract.View> extends BasePresenter<V> implements CsvDisplayContract.Presenter<V>{

    private static final String TAG = CsvDisplayPresenter.class.getSimpleName();
    private Context mContext;

    @NonNull
    private File mFile;

    @Inject
    public CsvDisplayPresenter(Activity context) {
        mContext = context;
    }

    @Override
    public void loadCSVFile(String fileName) {
        try {
            mFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
            CSVReader reader = new CSVReader(new FileReader(mFile));
            StringBuilder logs = new StringBuilder();

            try {
                String[] nextLine;
                // readNextSilently returns null at end of file. Each row is written with
                // Arrays.toString, so the fields a and b become "[a, b]", followed by the platform
                // line separator.
                while ((nextLine = reader.readNextSilently()) != null) {
                    logs.append(Arrays.toString(nextLine))
                            .append(System.lineSeparator());
                }
                // The view gets the text only after the whole file has been read. An unopenable
                // file throws from FileReader first and ends in the download-failed toast instead.
                mView.displayLogs(logs.toString());
            } finally {
                // Closing in finally releases the file even when the view call throws.
                reader.close();
            }

        } catch (IOException e) {
            LutLog.e(TAG, e.getMessage());
            UiUtils.showToastLong(mContext, mContext.getResources().getString(R.string.download_failed));
        }


    }

    @Override
    public void emailFile() {
        // Sending needs both an attached view and a file from an earlier load. Otherwise the user
        // sees a file-not-found toast and an error is logged.
        if (isViewAttached() && mFile != null) {
            Utils.sendEmail(mContext, mFile);
        } else {
            UiUtils.showToastLong(mContext, mContext.getResources().getString(R.string.file_not_found));
            LutLog.e(TAG, mContext.getResources().getString(R.string.file_not_found));
        }
    }
}
