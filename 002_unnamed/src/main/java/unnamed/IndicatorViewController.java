/*
 * Manages the caption row under a TextInputLayout. It lazily builds a horizontal indicator area
 * that holds a weighted caption frame, adds and removes indicator views, and switches which
 * caption is shown. Caption states are 0 (no view), 1 (error view) and 2 (helper text view);
 * captionState records the shown one and pendingCaptionState the requested one. setCaptionState
 * either builds an AnimatorSet through createCaptionAnimator for both caption views or flips
 * visibility directly, and hideError supplies the next state. Durations, the delay and the
 * interpolators are resolved once from theme attributes in the constructor.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.milenex.android2.R;

import java.util.ArrayList;

/**
 * 控制助手文本和错误视图的显示状态。
 */
public final class IndicatorViewController {
	
	public final Context context;
	public final int animationDelay;
	public final float captionTranslationY;
	/**
	 * Created together with indicatorArea on the first addIndicator call; holds the indicators
	 * added with index 0 or 1.
	 */
	public FrameLayout captionFrame;
	public boolean errorEnabled;
	public LinearLayout indicatorArea;
	/**
	 * Number of indicators currently attached; when removeIndicator brings it to 0, the whole area
	 * is set GONE.
	 */
	public int indicatorsAdded;
	public int errorTextAppearance;
	public CharSequence errorText;
	public ColorStateList errorTextColor;
	public AppCompatTextView errorView;
	public CharSequence helperText;
	public boolean helperTextEnabled;
	public int helperTextAppearance;
	public ColorStateList helperTextColor;
	public AppCompatTextView helperTextView;
	public CharSequence hintText;
	public final TextInputLayout inputLayout;
	/**
	 * Shown caption: 0 none, 1 error, 2 helper text; the non-animated path of setCaptionState
	 * writes it directly.
	 */
	public byte captionState;
	/**
	 * Latest set built by setCaptionState; cancelCaptionAnimator stops it before hideError picks a
	 * new state.
	 */
	public AnimatorSet captionAnimator;
	public final int shortAnimationDuration;
	public final TimeInterpolator fadeInInterpolator;
	public final TimeInterpolator fadeOutInterpolator;
	public final TimeInterpolator inInterpolator;
	public final int mediumAnimationDuration;
	public int counterTextAppearance;
	/**
	 * Requested caption state; shouldAnimate treats a difference from captionState as a change
	 * worth animating.
	 */
	public byte pendingCaptionState;
	public Typeface captionTypeface;
	
	public IndicatorViewController(TextInputLayout textInputLayout) {
		Context context = textInputLayout.getContext();
		this.context = context;
		this.inputLayout = textInputLayout;
		// Slide distance for an incoming caption, which moves from -captionTranslationY to 0.
		this.captionTranslationY = context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
		
		this.shortAnimationDuration = ThemeUtils.getIntAttribute(R.attr.motionDurationShort4, context, 217);
		this.mediumAnimationDuration = ThemeUtils.getIntAttribute(R.attr.motionDurationMedium4, context, 167);
		this.animationDelay = ThemeUtils.getIntAttribute(R.attr.motionDurationShort4, context, 167);
		this.inInterpolator = InterpolatorUtils.resolveInterpolator(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, MotionInterpolators.EMPHASIZED_DECELERATE);
		this.fadeInInterpolator = InterpolatorUtils.resolveInterpolator(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, MotionInterpolators.LINEAR);
		this.fadeOutInterpolator = InterpolatorUtils.resolveInterpolator(context, R.attr.motionEasingLinearInterpolator, MotionInterpolators.LINEAR);
	}
	
	public void addIndicator(AppCompatTextView indicator, int index) {
		// Both being null means nothing was built yet, so the area and frame are created once and
		// reused by later calls.
		if (indicatorArea == null && captionFrame == null) {
			indicatorArea = new LinearLayout(context);
			indicatorArea.setOrientation(LinearLayout.HORIZONTAL);
			inputLayout.addView(
					indicatorArea,
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			
			
			captionFrame = new FrameLayout(context);
			// Zero width with weight 1 lets the caption frame take the row's remaining width,
			// while other indicators keep their wrap_content size.
			indicatorArea.addView(
					captionFrame,
					new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			// Padding is copied from the edit text, so it is only set here when an edit text
			// already exists.
			if (inputLayout.getEditText() != null) {
				adjustIndicatorPadding();
			}
		}
		// Indexes 0 and 1 go into the caption frame, others directly into the indicator area.
		if (index == 0 || index == 1) {
			captionFrame.setVisibility(View.VISIBLE);
			captionFrame.addView(indicator);
		} else {
			LinearLayout.LayoutParams lp =
					new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
			indicatorArea.addView(indicator, lp);
		}
		// Every add shows the area and bumps the count, matching the decrement in removeIndicator.
		indicatorArea.setVisibility(View.VISIBLE);
		indicatorsAdded++;
	}
	
	public void adjustIndicatorPadding() {
		// Matches the edit text's horizontal padding, or uses the larger font-scale dimensions.
		if (indicatorArea != null && inputLayout.getEditText() != null) {
			View editText = inputLayout.getEditText();
			Context context = this.context;
			// At large font scale, start and end both use one fixed horizontal dimension and a
			// larger top padding. Otherwise start and end copy the edit text's padding so the
			// captions line up with its text. Bottom padding is always 0.
			boolean isFontScaleAtLeast1_3 = ResultUtils.isLargeFontScale(context);
			View indicatorArea = this.indicatorArea;
			
			int editTextStartPadding = editText.getPaddingStart();
			
			int paddingStart = isFontScaleAtLeast1_3
					? context
					.getResources()
					.getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
					: editTextStartPadding;
			
			int paddingTop =
					context
							.getResources()
							.getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
			int paddingTopFontScale =
					isFontScaleAtLeast1_3
							? context
							.getResources()
							.getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top)
							: paddingTop;
			
			int editTextEndPadding = editText.getPaddingEnd();
			
			int paddingEnd =
					isFontScaleAtLeast1_3
							? context
							.getResources()
							.getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
							: editTextEndPadding;
			
			indicatorArea.setPaddingRelative(
					paddingStart, paddingTopFontScale, paddingEnd, /* bottom */ 0);
		}
	}
	
	public void cancelCaptionAnimator() {
		if (captionAnimator != null) {
			captionAnimator.cancel();
		}
	}
	
	/**
	 * Adds nothing unless the caption view exists, is enabled, and is either the caption being
	 * shown or the one being hidden. Example, switching 1 to 2: the helper view (id 2) gets a fade
	 * to alpha 1 over mediumAnimationDuration, delayed by animationDelay, plus a slide; the error
	 * view (id 1) gets a fade to 0 over animationDelay.
	 */
	public void createCaptionAnimator(ArrayList<Animator> captionAnimatorList, boolean captionEnabled, AppCompatTextView captionView, int captionIndicatorId, int indicatorExisting, int indicatorToShowId) {
		if (captionView == null || !captionEnabled) {
			return;
		}
		if (captionIndicatorId == indicatorToShowId || captionIndicatorId == indicatorExisting) {
			boolean captionIndicatorToShow = indicatorToShowId == captionIndicatorId;
			ObjectAnimator captionAnimator =
					ObjectAnimator.ofFloat(captionView, View.ALPHA, captionIndicatorToShow ? 1 : 0);
			captionAnimator.setDuration(
					captionIndicatorToShow ? mediumAnimationDuration : animationDelay);
			captionAnimator.setInterpolator(captionIndicatorToShow ? fadeInInterpolator : fadeOutInterpolator);
			// From state 0 nothing fades out, so the incoming fade starts at once and does not
			// slide. Otherwise its delay equals the outgoing fade's duration, so it begins as that
			// fade ends.
			if (captionIndicatorId == indicatorToShowId && indicatorExisting != 0) {
				captionAnimator.setStartDelay(animationDelay);
			}
			captionAnimatorList.add(captionAnimator);
			if (indicatorToShowId == captionIndicatorId && indicatorExisting != 0) {
				ObjectAnimator translateAnimator =
						ObjectAnimator.ofFloat(
								captionView, View.TRANSLATION_Y, -captionTranslationY, 0);
				translateAnimator.setDuration(shortAnimationDuration);
				translateAnimator.setInterpolator(inInterpolator);
				translateAnimator.setStartDelay(animationDelay);
				captionAnimatorList.add(translateAnimator);
			}
		}
	}
	
	// State 1 is the error view, state 2 the helper text view.
	public TextView getCaptionView(int indicatorViewId) {
		switch (indicatorViewId) {
			case 2:
				return helperTextView;
			case 1:
				return errorView;
			default:
				return null;
		}
	}
	
	/**
	 * If the error was showing, the next state is helper text when it is enabled and helperText is
	 * non-empty. Otherwise it is 0.
	 */
	public void hideError() {
		errorText = null;
		cancelCaptionAnimator();
		// The pending state changes only when the error is the shown caption; otherwise
		// pendingCaptionState keeps its earlier value.
		if (captionState == 1) {
			if (helperTextEnabled && !TextUtils.isEmpty(helperText)) {
				pendingCaptionState = 2;
			} else {
				pendingCaptionState = 0;
			}
		}
		// Comparing against an empty string means an error view that still has text counts as
		// changed.
		setCaptionState(captionState, pendingCaptionState, shouldAnimate(errorView, ""));
	}
	
	public void removeIndicator(AppCompatTextView indicator, int index) {
		if (indicatorArea == null) {
			return;
		}
		// Mirrors addIndicator: index 0 or 1 was placed in the caption frame, and other indexes
		// sit directly in the area.
		if ((index == 0 || index == 1) && captionFrame != null) {
			captionFrame.removeView(indicator);
		} else {
			indicatorArea.removeView(indicator);
		}
		indicatorsAdded--;
		if (indicatorsAdded == 0) {
			indicatorArea.setVisibility(View.GONE);
		}
	}
	
	public boolean shouldAnimate(AppCompatTextView errorView, CharSequence text) {
		// Requires a laid-out, enabled layout and some change: a state switch, no error view, or
		// view text that differs from text.
		return inputLayout.isLaidOut()
				&& inputLayout.isEnabled()
				&& (pendingCaptionState != captionState
				|| errorView == null
				|| !TextUtils.equals(errorView.getText(), text));
	}
	
	/**
	 * Switches the shown caption from {@code captionState} to {@code toShowCaptionState}, either
	 * animated or by directly setting the views' visibility, then refreshes the input layout.
	 */
	public void setCaptionState(int captionState, int toShowCaptionState, boolean canAnimate) {
		// Equal states return before anything else, including the input layout calls at the end.
		if (captionState == toShowCaptionState) {
			return;
		}
		if (canAnimate) {
			AnimatorSet captionAnimator = new AnimatorSet();
			this.captionAnimator = captionAnimator;
			
			ArrayList<Animator> captionAnimatorList = new ArrayList<>();
			// Both caption views are passed through; each call adds animators only for a view that
			// is leaving or entering.
			createCaptionAnimator(
					captionAnimatorList,
					helperTextEnabled,
					helperTextView,
					2,
					captionState,
					toShowCaptionState);
			createCaptionAnimator(
					captionAnimatorList, errorEnabled, errorView, 1, captionState, toShowCaptionState);
			CommonUtils.playTogetherWithDelay(captionAnimator, captionAnimatorList);
			// Looked up before start so the listener gets the outgoing and incoming views; for
			// state 0 either may be null.
			final TextView captionViewFromDisplay = getCaptionView(captionState);
			final TextView captionViewToDisplay = getCaptionView(toShowCaptionState);
			captionAnimator.addListener(
					new CaptionAnimatorListener(this, toShowCaptionState, captionViewFromDisplay, captionState, captionViewToDisplay));
			captionAnimator.start();
		} else if (captionState != toShowCaptionState) {
			if (toShowCaptionState != 0) {
				TextView captionToDisplayView = getCaptionView(toShowCaptionState);
				if (captionToDisplayView != null) {
					captionToDisplayView.setVisibility(View.VISIBLE);
					captionToDisplayView.setAlpha(1f);
				}
			}
			if (captionState != 0) {
				TextView captionToHideView = getCaptionView(captionState);
				if (captionToHideView != null) {
					captionToHideView.setVisibility(View.INVISIBLE);
					if (captionState == 1) {
						captionToHideView.setText(null);
					}
				}
			}
			this.captionState = (byte) toShowCaptionState;
		}
		TextInputLayout inputLayout = IndicatorViewController.this.inputLayout;
		inputLayout.t();
		inputLayout.w(
				/* animate */ canAnimate, /* updatePlaceholderText */ false);
		inputLayout.z();
	}
}
