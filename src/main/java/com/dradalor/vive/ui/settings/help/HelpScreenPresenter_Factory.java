package com.dradalor.vive.ui.settings.help;

import dagger.internal.Factory;

/**
 * This class can be used directly or via Dagger. To access an instance of this class via Dagger,
 * use {@code @Inject HelpScreenPresenter<V>}. The injected constructor will be invoked to create
 * the instance.
 */
public final class HelpScreenPresenter_Factory<V extends HelpScreenContract.View>
    implements Factory<HelpScreenPresenter<V>> {
  @Override
  public HelpScreenPresenter<V> get() {
    return newInstance();
  }

  /**
   * Hands back one shared, type-erased factory for every V; this is sound because the factory
   * holds no state.
   */
  public static <V extends HelpScreenContract.View> HelpScreenPresenter_Factory<V> create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call builds a new presenter, so the factory itself never caches one.
   */
  public static <V extends HelpScreenContract.View> HelpScreenPresenter<V> newInstance() {
    return new HelpScreenPresenter<V>();
  }

  /**
   * The holder class delays creating the singleton until create is first called, and class loading
   * makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final HelpScreenPresenter_Factory INSTANCE =
        new HelpScreenPresenter_Factory<>();
  }
}
