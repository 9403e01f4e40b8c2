/*
 * Lets Dagger obtain the unnamed IAccessInfoProvider by calling
 * ApplicationModule.provideAccessInfoProvider on the stored module. Because this factory needs no
 * other dependencies, it holds only the module.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.data.base.network.IAccessInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAccessInfoProviderFactory
  implements Factory<IAccessInfoProvider>
{
  private final ApplicationModule module;
  
  public ApplicationModule_ProvideAccessInfoProviderFactory(ApplicationModule module)
  {
    this.module = module;
  }
  
  @Override
  public IAccessInfoProvider get()
  {
    return provideAccessInfoProvider(this.module);
  }
  
  public static ApplicationModule_ProvideAccessInfoProviderFactory create(ApplicationModule module)
  {
    return new ApplicationModule_ProvideAccessInfoProviderFactory(module);
  }
  
  public static IAccessInfoProvider provideAccessInfoProvider(ApplicationModule instance)
  {
    // A null result from the module raises NullPointerException with this message. Any caching for
    // the @Singleton scope happens outside this factory.
    return Preconditions.checkNotNull(instance.provideAccessInfoProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
