/*
 * Fills the injected fields of a HandOffContactInfoFragment: the AppPreferences field declared on
 * BaseFragment and the fragment's own presenter. Each injectMembers call asks both providers for a
 * value again, so whether a fragment gets a shared presenter or a new one depends on how those
 * providers are bound.
 */
package com.dradalor.vive.ui.handOff.contactInfo;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HandOffContactInfoFragment_MembersInjector
		implements MembersInjector<HandOffContactInfoFragment> {
	private final Provider<AppPreferences> mAppPreferencesProvider;

	private final Provider<HandOffContactInfoContract.Presenter<HandOffContactInfoContract.View>>
			mPresenterProvider;

	public HandOffContactInfoFragment_MembersInjector(
			Provider<AppPreferences> mAppPreferencesProvider,
			Provider<HandOffContactInfoContract.Presenter<HandOffContactInfoContract.View>>
					mPresenterProvider) {
		this.mAppPreferencesProvider = mAppPreferencesProvider;
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<HandOffContactInfoFragment> create(
			Provider<AppPreferences> mAppPreferencesProvider,
			Provider<HandOffContactInfoContract.Presenter<HandOffContactInfoContract.View>>
					mPresenterProvider) {
		return new HandOffContactInfoFragment_MembersInjector(
				mAppPreferencesProvider, mPresenterProvider);
	}

	@Override
	public void injectMembers(HandOffContactInfoFragment instance) {
		// The base class field is set first through BaseFragment_MembersInjector, and the
		// presenter after it.
		BaseFragment_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
		injectMPresenter(instance, mPresenterProvider.get());
	}

	@InjectedFieldSignature(
			"com.dradalor.vive.ui.handOff.contactInfo.HandOffContactInfoFragment.mPresenter")
	public static void injectMPresenter(
			HandOffContactInfoFragment instance,
			HandOffContactInfoContract.Presenter<HandOffContactInfoContract.View> mPresenter) {
		// Direct assignment works because mPresenter is not private and this class is in the same
		// package as the fragment.
		instance.mPresenter = mPresenter;
	}
}
