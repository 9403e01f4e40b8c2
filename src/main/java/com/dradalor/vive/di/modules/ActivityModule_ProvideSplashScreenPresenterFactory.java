/*
 * Supplies the splash-screen presenter. get() fetches a SplashScreenPresenter from
 * presenterProvider and forwards it to ActivityModule.provideSplashScreenPresenter. It returns the
 * module's result as SplashScreenContract.Presenter once checkNotNull has confirmed it is not
 * null.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.splash.SplashScreenContract;
import com.dradalor.vive.ui.splash.SplashScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSplashScreenPresenterFactory
        implements Factory<SplashScreenContract.Presenter<SplashScreenContract.View>> {

    private final ActivityModule module;

    /**
     * Nothing is produced from this provider until get() is called.
     */
    private final Provider<SplashScreenPresenter<SplashScreenContract.View>> presenterProvider;

    public ActivityModule_ProvideSplashScreenPresenterFactory(
            ActivityModule module, Provider<SplashScreenPresenter<SplashScreenContract.View>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public SplashScreenContract.Presenter<SplashScreenContract.View> get() {

        // The provider runs first and the module second, so the module never receives a presenter
        // whose creation threw.
        return provideSplashScreenPresenter(module, presenterProvider.get());
    }

    public static
    ActivityModule_ProvideSplashScreenPresenterFactory create(
            ActivityModule module,
            Provider<SplashScreenPresenter<SplashScreenContract.View>> presenterProvider) {

        return new ActivityModule_ProvideSplashScreenPresenterFactory(module, presenterProvider);
    }

    public static
    SplashScreenContract.Presenter<SplashScreenContract.View> provideSplashScreenPresenter(
            ActivityModule instance, SplashScreenPresenter<SplashScreenContract.View> presenter) {

        // Throws a NullPointerException with the given message if the module returns null;
        // otherwise the value is returned unchanged.
        return Preconditions.checkNotNull(instance.provideSplashScreenPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
