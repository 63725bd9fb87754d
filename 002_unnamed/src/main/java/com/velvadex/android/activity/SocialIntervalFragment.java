/*
 * Screen for one social network's interval auto-post settings: an on/off toggle, a
 * distance-or-time choice and a span seek bar. The network comes in the fragment arguments built
 * by createArgs and is read in onCreateViewSafe. Each listener saves its change in UserInfo, keyed
 * by that network, and then calls updateView. updateView relabels the seek bar with a unit that
 * follows the saved choice and the current user's measurement system. socialManager and
 * userManager must be injected before the view is created, because onCreateViewSafe and the unit
 * label use them.
 */
package com.velvadex.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.velvadex.android.R;
import com.velvadex.android.activity.components.MmfItemGroup;
import com.velvadex.android.activity.components.MmfItemRadioList;
import com.velvadex.android.activity.components.MmfItemSeekBar;
import com.velvadex.android.activity.components.MmfItemToggleButton;
import com.velvadex.android.activity.components.MmfListAdapter;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.social.SocialManager;
import com.velvadex.android.social.SocialNetwork;
import com.velvadex.android.storage.UserInfo;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SocialIntervalFragment extends BaseFragment {

	@Inject SocialManager socialManager;
	private SocialManager.SocialActivityRegistration socialActivityRegistration;
	@Inject UserManager userManager;

	public static final int DISTANCE_ID = 0;
	public static final int TIME_ID = 1;
	/**
	 * The order here matches DISTANCE_ID (0) and TIME_ID (1). Those ids are passed as the radio
	 * list's selection and compared in listenerUnits.
	 */
	public final String[] UNITS_OPTIONS = { BaseApplication.res.getString(R.string.distance),
			BaseApplication.res.getString(R.string.time)};

	/**
	 * Stays NONE until onCreateViewSafe reads the arguments. Every UserInfo call below is keyed by
	 * this value.
	 */
	private SocialNetwork socialNetwork = SocialNetwork.NONE;

	public static String PROVIDER_KEY = "provider";

	/**
	 * onCreateViewSafe reads the value back under PROVIDER_KEY. It calls getArguments without a
	 * null check, so the fragment must be given a Bundle.
	 */
	public static Bundle createArgs(SocialNetwork socialNetwork) {
		Bundle args = new Bundle();
		args.putSerializable(PROVIDER_KEY, socialNetwork);
		return args;
	}

	@Override
	public String getAnalyticsKey() {
		// Only FACEBOOK and TWITTER get a key; any other network, including NONE, returns null.
		String analyticsKey = null;
		switch (socialNetwork) {
			case FACEBOOK:
				analyticsKey = "Social_Autopost_Interval_Facebook";
				break;
			case TWITTER:
				analyticsKey = "Social_Autopost_Interval_Twitter";
				break;
			default:
		}
		return analyticsKey;
	}

	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Context context = getActivity();
		View view = inflater.inflate(R.layout.socialinterval, container, false);

		Bundle args = getArguments();
		// A missing entry falls back to NONE, so the switch in getAnalyticsKey and
		// socialNetwork.name() never run on null.
		socialNetwork = (SocialNetwork) args.getSerializable(PROVIDER_KEY);
		if (socialNetwork == null) {
			socialNetwork = SocialNetwork.NONE;
		}

		getHostActivity().setContentTitle(Utils.correctCase(socialNetwork.name()) + " " + getString(R.string.socialSetingsPostInProgress));

		RelativeLayout rlSocialBody = (RelativeLayout) view.findViewById(R.id.lvIntervalBody);
		rlSocialBody.setBackgroundResource(R.drawable.common_background);
		// Runs after socialNetwork is set, so the ad key matches this network.
		getHostActivity().setAds(getAnalyticsKey(), null);

		listView = (ListView) view.findViewById(R.id.lvIntervalList);

		// If the layout has no list, the controls are never built and sbSpan stays null.
		// updateView checks for that case.
		if(listView != null) {
			tbPostInProgress = new MmfItemToggleButton(context, getString(R.string.socialSetingsPostInProgress), UserInfo.getSocialPostOnInterval(socialNetwork), listenerPostInProgress);

			rlPostType = new MmfItemRadioList(getHostActivity(), getString(R.string.postType), UNITS_OPTIONS, getSelectedUnitsId(), listenerUnits);
			sbSpan = new MmfItemSeekBar(context, getString(R.string.span), 1, 20, 1, UserInfo.getSocialPostOnIntervalFrequency(socialNetwork), getSelectedUnitsString(), listenerIntervalFrequency);

			List<MmfItemGroup> groups = new LinkedList<MmfItemGroup>();

			MmfItemGroup miGroup1 = new MmfItemGroup(context);
			miGroup1.addItem(tbPostInProgress);
			miGroup1.addItem(rlPostType);
			miGroup1.addItem(sbSpan);
			groups.add(miGroup1);
			adapter = new MmfListAdapter(context, listView, 4, groups);
		}

		// The registration is kept in a field after the list is built.
		socialActivityRegistration = socialManager.registerActivityForSocial(getHostActivity());
		return view;
	}

	private int getSelectedUnitsId() {
		// Any saved unit other than "distance", including no saved value, counts as TIME_ID.
		return "distance".equals(UserInfo.getSocialPostOnIntervalUnit(socialNetwork)) ? DISTANCE_ID : TIME_ID;
	}

	private String getSelectedUnitsString() {
		User currentUser = userManager.getCurrentUser();
		// The label depends on both the saved unit and the user's display system.
		boolean isImperial = currentUser.getDisplayMeasurementSystem() == MeasurementSystem.IMPERIAL;

		String units;
		// For example, DISTANCE_ID for an imperial user gives the mile string, and TIME_ID gives
		// minutes whatever the system.
		switch (getSelectedUnitsId()) {
		case DISTANCE_ID:
			units = (isImperial) ? getString(R.string.mile) : getString(R.string.km);
			break;
		case TIME_ID:
			units = getString(R.string.minute);
			break;
		default:
			units = "";
			break;
		}

		return units;
	}

	@Override
	public void onResumeSafe() {
		// The label is worked out again on each resume, so it matches the stored unit and the
		// user's current measurement system.
		updateView();
	}

	private void updateView() {
		if(sbSpan != null) {
			sbSpan.setUnits(getSelectedUnitsString());
		}
	}

	private MmfItemToggleButton.OnToggleListener listenerPostInProgress = new MmfItemToggleButton.OnToggleListener() {
		@Override
		public void onToggle(View view, boolean toggledOn) {
			// The toggle state is saved at once for this network; no save step waits for the
			// screen to close.
			UserInfo.setSocialPostOnInterval(socialNetwork, toggledOn);
			updateView();
		}
	};

	private MmfItemRadioList.OnClickListener listenerUnits = new MmfItemRadioList.OnClickListener() {
		@Override
		public void onClick(int selectedId) {
			// Any id other than DISTANCE_ID is saved as "time", matching how getSelectedUnitsId
			// reads it back.
			if (selectedId == DISTANCE_ID) {
				UserInfo.setSocialPostOnIntervalUnit(socialNetwork, "distance");
			} else {
				UserInfo.setSocialPostOnIntervalUnit(socialNetwork, "time");
			}
			// Refreshes the seek bar label so it shows the newly chosen unit straight away.
			updateView();
		}
	};

	private MmfItemSeekBar.OnValueSelectedListener listenerIntervalFrequency = new MmfItemSeekBar.OnValueSelectedListener() {
		@Override
		public void onValueSelected(int value) {
			// The chosen value is saved as it comes from the seek bar.
			UserInfo.setSocialPostOnIntervalFrequency(socialNetwork, value);
			updateView();
		}
	};

	@SuppressWarnings("FieldCanBeLocal")
	private ListView listView = null;
	@SuppressWarnings("FieldCanBeLocal")
	private MmfListAdapter adapter = null;

	@SuppressWarnings("FieldCanBeLocal")
	private MmfItemToggleButton tbPostInProgress = null;
	@SuppressWarnings("FieldCanBeLocal")
	private MmfItemRadioList rlPostType = null;
	@SuppressWarnings("FieldCanBeLocal")
	private MmfItemSeekBar sbSpan = null;

	@Override
	public void onActivityResultSafe(int requestCode, int resultCode, Intent data) {
		// The list is invalidated on every activity result, whatever the request or result code.
		adapter.notifyDataSetInvalidated();
	}
}
