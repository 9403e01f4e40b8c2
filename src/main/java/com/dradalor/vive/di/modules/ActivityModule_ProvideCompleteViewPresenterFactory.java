/*
 * Turns a provider of CompleteViewPresenter into a source of CompleteViewContract.Presenter for
 * Dagger. Each get() feeds a freshly obtained presenter through ActivityModule and null-checks the
 * returned value.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.hubDetails.completeView.CompleteViewContract;
import com.dradalor.vive.ui.projects.hubDetails.completeView.CompleteViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCompleteViewPresenterFactory implements Factory<CompleteViewContract.Presenter<CompleteViewContract.View>> {
    private final ActivityModule module;

    /**
     * Queried on each get(); this factory holds no presenter of its own.
     */
    private final Provider<CompleteViewPresenter<CompleteViewContract.View>> presenterProvider;

    public ActivityModule_ProvideCompleteViewPresenterFactory(ActivityModule module, Provider<CompleteViewPresenter<CompleteViewContract.View>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public CompleteViewContract.Presenter<CompleteViewContract.View> get() {
        // The concrete presenter is widened to the contract type only by the module method's
        // declared return type.
        return provideCompleteViewPresenter(module, presenterProvider.get());
    }

    public static ActivityModule_ProvideCompleteViewPresenterFactory create(ActivityModule module, Provider<CompleteViewPresenter<CompleteViewContract.View>> presenterProvider) {
        return new ActivityModule_ProvideCompleteViewPresenterFactory(module, presenterProvider);
    }

    /**
     * Proxies  {@link ActivityModule#provideCompleteViewPresenter(CompleteViewPresenter<V>)}.
     */
    public static CompleteViewContract.Presenter<CompleteViewContract.View> provideCompleteViewPresenter(ActivityModule instance, CompleteViewPresenter<CompleteViewContract.View> presenter) {
        // Throws NullPointerException with the given message if the module method yields null.
        return Preconditions.checkNotNull(instance.provideCompleteViewPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
