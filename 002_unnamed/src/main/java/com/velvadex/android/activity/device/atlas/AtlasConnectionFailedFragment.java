/*
 * Shows the screen for a failed device connection, with a retry button and a help link. The parent
 * fragment must implement BinderProvider. On attach it hands this fragment a Binder, and a retry
 * click calls back through that Binder, so the parent decides how to reconnect. The help link
 * opens help content through WebViewFragment using the host activity.
 */
package com.velvadex.android.activity.device.atlas;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvadex.android.R;
import com.velvadex.android.activity.WebViewFragment;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.ui.widget.Button;
import com.ua.zenvenix.premium.user.UserManager;

import javax.inject.Inject;

public class AtlasConnectionFailedFragment extends BaseFragment
{
	@Inject UserManager userManager;

	private Binder binder;
	private ImageView shoeImage;

	@Inject
	public AtlasConnectionFailedFragment() {}

	@Override
	public String getAnalyticsKey() {
		return null;
	}

	@Override
	public void onAttachSafe(Activity activity)
	{
		// The cast throws ClassCastException if the parent fragment does not implement
		// BinderProvider. If this fragment has no parent fragment, the call fails with a
		// NullPointerException, so it must be hosted as a child fragment.
		binder = ((BinderProvider)getParentFragment()).createBinder(this);
	}

	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container,
	                                Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_atlas_connect_fail,
		                             container,
		                             false);

		Button retryButton = (Button) view.findViewById(R.id.retryConnectionBtn);
		retryButton.setOnClickListener(new MyOnRetryButtonClickListener());
		Button helpLink = (Button) view.findViewById(R.id.helpLink);
		helpLink.setOnClickListener(new HelpLinkClickListener());

		return view;
	}

	private class MyOnRetryButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			binder.onRetryConnection();
		}
	}

	private class HelpLinkClickListener implements View.OnClickListener {
		@Override public void onClick(View v) {
			WebViewFragment.showAtlasHelp(getHostActivity());
		}
	}

	public interface BinderProvider {
		Binder createBinder(AtlasConnectionFailedFragment caller);
	}

	public interface Binder {
		void onRetryConnection();

	}
}
