/*
 * Builds the profile-info presenter for Dagger. get() fetches a ProfileInfoPresenter from the
 * stored provider and hands it to ActivityModule.provideProfileInfoPresenter, then returns that
 * result, typed as the contract presenter, after a non-null check.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.createAccount.profileInfo.ProfileInfoContract;
import com.dradalor.vive.ui.createAccount.profileInfo.ProfileInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideProfileInfoPresenterFactory implements Factory<ProfileInfoContract.Presenter<ProfileInfoContract.View>> {
    private final ActivityModule module;

    private final Provider<ProfileInfoPresenter<ProfileInfoContract.View>> presenterProvider;

    /**
     * Neither argument is checked here, so a null module or provider fails only when get() first
     * runs.
     */
    public ActivityModule_ProvideProfileInfoPresenterFactory(ActivityModule module,
                                                             Provider<ProfileInfoPresenter<ProfileInfoContract.View>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ProfileInfoContract.Presenter<ProfileInfoContract.View> get() {
        return provideProfileInfoPresenter(module, presenterProvider.get());
    }

    public static ActivityModule_ProvideProfileInfoPresenterFactory create(
            ActivityModule module, Provider<ProfileInfoPresenter<ProfileInfoContract.View>> presenterProvider) {
        return new ActivityModule_ProvideProfileInfoPresenterFactory(module, presenterProvider);
    }

    /**
     * Being static, this lets a caller that holds a module and a ready presenter use the same
     * null-checked provision without a factory. A null module result raises a
     * NullPointerException.
     */
    public static ProfileInfoContract.Presenter<ProfileInfoContract.View> provideProfileInfoPresenter(ActivityModule instance, ProfileInfoPresenter<ProfileInfoContract.View> presenter) {
        return Preconditions.checkNotNull(instance.provideProfileInfoPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
