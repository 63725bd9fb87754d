/*
 * View binding for the exercise video layout. inflate inflates the layout with no parent, looks up
 * each required child by ID, and builds the binding only when all of them are found. If any lookup
 * returns null, it throws a NullPointerException that names the missing resource. The root view
 * serves both as the binding root and as viewContainer.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;

import io.uacf.gymworkouts.ui.R;

/**
 * {@link ViewBinding} implementation for {@link R.layout#exercise_video_activity} layout.
 *
 */
public final class ExerciseVideoBinding implements ViewBinding {

	/**
	 * The inflated layout's root, returned by both getRoot and getRootLayout.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView ccBtn;

	@NonNull
	public final ImageView closeVideoBtn;

	@NonNull
	public final View controlsBackground;

	@NonNull
	public final ProgressBar loadingProgress;

	@NonNull
	public final ImageView playIcon;

	@NonNull
	public final View playPauseBtn;

	/**
	 * Video player view inside the layout, of the Brightcove ExoPlayer view type.
	 */
	@NonNull
	public final BrightcoveExoPlayerVideoView player;

	@NonNull
	public final ImageView preview;

	@NonNull
	public final TextView progressText;

	@NonNull
	public final SeekBar seekBar;

	/**
	 * Same object as rootView, because inflate assigns the root itself rather than looking it up.
	 */
	@NonNull
	public final ConstraintLayout viewContainer;

	@NonNull
	public final ImageView volumeBtn;

	private ExerciseVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ccBtn,
			@NonNull ImageView closeVideoBtn, @NonNull View controlsBackground,
			@NonNull ProgressBar loadingProgress, @NonNull ImageView playIcon,
			@NonNull View playPauseBtn, @NonNull BrightcoveExoPlayerVideoView player,
			@NonNull ImageView preview, @NonNull TextView progressText, @NonNull SeekBar seekBar,
			@NonNull ConstraintLayout viewContainer, @NonNull ImageView volumeBtn) {
		this.rootView = rootView;
		this.ccBtn = ccBtn;
		this.closeVideoBtn = closeVideoBtn;
		this.controlsBackground = controlsBackground;
		this.loadingProgress = loadingProgress;
		this.playIcon = playIcon;
		this.playPauseBtn = playPauseBtn;
		this.player = player;
		this.preview = preview;
		this.progressText = progressText;
		this.seekBar = seekBar;
		this.viewContainer = viewContainer;
		this.volumeBtn = volumeBtn;
	}

	@NonNull
	public ConstraintLayout getRootLayout() {
		return rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static ExerciseVideoBinding inflate(@NonNull LayoutInflater inflater) {
		// The layout is inflated without a parent and not attached, so the caller must add the
		// root view to a hierarchy itself.
		View root = inflater.inflate(R.layout.exercise_video_activity, null, false);
		// id always holds the most recently requested ID, so after a break it names the lookup
		// that failed.
		int id;
		// Any missing view breaks out of this labeled block to the shared error path below,
		// skipping the constructor call.
		missingId:
		{
			id = R.id.cc_btn;
			ImageView ccBtn = (ImageView) ViewBindings.findChildViewById(root, id);
			if (ccBtn == null) {
				break missingId;
			}

			id = R.id.closeVideoBtn;
			ImageView closeVideoBtn = (ImageView) ViewBindings.findChildViewById(root, id);
			if (closeVideoBtn == null) {
				break missingId;
			}

			id = R.id.controlsBackground;
			View controlsBackground = ViewBindings.findChildViewById(root, id);
			if (controlsBackground == null) {
				break missingId;
			}

			id = R.id.loadingProgress;
			ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(root, id);
			if (loadingProgress == null) {
				break missingId;
			}

			id = R.id.playIcon;
			ImageView playIcon = (ImageView) ViewBindings.findChildViewById(root, id);
			if (playIcon == null) {
				break missingId;
			}

			id = R.id.playPauseBtn;
			View playPauseBtn = ViewBindings.findChildViewById(root, id);
			if (playPauseBtn == null) {
				break missingId;
			}

			id = R.id.player;
			BrightcoveExoPlayerVideoView player = (BrightcoveExoPlayerVideoView) ViewBindings.findChildViewById(root, id);
			if (player == null) {
				break missingId;
			}

			id = R.id.preview;
			ImageView preview = (ImageView) ViewBindings.findChildViewById(root, id);
			if (preview == null) {
				break missingId;
			}

			id = R.id.progressText;
			TextView progressText = (TextView) ViewBindings.findChildViewById(root, id);
			if (progressText == null) {
				break missingId;
			}

			id = R.id.seekBar;
			SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(root, id);
			if (seekBar == null) {
				break missingId;
			}

			// The root needs no lookup and cannot be missing, so it is cast and reused as the
			// container.
			ConstraintLayout viewContainer = (ConstraintLayout) root;

			id = R.id.volume_btn;
			ImageView volumeBtn = (ImageView) ViewBindings.findChildViewById(root, id);
			if (volumeBtn == null) {
				break missingId;
			}

			return new ExerciseVideoBinding((ConstraintLayout) root, ccBtn, closeVideoBtn,
					controlsBackground, loadingProgress, playIcon, playPauseBtn, player, preview,
					progressText, seekBar, viewContainer, volumeBtn);
		}
		// Converts the failing numeric ID into its resource name so the exception message
		// identifies which view is absent.
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
