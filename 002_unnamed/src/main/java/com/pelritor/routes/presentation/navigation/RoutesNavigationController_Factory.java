package com.pelritor.routes.presentation.navigation;

import unnamed.Factory;
import unnamed.RoutesNavigationControllerFactoryHolder;

/**
 * Has no dependencies, so one shared factory instance is enough.
 */
public final class RoutesNavigationController_Factory implements Factory<RoutesNavigationController> {
	@Override
	public RoutesNavigationController get() {
		return newInstance();
	}

	public static RoutesNavigationController_Factory create() {
		// Returns the holder's shared instance instead of allocating a factory per call.
		return RoutesNavigationControllerFactoryHolder.INSTANCE;
	}

	/**
	 * Each call still creates a new controller; only the factory is shared.
	 */
	public static RoutesNavigationController newInstance() {
		return new RoutesNavigationController();
	}
}
