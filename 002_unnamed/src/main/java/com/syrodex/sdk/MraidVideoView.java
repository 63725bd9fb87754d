/*
 * Plays the video whose URL arrives in the extras bundle, inside a RelativeLayout it owns along
 * with a close button and a loading spinner. The constructor sets the URI and registers a player
 * callback. showVideo then hands the layout to the listener as content and starts playback. The
 * prepared event hides the spinner, while completion, an error or a tap on the close button all
 * ask the listener to finish. The host has to forward pause, resume and destroy calls so playback
 * follows its lifecycle.
 */
package com.syrodex.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.syrodex.sdk.video.BaseVideoPlayer;
import com.syrodex.sdk.video.VideoPlayer;
import com.syrodex.util.RFMLog;

import java.lang.ref.WeakReference;

public class MraidVideoView extends BaseVideoPlayer {

	/**
	 * This layout, not the player itself, is the host's content view, and the close button and
	 * spinner are added to it above the video.
	 */
	private final RelativeLayout layout;
	private ProgressBar progressBar;
	private BaseVideoViewControllerListener listener;

	private final WeakReference<Context> contextRef;

	// Parameter Keys
	public static final String VIDEO_URL = "video_url";

	public MraidVideoView(Context context, Bundle extras, BaseVideoViewControllerListener
			baseVideoViewControllerListener) {
		super(context);

		contextRef = new WeakReference<Context>(context);
		listener = baseVideoViewControllerListener;

		layout = new RelativeLayout(context);
		MediaController mediaController = new MediaController(context);
		this.setMediaController(mediaController);

		// extras must not be null; the URL is read under the same key that the activity's
		// createVideoIntent writes.
		String videoUrl = extras.getString(VIDEO_URL);
		setVideoURI(Uri.parse(videoUrl));

		addPlayerCallback(new VideoPlayer.PlayerCallback() {
			@Override
			public void onPrepared() {
			// progressBar can still be null if preparation finishes before showVideo adds it,
			// hence the check.
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
		}

			@Override
			public void onPlay() {
			}
			
			@Override
			public void onPause() {
				
			}
			
			@Override
			public void onResume() {
				
			}
			
			@Override
			public void onCompleted() {
				listener.onFinish();
			}

			@Override
			public void onInfo(int what, int extra) {

			}

			// Any playback error is logged and ends the screen, the same as completion.
			@Override
			public void onError(int what, int extra) {
				RFMLog.i("MraidVideoView", "MraidVideoView", "error  what: " + what + " extra: "+ extra);
				listener.onFinish();
			}
		});
	}

	protected void showVideo() {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
				.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Index 0 puts the video beneath the views added afterward, so the close button and
		// spinner draw over it.
		layout.addView(this, 0, lp);
		listener.onSetContentView(layout);

		addCloseButton();
		addProgressBar();

		this.start();
	}

	public boolean backButtonEnabled() {
		return true;
	}

	void handleActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onPause() {
			super.pause();
	}

	public void onResume() {
		// A new visible spinner replaces the old one; it is hidden again only by a later
		// onPrepared callback.
		addProgressBar();
		super.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	// UI Instantiation
	private void addProgressBar() {
		try {
			//just in case, in case resume the view will be added twice
			if(progressBar != null) {
				layout.removeView(progressBar);
			}
			progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleLarge);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
					.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			layout.addView(progressBar, lp);
		} catch (Exception e) {
		}
	}

	private void addCloseButton() {
		try {
			ImageButton closeButton = new ImageButton(contextRef.get());
			RFMPvtUtils.getDisplayMetrics(contextRef.get());
			// getBitmap picks the 2x or 3x image by screen density, so the button's size follows
			// the display.
			closeButton.setImageBitmap(RFMPvtUtils.getBitmap(getContext(), "bitmaps/close_indicator", true));
			closeButton.setBackgroundColor(android.graphics.Color.WHITE);
			closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onFinish();
				}
			});

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Aligned to the top right by default, over the video.
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

			// Any failure while building the button is swallowed, leaving the screen without it;
			// back still closes the video.
			layout.addView(closeButton, params);
		} catch (Exception e) {
		}
	}
}
