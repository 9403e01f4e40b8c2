/*
 * Provides the report-unavailable presenter to Dagger. The factory stores an ActivityModule and a
 * provider of the concrete ReportUnavailablePresenter. get() asks the provider for a presenter,
 * passes it to ActivityModule.provideReportUnavailablePresenter and returns that value as the
 * contract presenter, while a null value stops the call with a NullPointerException.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.projectDetails.cloudOptOut.ReportUnavailableContract;
import com.dradalor.vive.ui.projects.projectDetails.cloudOptOut.ReportUnavailablePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideReportUnavailablePresenterFactory implements Factory<ReportUnavailableContract.Presenter<ReportUnavailableContract.View>> {
    private final ActivityModule module;

    /**
     * This provider is not read until get(), so building the factory creates no presenter.
     */
    private final Provider<ReportUnavailablePresenter<ReportUnavailableContract.View>> presenterProvider;

    public ActivityModule_ProvideReportUnavailablePresenterFactory(
            ActivityModule module,
            Provider<ReportUnavailablePresenter<ReportUnavailableContract.View>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ReportUnavailableContract.Presenter<ReportUnavailableContract.View> get() {
        // The provider runs before the module method, so a provider error is raised before the
        // module method is called.
        return provideReportUnavailablePresenter(module, presenterProvider.get());
    }

    public static ActivityModule_ProvideReportUnavailablePresenterFactory create(
            ActivityModule module,
            Provider<ReportUnavailablePresenter<ReportUnavailableContract.View>> presenterProvider) {
        return new ActivityModule_ProvideReportUnavailablePresenterFactory(module, presenterProvider);
    }

    /**
     * Usable without a factory instance when the caller already has both the module and a
     * presenter.
     */
    public static
    ReportUnavailableContract.Presenter<ReportUnavailableContract.View> provideReportUnavailablePresenter(
            ActivityModule instance,
            ReportUnavailablePresenter<ReportUnavailableContract.View> presenter) {
        // A null from the module is turned into a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideReportUnavailablePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
