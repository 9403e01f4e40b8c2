/*
 * Supplies ReportUnavailablePresenter instances. One shared factory object serves every type
 * argument V, and each get call builds a new presenter, because the presenter has no dependencies
 * to pass in.
 */
package com.dradalor.vive.ui.projects.projectDetails.cloudOptOut;

import com.dradalor.vive.ui.projects.projectDetails.cloudOptOut.ReportUnavailableContract.View;

import dagger.internal.Factory;

public final class ReportUnavailablePresenter_Factory<V extends View> implements Factory<ReportUnavailablePresenter<V>> {
  @Override
  public ReportUnavailablePresenter<V> get(){
    return newInstance();
  }

  @SuppressWarnings("unchecked")
  public static <V extends View> ReportUnavailablePresenter_Factory<V> create() {
    return InstanceHolder.INSTANCE;
  }

  public static <V extends View> ReportUnavailablePresenter<V> newInstance() {
    return new ReportUnavailablePresenter<V>();
  }

  /**
   * The holder class is initialized on the first use of create, which yields a single lazily built
   * factory; its raw type lets create cast it to any V.
   */
  private static final class InstanceHolder {
    private static final ReportUnavailablePresenter_Factory INSTANCE = new ReportUnavailablePresenter_Factory();
  }
}
