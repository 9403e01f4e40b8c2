/*
 * Presenter for the existing-user step. It defines no methods of its own and only holds
 * account-related collaborators built at construction.
 */
package com.dradalor.vive.ui.createAccount.existingUser;

import android.accounts.AccountManager;
import android.content.Context;

import com.dradalor.vive.core.IAccountInteractor;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

public class ExistingUserSignInPresenter<V extends ExistingUserSignInContract.View> extends
    BasePresenter<V> implements ExistingUserSignInContract.Presenter<V> {

  private static final String TAG = ExistingUserSignInPresenter.class.getSimpleName();
  private IAccountInteractor mAccountInteractor;
  private AccountManager mAccountManager;
  private AuthPreferences mAuthPreferences;
  private Context mContext;

  @Inject
  public ExistingUserSignInPresenter(@ApplicationContext Context context, IAccountInteractor accountInteractor) {
    this.mContext = context;
    mAccountManager = AccountManager.get(context);
    this.mAccountInteractor =  accountInteractor;
    mAuthPreferences = new AuthPreferences(mContext);
  }


}
