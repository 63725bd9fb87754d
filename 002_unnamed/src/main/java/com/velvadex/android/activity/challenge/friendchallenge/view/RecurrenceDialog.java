/*
 * Builds the choice list with the platform AlertDialog.Builder rather than the black-title
 * builder, and logs each pick as a select_challenge_recurrence event under the friend-challenges
 * category before notifying the listener.
 */
package com.velvadex.android.activity.challenge.friendchallenge.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.velvadex.android.R;
import com.velvadex.android.activity.challenge.friendchallenge.model.Recurrence;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.BaseDialogFragment;
import unnamed.RecurrenceSelectionListener;

/**
 * Lets the user pick a Recurrence (the list position maps to Recurrence.getType) and hands the
 * choice to the listener set through setListener.
 */
public class RecurrenceDialog extends BaseDialogFragment {
    @Override
    public String getAnalyticsKey() {
        return null;
    }

	@Override
    public Dialog onCreateDialogSafe(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setTitle(getString(R.string.choose_recurrence));

		// Labels follow Recurrence declaration order, so when getType decodes the position, 0 is
		// ONE_TIME and 1 is RECURRING.
		builder.setItems(Recurrence.getAllValues(getActivity()),
			new MyOnDialogClickListener());

		Dialog dialog = builder.create();

		// Touching outside closes the dialog without calling the listener.
		dialog.setCanceledOnTouchOutside(true);

		return dialog;
	}


	public class MyOnDialogClickListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			Recurrence recurringType = Recurrence.getType(which);
			analytics.trackGenericEvent(AnalyticsManager.EventCategory.FRIEND_CHALLENGES, "select_challenge_recurrence", recurringType.getEventLabel());
			// A listener must be set beforehand; with none, this throws NullPointerException after
			// the analytics event has been sent.
			listener.onRecurrenceSelected(Recurrence.getType(which));
		}
	}

	private RecurrenceSelectionListener listener;

	public void setListener(RecurrenceSelectionListener listener){
		this.listener = listener;
	}
}
