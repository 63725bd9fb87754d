/*
 * Builds RoutesNavigationController, which takes no dependencies, so one factory object with no
 * state serves every caller.
 */
package com.pelritor.routes.presentation.navigation;

import dagger.internal.Factory;

public final class RoutesNavigationController_Factory implements Factory<RoutesNavigationController> {
	@Override
	public RoutesNavigationController get() {
		return newInstance();
	}

	public static RoutesNavigationController_Factory create() {
		// InstanceHolder is initialised on first use, so the shared factory is created lazily and
		// thread-safely by class loading.
		return InstanceHolder.INSTANCE;
	}

	public static RoutesNavigationController newInstance() {
		return new RoutesNavigationController();
	}

	private static final class InstanceHolder {
		static final RoutesNavigationController_Factory INSTANCE = new RoutesNavigationController_Factory();
	}
}
