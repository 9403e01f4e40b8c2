/*
 * Defines the customer-info view and presenter pair; the presenter adds one validation call to the
 * base presenter contract.
 */
package com.dradalor.vive.ui.handOff.customerInfo;

import com.dradalor.vive.ui.base.BaseContract;

public interface HandOffCustomerInfoContract {
    interface View extends BaseContract.View {
    }

    public interface Presenter<V extends HandOffCustomerInfoContract.View> extends BaseContract.Presenter<V> {
        public void validateCustomerInfo();
    }

}
