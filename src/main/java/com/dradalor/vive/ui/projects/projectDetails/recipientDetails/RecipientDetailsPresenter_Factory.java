/*
 * Builds RecipientDetailsPresenter instances for injection. Each call to get pulls an Activity
 * from the stored Provider and passes it to newInstance, so every get returns a new presenter.
 * create wraps a Provider in a factory, and newInstance builds a presenter directly when an
 * Activity is already at hand.
 */
package com.dradalor.vive.ui.projects.projectDetails.recipientDetails;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipientDetailsPresenter_Factory<V extends RecipientDetailsContract.View> implements Factory<RecipientDetailsPresenter<V>> {
  private final Provider<Activity> activityProvider;

  public RecipientDetailsPresenter_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RecipientDetailsPresenter<V> get() {
    return newInstance(activityProvider.get());
  }

  public static <V extends RecipientDetailsContract.View> RecipientDetailsPresenter_Factory<V> create(
      Provider<Activity> activityProvider) {
    return new RecipientDetailsPresenter_Factory<V>(activityProvider);
  }

  public static <V extends RecipientDetailsContract.View> RecipientDetailsPresenter<V> newInstance(
      Activity activity) {
    return new RecipientDetailsPresenter<V>(activity);
  }
}
