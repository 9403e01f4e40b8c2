/*
 * The view exposes its activity and can launch the sign-in screen; the presenter adds nothing to
 * the base contract.
 */
package com.dradalor.vive.ui.createAccount.existingUser;

import android.app.Activity;

import com.dradalor.vive.ui.base.BaseContract;

public interface ExistingUserSignInContract {

  interface View extends BaseContract.View {

     Activity getActivity();

     void startChromeCustomTabSignInActivity();
  }

  interface Presenter<V extends View> extends BaseContract.Presenter<V> {


  }
}
