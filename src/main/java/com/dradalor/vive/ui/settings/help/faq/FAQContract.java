/*
 * Empty view and presenter pair for the FAQ list, which adds nothing beyond the base contract.
 */
package com.dradalor.vive.ui.settings.help.faq;

import com.dradalor.vive.ui.base.BaseContract;

public interface FAQContract extends BaseContract {

    interface View extends BaseContract.View {

    }

    interface Presenter<V extends FAQContract.View> extends BaseContract.Presenter<V> {

    }
}
