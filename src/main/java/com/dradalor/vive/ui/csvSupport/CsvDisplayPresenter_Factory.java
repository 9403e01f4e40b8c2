/*
 * Builds CsvDisplayPresenter instances for injection, taking the Activity from a provider. create
 * builds the factory and newInstance builds a presenter directly from a given Activity.
 */
package com.dradalor.vive.ui.csvSupport;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CsvDisplayPresenter_Factory<V extends CsvDisplayContract.View> implements Factory<CsvDisplayPresenter<V>> {
  private final Provider<Activity> activityProvider;

  public CsvDisplayPresenter_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CsvDisplayPresenter<V> get() {
    // Each get creates a new presenter and fetches the activity from the provider at that moment.
    return newInstance(activityProvider.get());
  }

  public static <V extends CsvDisplayContract.View> CsvDisplayPresenter_Factory<V> create(
      Provider<Activity> activityProvider) {
    return new CsvDisplayPresenter_Factory<>(activityProvider);
  }

  public static <V extends CsvDisplayContract.View> CsvDisplayPresenter<V> newInstance(
      Activity context) {
    return new CsvDisplayPresenter<>(context);
  }
}
