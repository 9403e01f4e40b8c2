/*
 * Pairs the help screen's view and presenter: the presenter handles the back action, and the view
 * performs the navigation.
 */
package com.dradalor.vive.ui.settings.help;

import com.dradalor.vive.ui.base.BaseContract;

public interface HelpScreenContract extends BaseContract {


    interface Presenter<V extends HelpScreenContract.View> extends BaseContract.Presenter<V> {
        void onBackButtonPressed();

    }

    interface View extends BaseContract.View {

        void navigateToPrevScreen();
    }
}
