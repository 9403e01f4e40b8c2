/*
 * Adapts a provider of CreateAccountPresenter into a CreateAccountContract.Presenter binding. Each
 * get() passes a presenter from the Provider through ActivityModule and returns the result after
 * checking it for null.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.createAccount.CreateAccountContract;
import com.dradalor.vive.ui.createAccount.CreateAccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCreateAccountPresenterFactory implements Factory<CreateAccountContract.Presenter<CreateAccountContract.View>> {
    private final ActivityModule module;

    /**
     * Called once per get(); this factory does not remember what it returned before.
     */
    private final Provider<CreateAccountPresenter<CreateAccountContract.View>> presenterProvider;

    public ActivityModule_ProvideCreateAccountPresenterFactory(ActivityModule module, Provider<CreateAccountPresenter<CreateAccountContract.View>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public CreateAccountContract.Presenter<CreateAccountContract.View> get() {
        // A failure while obtaining the presenter propagates from here before the module method is
        // called.
        return provideCreateAccountPresenter(module, presenterProvider.get());
    }

    public static ActivityModule_ProvideCreateAccountPresenterFactory create(ActivityModule module, Provider<CreateAccountPresenter<CreateAccountContract.View>> presenterProvider) {
        return new ActivityModule_ProvideCreateAccountPresenterFactory(module, presenterProvider);
    }

    /**
     * Proxies  {@link ActivityModule#provideCreateAccountPresenter(CreateAccountPresenter<V>)}.
     */
    public static CreateAccountContract.Presenter<CreateAccountContract.View> provideCreateAccountPresenter(ActivityModule instance, CreateAccountPresenter<CreateAccountContract.View> presenter) {
        // A null from the module is turned into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideCreateAccountPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
