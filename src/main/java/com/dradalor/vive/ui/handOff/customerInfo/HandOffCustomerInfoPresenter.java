/*
 * Presenter bound to the customer-info view through BasePresenter; its injectable no-argument
 * constructor lets the injector build it without other dependencies.
 */
package com.dradalor.vive.ui.handOff.customerInfo;

import android.view.View;

import com.dradalor.vive.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class HandOffCustomerInfoPresenter<V extends HandOffCustomerInfoContract.View>
        extends BasePresenter<V> implements HandOffCustomerInfoContract.Presenter<V> {

    private List<View> mCustomerList;

    @Inject
    public HandOffCustomerInfoPresenter() {
    }

    @Override
    public void validateCustomerInfo() {

    }
}
