/*
 * Builds the web UI presenter for injection by taking a WebUIPresenter from the provider and
 * passing it through ActivityModule.provideWebUIPresenter. The result is typed as
 * WebUIContract.Presenter. A null result is rejected before it is returned.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.webUI.WebUIContract;
import com.dradalor.vive.ui.webUI.WebUIPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideWebUIPresenterFactory
  implements Factory<WebUIContract.Presenter<WebUIContract.View>>
{
  private final ActivityModule module;
  private final Provider<WebUIPresenter<WebUIContract.View>> presenterProvider;
  
  public ActivityModule_ProvideWebUIPresenterFactory(ActivityModule module, Provider<WebUIPresenter<WebUIContract.View>> presenterProvider)
  {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }
  
  @Override
  public WebUIContract.Presenter<WebUIContract.View> get()
  {
    // The concrete presenter comes from the provider at call time. The module's method determines
    // the returned object.
    return provideWebUIPresenter(this.module, this.presenterProvider.get());
  }
  
  public static ActivityModule_ProvideWebUIPresenterFactory create(ActivityModule module, Provider<WebUIPresenter<WebUIContract.View>> presenterProvider)
  {
    return new ActivityModule_ProvideWebUIPresenterFactory(module, presenterProvider);
  }
  
  public static WebUIContract.Presenter<WebUIContract.View> provideWebUIPresenter(ActivityModule instance, WebUIPresenter<WebUIContract.View> presenter)
  {
    // checkNotNull converts a null module result into NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWebUIPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
