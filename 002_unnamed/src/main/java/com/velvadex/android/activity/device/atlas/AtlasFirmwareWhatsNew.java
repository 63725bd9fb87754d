/*
 * Inflates the what's-new screen for atlas firmware, sets the host title from a string resource
 * and keeps the header and body text views from the layout. It reports no analytics key and builds
 * no arguments, returning null for both.
 */
package com.velvadex.android.activity.device.atlas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.android.R;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.ui.widget.TextView;
import com.ua.zenvenix.premium.user.UserManager;

import javax.inject.Inject;

public class AtlasFirmwareWhatsNew extends BaseFragment {

	@Inject UserManager userManager;

	private TextView headerText;
	private TextView whatsNewText;

	@Override
	public String getAnalyticsKey() {
		return null;
	}

	public static Bundle createArgs() {
		return null;
	}

	@Override
	public View onCreateViewSafe(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		getHostActivity().setContentTitle(
				appContext.getString(R.string.whats_new_atlas));
		View view = inflater.inflate(R.layout.fragment_atlas_firmware_whats_new, container, false);

		headerText = (TextView) view.findViewById(R.id.headerText);
		whatsNewText = (TextView) view.findViewById(R.id.whatsNewText);

		return view;
	}

}
