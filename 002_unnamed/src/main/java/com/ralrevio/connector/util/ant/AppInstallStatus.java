/*
 * Pairs a display name with a store package id, and passes install, version and store actions to
 * AppInstallUtils by that id. Identity is the id alone, so a HashSet keeps one entry per package.
 */
package com.ralrevio.connector.util.ant;

import android.content.Context;

public class AppInstallStatus {

	private final String appName;

	private final String storeId;

	/**
	 * Package-private, so only code in this package creates entries. A null store id is rejected
	 * because equals and the delegating methods rely on it.
	 */
	AppInstallStatus(String appName, String storeId) {
		if (storeId == null)
			throw new IllegalArgumentException("Must provide Store ID");

		this.appName = appName;
		this.storeId = storeId;
	}

	public final String getName(Context context) {
		return appName;
	}

	public final String getStoreId() {
		return storeId;
	}

	public boolean isInstalled(Context context) {
		return AppInstallUtils.isInstalled(context, storeId);
	}

	public String getVersion(Context context) {
		return AppInstallUtils.getVersion(context, storeId);
	}

	public void goToStore(Context context) {
		AppInstallUtils.goToStore(context, storeId);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((storeId == null) ? 0 : storeId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AppInstallStatus other = (AppInstallStatus) obj;
		// The name is ignored, so two entries with the same id and different names are equal.
		if (!storeId.equals(other.storeId))
			return false;
		return true;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(appName);
		sb.append("(").append(storeId).append(")");
		return sb.toString();
	}

}
