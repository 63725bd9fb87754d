/*
 * Shows a titled, tap-to-pick list of Duration labels, logs the chosen duration's event label
 * under the friend-challenges analytics category, then passes that Duration to the listener set
 * through setListener.
 */
package com.velvadex.android.activity.challenge.friendchallenge.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.velvadex.android.R;
import com.velvadex.android.activity.challenge.friendchallenge.model.Duration;
import com.velvadex.android.activity.dialog.BlackFontTitleAlertDialogBuilder;
import com.velvadex.android.analytics.AnalyticsManager;

import com.velvadex.android.config.BaseDialogFragment;
import unnamed.DurationSelectionListener;

public class DurationTypeDialog extends BaseDialogFragment   {
    @Override
    public String getAnalyticsKey() {
        return null;
    }

	@Override
    public Dialog onCreateDialogSafe(Bundle savedInstanceState) {
		BlackFontTitleAlertDialogBuilder builder = new BlackFontTitleAlertDialogBuilder(getActivity());

		builder.setTitle(getString(R.string.choose_duration));

		// Labels come from Duration.getAllValues, so the clicked position equals the enum ordinal
		// that getType decodes.
		builder.setItems(Duration.getAllValues(getActivity()),
			new MyOnDialogClickListener());

		Dialog dialog = builder.create();

		// Touching outside dismisses the dialog without a selection, so the listener is not
		// called.
		dialog.setCanceledOnTouchOutside(true);

		return dialog;
	}

	public class MyOnDialogClickListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			Duration durationType = Duration.getType(which);
			analytics.trackGenericEvent(AnalyticsManager.EventCategory.FRIEND_CHALLENGES, "select_challenge_duration", durationType.getEventLabel());
			// setListener must run before a pick; a null listener here throws NullPointerException
			// after the event is already logged.
			listener.onDurationSelected(Duration.getType(which));
		}
	}

	private DurationSelectionListener listener;

	public void setListener(DurationSelectionListener listener){
		this.listener = listener;
	}
}
