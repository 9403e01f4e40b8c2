/*
 * Presenter for the FAQ list that adds nothing to the base presenter and exists so that a
 * presenter can be injected.
 */
package com.dradalor.vive.ui.settings.help.faq;

import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

public class FAQPresenter<V extends FAQContract.View> extends BasePresenter<V>
        implements FAQContract.Presenter<V> {


    @Inject
    public FAQPresenter() {
    }
}
