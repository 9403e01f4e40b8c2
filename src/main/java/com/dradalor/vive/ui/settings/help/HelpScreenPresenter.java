/*
 * Presenter for the help screen whose only action passes a back press on to the attached view's
 * navigateToPrevScreen.
 */
package com.dradalor.vive.ui.settings.help;

import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

/*
* Help Screen Presenter Layer
* */
public class HelpScreenPresenter<V extends HelpScreenContract.View> extends BasePresenter<V>
        implements HelpScreenContract.Presenter<V> {
    @Inject
    public HelpScreenPresenter() {
    }

    @Override
    public void onBackButtonPressed() {
        mView.navigateToPrevScreen();
    }
}
