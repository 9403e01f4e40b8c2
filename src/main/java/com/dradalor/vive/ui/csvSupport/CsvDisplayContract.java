/*
 * Pairs the CSV screen's view and presenter. The presenter loads a named file and can email it,
 * and the view receives the loaded rows as one string.
 */
package com.dradalor.vive.ui.csvSupport;

import com.dradalor.vive.ui.base.BaseContract;

import java.io.IOException;

public interface CsvDisplayContract {

    interface View extends BaseContract.View {

        void displayLogs(String logs);
    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {
        void emailFile() throws IOException;
        void loadCSVFile(String fileName);
    }
}
