/*
 * Builds EditProfileWebPresenter instances for Dagger from a Context provider and an Activity
 * provider. get draws one value from each and passes them to newInstance, which calls the
 * constructor with the Context first and the Activity second. create only stores the two
 * providers.
 */
package com.dradalor.vive.ui.myProfile;

import android.app.Activity;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileWebPresenter_Factory<V extends EditProfileWebContract.View>
    implements Factory<EditProfileWebPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  public EditProfileWebPresenter_Factory(Provider<Context> contextProvider,
      Provider<Activity> activityProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public EditProfileWebPresenter<V> get() {
    return newInstance(contextProvider.get(), activityProvider.get());
  }

  public static <V extends EditProfileWebContract.View> EditProfileWebPresenter_Factory<V> create(
      Provider<Context> contextProvider, Provider<Activity> activityProvider) {
    return new EditProfileWebPresenter_Factory<V>(contextProvider, activityProvider);
  }

  public static <V extends EditProfileWebContract.View> EditProfileWebPresenter<V> newInstance(
      Context context, Activity activity) {
    return new EditProfileWebPresenter<V>(context, activity);
  }
}
