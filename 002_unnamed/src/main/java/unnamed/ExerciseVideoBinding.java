package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;

/**
 * {@link ViewBinding} implementation for {@link GymWorkoutsLayoutIds#exercise_video_activity} layout.
 *
 */
public final class ExerciseVideoBinding implements ViewBinding {

	/**
	 * Kept private; callers reach it through getRoot() or getRootLayout().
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

	@NonNull
	public final BrightcoveExoPlayerVideoView player;

	@NonNull
	public final ImageView preview;

	@NonNull
	public final TextView progressText;

	@NonNull
	public final SeekBar seekBar;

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
		// The root is inflated detached, with no parent, so layout params from the XML root are
		// not applied until the caller attaches getRoot().
		View root = inflater.inflate(GymWorkoutsLayoutIds.exercise_video_activity, null, false);
		int id;
		// Each lookup stores its id before checking, so a break out of this block reports the
		// first view that was not found.
		missingId:
		{
			id = GymWorkoutsViewIds.cc_btn;
			ImageView ccBtn = (ImageView) UiHelpers.findChildViewById(id, root);
			if (ccBtn == null) {
				break missingId;
			}

			id = GymWorkoutsViewIds.closeVideoBtn;
			ImageView closeVideoBtn = (ImageView) UiHelpers.findChildViewById(id, root);
			if (closeVideoBtn == null) {
				break missingId;
			}

			id = GymWorkoutsViewIds.controlsBackground;
			View controlsBackground = UiHelpers.findChildViewById(id, root);
			if (controlsBackground == null) {
				break missingId;
			}

			id = GymWorkoutsViewIds.loadingProgress;
			ProgressBar loadingProgress = (ProgressBar) UiHelpers.findChildViewById(id, root);
			if (loadingProgress == null) {
				break missingId;
			}

			id = GymWorkoutsViewIds.playIcon;
			ImageView playIcon = (ImageView) UiHelpers.findChildViewById(id, root);
			if (playIcon == null) {
				break missingId;
			}

			id = GymWorkoutsViewIds.playPauseBtn;
			View playPauseBtn = UiHelpers.findChildViewById(id, root);
			if (playPauseBtn == null) {
				break missingId;
			}

			id = GymWorkoutsViewIds.player;
			BrightcoveExoPlayerVideoView player = (BrightcoveExoPlayerVideoView) UiHelpers.findChildViewById(id, root);
			if (player == null) {
				break missingId;
			}

			id = GymWorkoutsViewIds.preview;
			ImageView preview = (ImageView) UiHelpers.findChildViewById(id, root);
			if (preview == null) {
				break missingId;
			}

			id = GymWorkoutsViewIds.progressText;
			TextView progressText = (TextView) UiHelpers.findChildViewById(id, root);
			if (progressText == null) {
				break missingId;
			}

			id = GymWorkoutsViewIds.seekBar;
			SeekBar seekBar = (SeekBar) UiHelpers.findChildViewById(id, root);
			if (seekBar == null) {
				break missingId;
			}

			// viewContainer is the root itself, cast rather than looked up, so it and rootView
			// always refer to the same ConstraintLayout.
			ConstraintLayout viewContainer = (ConstraintLayout) root;

			id = GymWorkoutsViewIds.volume_btn;
			ImageView volumeBtn = (ImageView) UiHelpers.findChildViewById(id, root);
			if (volumeBtn == null) {
				break missingId;
			}

			// The root must be a ConstraintLayout; any other root type fails here with a
			// ClassCastException.
			return new ExerciseVideoBinding((ConstraintLayout) root, ccBtn, closeVideoBtn,
					controlsBackground, loadingProgress, playIcon, playPauseBtn, player, preview,
					progressText, seekBar, viewContainer, volumeBtn);
		}
		// Reached only through break missingId; id still holds the resource that was not found.
		String missingId = root.getResources().getResourceName(id);
		ErrorHelpers.throwNullPointer("Missing required view with ID: ".concat(missingId));
		// Not reached when throwNullPointer throws; present only to satisfy the return type.
		return null;
	}
}
