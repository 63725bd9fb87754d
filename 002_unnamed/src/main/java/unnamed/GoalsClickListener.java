/*
 * Forwards each click to a GoalsFragment handler chosen by kind: 0 calls handlePrimaryClick and
 * any other value calls handleSecondaryClick, each given the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.velvadex.android.activity.goals.GoalsFragment;

public final class GoalsClickListener implements View.OnClickListener {
	// Selects which fragment handler runs.
	public final byte kind;
	public final GoalsFragment fragment;

	public GoalsClickListener(GoalsFragment fragment, byte kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				GoalsFragment.handlePrimaryClick(this.fragment, view);
				break;
			default:
				GoalsFragment.handleSecondaryClick(this.fragment, view);
		}

	}
}
