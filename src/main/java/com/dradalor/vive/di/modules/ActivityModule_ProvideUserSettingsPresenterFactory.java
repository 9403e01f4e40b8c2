/*
 * Lets Dagger obtain the user-settings presenter. The factory combines an ActivityModule with a
 * provider of the concrete UserSettingsPresenter. get() runs the provided presenter through
 * ActivityModule.provideUserSettingsPresenter and returns it as UserSettingsContract.Presenter
 * only if it is not null.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.settings.UserSettingsContract;
import com.dradalor.vive.ui.settings.UserSettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideUserSettingsPresenterFactory
        implements Factory<UserSettingsContract.Presenter<UserSettingsContract.View>> {
    private final ActivityModule module;
    private final Provider<UserSettingsPresenter<UserSettingsContract.View>> presenterProvider;

    /**
     * No argument is checked here, so a null module fails on the first get().
     */
    public ActivityModule_ProvideUserSettingsPresenterFactory(ActivityModule module, Provider<UserSettingsPresenter<UserSettingsContract.View>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public UserSettingsContract.Presenter<UserSettingsContract.View> get() {
        // Each call asks the provider again, so whether presenters are shared is up to that
        // provider.
        return provideUserSettingsPresenter(module, presenterProvider.get());
    }

    public static ActivityModule_ProvideUserSettingsPresenterFactory
    create(ActivityModule module, Provider<UserSettingsPresenter<UserSettingsContract.View>> presenterProvider) {
        return new ActivityModule_ProvideUserSettingsPresenterFactory(module, presenterProvider);
    }

    public static UserSettingsContract.Presenter<UserSettingsContract.View>
    provideUserSettingsPresenter(ActivityModule instance, UserSettingsPresenter<UserSettingsContract.View> presenter) {
        // A module method returning null produces a NullPointerException with this message instead
        // of a null presenter.
        return Preconditions.checkNotNull(instance.provideUserSettingsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
