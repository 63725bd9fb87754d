/*
 * Fills a RoutesActivity's injected field: create captures a FeatureLogger provider, and
 * injectMembers fetches one logger and hands it to the static injectFeatureLogger, which writes it
 * into the activity.
 */
package com.pelritor.routes.presentation;

import dagger.MembersInjector;

import unnamed.FeatureLogger;
import javax.inject.Provider;

public final class RoutesActivity_MembersInjector implements MembersInjector<RoutesActivity> {
	private final Provider<FeatureLogger> featureLoggerProvider;

	private RoutesActivity_MembersInjector(Provider<FeatureLogger> featureLoggerProvider) {
		this.featureLoggerProvider = featureLoggerProvider;
	}

	public static MembersInjector<RoutesActivity> create(
			Provider<FeatureLogger> featureLoggerProvider) {
		return new RoutesActivity_MembersInjector(featureLoggerProvider);
	}

	@Override
	public void injectMembers(RoutesActivity instance) {
		injectFeatureLogger(instance, featureLoggerProvider.get());
	}

	public static void injectFeatureLogger(RoutesActivity instance, FeatureLogger featureLogger) {
		// The logger goes into the activity's navigator field, so code that reads navigator sees
		// this FeatureLogger.
		instance.navigator = featureLogger;
	}
}
