/*
 * Supplies empty bodies for every delegate hook, so subclasses override only the callbacks they
 * need, and gives a shared reset of saved import progress.
 */
package com.fennora.sync.provider.internal.model;

import com.fennora.sync.provider.sdk.model.SyncModeImport;

/**
 * A default set of implementations for {@link SyncV2OpDelegate}.
 */
public abstract class SyncV2OpDelegateBase implements SyncV2OpDelegate {

    @Override
	public void onPrepareToSync() {}

	@Override
    public void onBeforePublish() {}

	@Override
    public void onBeforeFetch() {}

	@Override
    public void onSyncTokenExpired() {}

	@Override
    public void onImportComplete() {}

	@Override
	public void purgeStateForImportModes(final SyncModeImport... modes) {
		// Each mode gets its own edit that sets its finished flag to false and clears its token;
		// an empty array writes nothing.
		for (final SyncModeImport mode : modes) {
			getPrefs().edit()
				.putBoolean(mode.getFinishedPrefsKey(), false)
				.putString(mode.getTokenPrefsKey(), null)
				.apply();
		}
	}

}
