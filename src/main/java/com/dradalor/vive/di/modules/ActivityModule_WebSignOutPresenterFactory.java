/*
 * Provides the web sign-out presenter. get() takes a WebSignOutPresenter from the provider and
 * passes it to ActivityModule.webSignOutPresenter, which yields the WebSignOutContract.Presenter
 * that callers receive. The module's result is null-checked before being returned.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.settings.logout.WebSignOutContract;
import com.dradalor.vive.ui.settings.logout.WebSignOutPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_WebSignOutPresenterFactory
  implements Factory<WebSignOutContract.Presenter<WebSignOutContract.View>>
{
  private final ActivityModule module;
  private final Provider<WebSignOutPresenter<WebSignOutContract.View>> presenterProvider;
  
  public ActivityModule_WebSignOutPresenterFactory(ActivityModule module, Provider<WebSignOutPresenter<WebSignOutContract.View>> presenterProvider)
  {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }
  
  @Override
  public WebSignOutContract.Presenter<WebSignOutContract.View> get()
  {
    // The provider supplies the concrete presenter anew on each call, and the module method shapes
    // the return value.
    return webSignOutPresenter(this.module, this.presenterProvider.get());
  }
  
  public static ActivityModule_WebSignOutPresenterFactory create(ActivityModule module, Provider<WebSignOutPresenter<WebSignOutContract.View>> presenterProvider)
  {
    return new ActivityModule_WebSignOutPresenterFactory(module, presenterProvider);
  }
  
  public static WebSignOutContract.Presenter<WebSignOutContract.View> webSignOutPresenter(ActivityModule instance, WebSignOutPresenter<WebSignOutContract.View> presenter)
  {
    // Rejects a null module result with NullPointerException carrying this message, so injected
    // fields never hold null.
    return Preconditions.checkNotNull(instance.webSignOutPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
