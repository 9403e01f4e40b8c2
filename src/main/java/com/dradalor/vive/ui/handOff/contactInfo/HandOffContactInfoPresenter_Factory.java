/*
 * Supplies HandOffContactInfoPresenter instances to Dagger. get() builds a new presenter on every
 * call, while create() hands out one shared factory.
 */
package com.dradalor.vive.ui.handOff.contactInfo;

import dagger.internal.Factory;

public final class HandOffContactInfoPresenter_Factory<V extends HandOffContactInfoContract.View>
		implements Factory<HandOffContactInfoPresenter<V>> {
	@Override
	public HandOffContactInfoPresenter<V> get() {
		return newInstance();
	}

	public static <V extends HandOffContactInfoContract.View> HandOffContactInfoPresenter_Factory<V> create() {
		return InstanceHolder.INSTANCE;
	}

	public static <V extends HandOffContactInfoContract.View> HandOffContactInfoPresenter<V> newInstance() {
		return new HandOffContactInfoPresenter<V>();
	}

	/**
	 * The holder class is loaded only when create() first reads INSTANCE, and the raw type lets
	 * that one instance serve every V.
	 */
	private static final class InstanceHolder {
		private static final HandOffContactInfoPresenter_Factory INSTANCE =
				new HandOffContactInfoPresenter_Factory<>();
	}
}
