/*
 * Shows a screen with a friend search box and buttons for SMS and email invites. Pressing the
 * keyboard's search action or tapping the search bar both run submitQuery. submitQuery either
 * opens FriendServerSearchFragment with the typed text and clears the field, or raises the soft
 * keyboard when the field is empty. Both invite buttons ask the injected SocialInviteManager to
 * send a CONTACTS invite, differing only in a boolean flag, and each passes a new
 * MySocialInviteHandler that reports success to analytics or logs the error. searchEditText is
 * assigned in onCreateViewSafe and read by every listener, so they depend on the view having been
 * created.
 */
package com.velvadex.android.activity.friend;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.social.SocialInviteManager;
import com.velvadex.android.social.SocialNetwork;
import com.velvadex.core.di.scope.ForApplication;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import unnamed.FriendSearchChoiceBase;

public class FriendSearchChoice extends FriendSearchChoiceBase
{

	@Inject AnalyticsManager analyticsManager;
	@ForApplication @Inject InputMethodManager inputMethodManager;
	@Inject SocialInviteManager socialManager;

	private EditText searchEditText;

	/**
	 * Puts the same share option under both keys, so "friends_add_contacts" yields a two-entry map
	 * with that string as each value.
	 */
	private Map<String, Object> buildTrackSocialAddFriendDimensions(String shareOption)
	{
		Map<String, Object> dimensions = new HashMap<>();
		dimensions.put("label", shareOption);
		dimensions.put("platform_searched", shareOption);
		return dimensions;
	}

	/**
	 * Convenience method to be able to launch the search fragment from another fragment.
	 *
	 * @return Bundle to be used with args.
	 */
	public static Bundle createArgs()
	{
		// Returns an empty bundle because the fragment reads no arguments.
		return new Bundle();
	}

	@Override
	public String getAnalyticsKey()
	{
		//no op
		return null;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.friendsearch, container, false);
		searchEditText = v.findViewById(R.id.friendSearchText);
		searchEditText.setOnEditorActionListener(new MyOnEditorActionListener());
		searchEditText.setOnTouchListener(new MyOnEditorTouchListener());

		v.findViewById(R.id.lFriendSearchBar).setOnClickListener(new MyOnSearchListener());
		v.findViewById(R.id.friendInviteSms).setOnClickListener(new MyOnSmsShareListener());
		v.findViewById(R.id.friendInviteEmail).setOnClickListener(new MyOnEmailShareListener());
		return v;
	}

	/**
	 * Invite handler that tracks successful contact invites and logs failures.
	 */
	public class MySocialInviteHandler implements SocialInviteManager.SocialInviteResponseHandler
	{
		public MySocialInviteHandler()
		{
		}

		@Override
		public void onSuccess()
		{
			// SMS and email invites both report the same option string here.
			analyticsManager.trackSocialAddFriend(buildTrackSocialAddFriendDimensions("friends_add_contacts"));
		}

		@Override
		public void onFailure(String error)
		{
			MmfLogger.warn(FriendSearchChoice.class, "FriendSearchChoice MySocialInviteHandler - onFailure - " +
					"failed to send invite - " + error);
		}
	}

	private class MyOnEmailShareListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// Differs from the SMS listener only in passing true as the third argument.
			socialManager.sendInvite(getHostActivity(), SocialNetwork.CONTACTS, true, new MySocialInviteHandler());
		}
	}

	private class MyOnEditorActionListener implements TextView.OnEditorActionListener
	{
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
		{
			// Only the search action is consumed. Returning false for any other action lets the
			// editor's default handling run.
			if (actionId == EditorInfo.IME_ACTION_SEARCH)
			{
				submitQuery();
				return true;
			}
			return false;
		}
	}

	private class MyOnEditorTouchListener implements View.OnTouchListener
	{
		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			// Returning false leaves the touch unconsumed, so the EditText still handles it
			// normally after focus is requested.
			searchEditText.requestFocusFromTouch();
			return false;
		}
	}

	private class MyOnSearchListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			submitQuery();
		}
	}

	private class MyOnSmsShareListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			socialManager.sendInvite(getHostActivity(), SocialNetwork.CONTACTS, false, new MySocialInviteHandler());
		}
	}

	private void submitQuery()
	{
		// A null or empty field does not navigate and shows the keyboard instead. Whitespace such
		// as " " has length 1 and is submitted.
		if (searchEditText.getText() == null || searchEditText.getText().toString().length() < 1)
		{
			inputMethodManager.showSoftInput(searchEditText, 0);
		}
		else
		{
			getHostActivity().show(FriendServerSearchFragment.class, FriendServerSearchFragment.createArgs(searchEditText
					.getText()
					.toString()));
			// The text is read into the fragment args before this clear, so the search gets the
			// query and the field is empty when the user comes back.
			searchEditText.setText("");
		}
	}
}
