/*
 * Supplies the password-info presenter to Dagger. It takes a concrete PasswordInfoPresenter from
 * its provider and passes it through ActivityModule.providePasswordInfoPresenter, which decides
 * what is exposed as the contract-typed presenter. A null result from the module is rejected
 * rather than handed out.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.createAccount.passwordInfo.PasswordInfoContract;
import com.dradalor.vive.ui.createAccount.passwordInfo.PasswordInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidePasswordInfoPresenterFactory implements Factory<PasswordInfoContract.Presenter<PasswordInfoContract.View>> {
    private final ActivityModule module;

    private final Provider<PasswordInfoPresenter<PasswordInfoContract.View>> presenterProvider;

    public ActivityModule_ProvidePasswordInfoPresenterFactory(ActivityModule module, Provider<PasswordInfoPresenter<PasswordInfoContract.View>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public PasswordInfoContract.Presenter<PasswordInfoContract.View> get() {
        // The provider is asked for a presenter on every call, so whether callers share one
        // instance depends on that provider, not on this factory.
        return providePasswordInfoPresenter(module, presenterProvider.get());
    }

    public static ActivityModule_ProvidePasswordInfoPresenterFactory create(ActivityModule module, Provider<PasswordInfoPresenter<PasswordInfoContract.View>> presenterProvider) {
        return new ActivityModule_ProvidePasswordInfoPresenterFactory(module, presenterProvider);
    }

    public static PasswordInfoContract.Presenter<PasswordInfoContract.View> providePasswordInfoPresenter(ActivityModule instance, PasswordInfoPresenter<PasswordInfoContract.View> presenter) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.providePasswordInfoPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
