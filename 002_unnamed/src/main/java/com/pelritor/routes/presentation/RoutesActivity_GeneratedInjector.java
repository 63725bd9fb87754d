/*
 * Declares the single method through which a RoutesActivity receives its injected fields.
 */
package com.pelritor.routes.presentation;

public interface RoutesActivity_GeneratedInjector {
	void injectRoutesActivity(RoutesActivity activity);
}
