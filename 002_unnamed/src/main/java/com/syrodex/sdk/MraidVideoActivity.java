/*
 * Runs a full-screen screen that plays one video from a URL carried in its launch intent. On
 * create it builds an MraidVideoView from the intent extras and starts it. It then passes
 * lifecycle events, back presses and activity results on to that view. It also serves as the
 * view's listener, so the view can set content, change orientation, finish the screen or launch
 * another activity. The static helpers build launch intents, and startMraid stores the URL under
 * VIDEO_URL, which the view reads back from the extras.
 */
package com.syrodex.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.syrodex.util.RFMLog;

public class MraidVideoActivity extends Activity implements BaseVideoViewControllerListener {

	// Parameter Keys
	public static final String VIDEO_URL = "video_url";

	private MraidVideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before any content view is set, and showVideo sets the
		// content later through onSetContentView, so this order has to stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		try {
			videoView = createVideoView();
		} catch (IllegalStateException e) {
			finish();
			return;
		}

		videoView.showVideo();
	}

	@Override
	protected void onPause() {
		if (videoView != null) {
			videoView.onPause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (videoView != null) {
			videoView.onResume();
		}
	}

	@Override
	protected void onDestroy() {
		if (videoView != null) {
			videoView.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// MraidVideoView always allows back, so back closes as normal once the view exists; if no
		// view was made, the press does nothing.
		if (videoView != null && videoView.backButtonEnabled()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (videoView != null) {
			videoView.handleActivityResult(requestCode, resultCode, data);
		}
	}

	private MraidVideoView createVideoView() throws IllegalStateException {
		return new MraidVideoView(this, getIntent().getExtras(), this);
	}

	public static Intent getStartActivityIntent(Context context, Class clazz, Bundle extras) {
		Intent intent = new Intent(context, clazz);
		// A context that is not an Activity, such as an application context, has no task to start
		// into, so NEW_TASK is added; from an Activity the new screen joins the caller's task.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		if (extras != null) {
			intent.putExtras(extras);
		}
		return intent;
	}

	@Override
	public void onSetContentView(View view) {
		setContentView(view);
	}

	@Override
	public void onSetRequestedOrientation(int requestedOrientation) {
		setRequestedOrientation(requestedOrientation);
	}

	@Override
	public void onFinish() {
		finish();
	}

	@Override
	public void onStartActivityForResult(Class<? extends Activity> clazz, int
			requestCode, Bundle extras) {
		// A null class is ignored, so no intent is built or started.
		if (clazz == null) {
			return;
		}

		Intent intent = getStartActivityIntent(this, clazz, extras);
		try {
			startActivityForResult(intent, requestCode);
		} catch (ActivityNotFoundException e) {
			if (RFMLog.canLogDebug()) {
				RFMLog.d("MraidVideoActivity", "playvideo", "Activity " + clazz.getName() + " not found. Did " +
						"you declare it in your AndroidManifest.xml?");
			}
		}
	}

	public static void startMraid(Context context, String videoUrl) {
		Intent intent = createVideoIntent(context, videoUrl);

		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			if (RFMLog.canLogDebug()) {
				RFMLog.d("MraidVideoActivity", "playvideo", "Activity MraidVideoPlayerActivity not " +
						"found. Did you declare it in your AndroidManifest.xml?");
			}
		}
	}

	static Intent createVideoIntent(Context context, String videoUrl) {
		Intent intent = new Intent(context, MraidVideoActivity.class);
		// setFlags replaces any earlier flags with NEW_TASK, which is needed because callers may
		// pass a non-Activity context; SINGLE_TOP then keeps a second launch from stacking another
		// copy on top of a running one.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra(VIDEO_URL, videoUrl);
		return intent;
	}
}
