package com.dradalor.vive.ui.settings.help.faq;

import dagger.internal.Factory;

/**
 * This class can be used directly or via Dagger. To access an instance of this class via Dagger,
 * use {@code @Inject FAQPresenter<V>}. The injected constructor will be invoked to create the
 * instance.
 */
public final class FAQPresenter_Factory<V extends FAQContract.View>
    implements Factory<FAQPresenter<V>> {
  /**
   * Every get builds a new presenter, so there is no scoping at this level.
   */
  @Override
  public FAQPresenter<V> get() {
    return newInstance();
  }

  /**
   * One raw singleton serves every V, which is fine because the factory is stateless.
   */
  public static <V extends FAQContract.View> FAQPresenter_Factory<V> create() {
    return InstanceHolder.INSTANCE;
  }

  public static <V extends FAQContract.View> FAQPresenter<V> newInstance() {
    return new FAQPresenter<V>();
  }

  /**
   * The holder pattern gives lazy, thread-safe creation of the singleton.
   */
  private static final class InstanceHolder {
    private static final FAQPresenter_Factory INSTANCE = new FAQPresenter_Factory<>();
  }
}
