package com.velvadex.android.activity.core;

/**
 * Entry point through which the host screen receives its injected members.
 */
public interface HostActivity_GeneratedInjector {
	void injectHostActivity(HostActivity activity);
}
