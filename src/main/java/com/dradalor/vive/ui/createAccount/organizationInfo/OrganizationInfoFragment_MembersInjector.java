/*
 * Fills the fragment's injected fields from three providers: the base fragment's AppPreferences,
 * then the presenter, then the validation handler. injectMembers calls get() on each provider at
 * injection time and assigns the results straight to the fields. This is why the fragment's
 * mPresenter and mValidationHandler are not private and sit in this package. The static inject
 * methods can also set a single field on their own.
 */
package com.dradalor.vive.ui.createAccount.organizationInfo;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;
import com.dradalor.vive.ui.base.ValidationHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OrganizationInfoFragment_MembersInjector implements MembersInjector<OrganizationInfoFragment> {
    private final Provider<AppPreferences> mAppPreferencesProvider;
    private final Provider<OrganizationInfoContract.Presenter<OrganizationInfoContract.View>> mPresenterProvider;
    private final Provider<ValidationHandler> mValidationHandlerProvider;

    public OrganizationInfoFragment_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider, Provider<OrganizationInfoContract.Presenter<OrganizationInfoContract.View>> mPresenterProvider, Provider<ValidationHandler> mValidationHandlerProvider) {
        this.mAppPreferencesProvider = mAppPreferencesProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mValidationHandlerProvider = mValidationHandlerProvider;
    }

    /**
     * Static factory that does the same as the constructor, keeping the providers for later
     * injectMembers calls.
     */
    public static MembersInjector<OrganizationInfoFragment> create(Provider<AppPreferences> mAppPreferencesProvider, Provider<OrganizationInfoContract.Presenter<OrganizationInfoContract.View>> mPresenterProvider, Provider<ValidationHandler> mValidationHandlerProvider) {
        return new OrganizationInfoFragment_MembersInjector(mAppPreferencesProvider, mPresenterProvider, mValidationHandlerProvider);
    }

    @Override
    public void injectMembers(OrganizationInfoFragment instance) {
        // The base class field is set through the base class's own injector before this class's
        // two fields.
        BaseFragment_MembersInjector.injectMAppPreferences(instance, this.mAppPreferencesProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMValidationHandler(instance, mValidationHandlerProvider.get());
    }

    /**
     * The annotation names the fragment field this method assigns.
     */
    @InjectedFieldSignature("com.dradalor.vive.ui.createAccount.organizationInfo.OrganizationInfoFragment.mPresenter")
    public static void injectMPresenter(OrganizationInfoFragment instance, OrganizationInfoContract.Presenter<OrganizationInfoContract.View> mPresenter) {
        instance.mPresenter = mPresenter;
    }

    @InjectedFieldSignature("com.dradalor.vive.ui.createAccount.organizationInfo.OrganizationInfoFragment.mValidationHandler")
    public static void injectMValidationHandler(OrganizationInfoFragment instance, ValidationHandler mValidationHandler) {
        instance.mValidationHandler = mValidationHandler;
    }
}
