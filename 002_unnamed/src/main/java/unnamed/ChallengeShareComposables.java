/*
 * Compose UI for sharing a challenge. ShareScreen remembers a title state built from its params,
 * starts two effects tied to that title and the view model, and hosts content chosen by the
 * current orientation. ShareContent builds a scaffold whose header and body read the view model
 * and its collected share state. ShareButton and ShareCancelButton are the buttons, each with its
 * own test tag. Every function runs in the same order: open a restart group, fold each argument's
 * change status into a flag word, run the body or skip to the group end, then close the group and
 * store a block with the arguments in the returned scope when there is one.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.pelritor.workout.share.presentation.viewmodel.ChallengeShareViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ChallengeShareComposables {

	public static final long largeSpacing = ComposeStateFactory.textUnit(22);
	public static final long smallSpacing = ComposeStateFactory.textUnit(1);
	public static final float borderWidth = 4.0f;
	/**
	 * Corner radius passed to CornerShapes.rounded for ShareButton's shape.
	 */
	public static final float cornerRadius = 12.0f;
	public static final AppFontFamily buttonTextStyle = FontFamilies.create(FontResourceFactory.font(FontResources.barlow_bold, FontWeights.boldWeight));

	public static final void ShareCancelButton(
			ChallengeShareViewModel viewModel,
			UiModifier modifier,
			Composer composer, int changedFlags, int defaults
	) {
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(-189655998);

		// Each argument gets a two-bit slot, and the caller's changedFlags are OR-ed in on top.
		// The view model uses 2/4, with 4 when a different instance is seen and 2 otherwise, and
		// the modifier uses 16/32.
		int dirty = (composerImpl.changedInstance(viewModel) ? 4 : 2) | changedFlags;
		int modifierDefault = defaults & 2;
		int flags;

		// When bit 2 of defaults asks for the default modifier, both modifier bits (0x30) are set.
		// The 0x13 mask below keeps only 16 of them, so a defaulted modifier counts as unchanged
		// and does not by itself force the body to run.
		if (modifierDefault != 0) {
			flags = dirty | 0x30;
		} else {
			flags = dirty | (composerImpl.changed(modifier) ? 32 : 16);
		}

		// The second argument is false only when flags & 0x13 equals 18: the view model slot reads
		// 2, the modifier slot reads 16 and bit 1 is clear. For example, changedFlags 0 with both
		// arguments unchanged gives 2|16 = 18.
		if (composerImpl.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
			if (modifierDefault != 0) {
				modifier = ModifierCompanion.INSTANCE;
			}
			// The cancel action is remembered across recompositions. It is rebuilt only when the
			// view model instance changes or nothing has been stored yet, which the EMPTY sentinel
			// marks.
			boolean changed = composerImpl.changedInstance(viewModel);
			Object value = composerImpl.rememberedValue();

			if (changed || value == ComposerDefaults.EMPTY) {
				value = new ShareCancelAction(viewModel, (byte) 2);
				composerImpl.updateRememberedValue(value);
			}
			ButtonComposables.button((Function0)value,
					ComposeUtils.applyTestTag(modifier, "challenge_share_button_cancel"),
					false,
					null,
					null,
					ShareButtonContents.cancelContent,
					composerImpl,
            1572864, 60);
		} else {
			composerImpl.skipToGroupEnd();
		}

		// Holds the modifier as it stands after defaulting, so the restart block gets
		// ModifierCompanion.INSTANCE when the default was requested and the body ran.
		UiModifier modifierCopy = modifier;
		ScopeUpdateRecord scope = composerImpl.endRestartGroup();
		if (scope != null) {
			scope.block = new ShareCancelUpdate(viewModel, modifierCopy, changedFlags, defaults, (byte) 0);
		}
	}

	public static final void ShareButton(
			int changedFlags,
			Composer composer,
			UiModifier modifier,
			Function0 onClick,
			boolean enabled) {
		final ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(1273168998);

		// Enabled takes slot 2/4, onClick takes 16/32, and the modifier takes 128/256 below.
		int flags = (composerImpl.changed(enabled) ? 4 : 2) | changedFlags | (composerImpl.changedInstance(onClick) ? 32 : 16);

		// The modifier's slot is filled only when both of the caller's 0x180 bits are clear;
		// otherwise the caller's value for that slot is kept.
		if ((changedFlags & 0x180) == 0)  {
			flags |= composerImpl.changed(modifier) ? 256 : 128;
		}

		// 0x93 keeps bit 1 and the low bit of each slot. 146 = 2 + 16 + 128 means all three
		// arguments were reported unchanged.
		if (composerImpl.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
			final CornerShape shape = CornerShapes.rounded(cornerRadius);
			final Paddings defaultPaddings = ButtonStyleDefaults.contentPadding;
			final long containerColor = ColorValues.containerColor;
			final long contentColor = ColorValues.contentColor;
			// The container and content colors are passed twice to ButtonStyleDefaults.colors,
			// once for each pair of color slots.
			final ButtonColorSet colors = ButtonStyleDefaults.colors(containerColor, contentColor, containerColor, contentColor, composerImpl, 0);
			// Zero padding on every side is passed to the button instead of defaultPaddings.
			final Paddings buttonPaddings = new Paddings(0.0f, 0.0f, 0.0f, 0.0f);
			// The modifier chain sets a height of 50, applies alpha 1.0 when enabled or 0.5 when
			// disabled, then adds the test tag. The flag argument moves onClick's slot down by 3
			// into the lowest slot and enabled's slot up by 6 into 0x380. Example: enabled changed
			// (4) and onClick unchanged (16) give flags 20, which yields 2 and 256, combined with
			// 0x30c00000.
			ComposeHelpers.button(
					onClick,

					ComposeUtils.applyTestTag(
							ColorConverter.alpha(SizeModifiers.withHeight(modifier, 50.0f), enabled ? 1.0f : 0.5f),
							"challenge_share_button_share"),
					enabled,
					shape,
					colors,
					null,
					null,
					buttonPaddings,
					ShareButtonContents.shareContent,
					composerImpl, flags >> 3 & 0xe | 0x30c00000 | flags << 6 & 0x380, 352);
		} else {
			composerImpl.skipToGroupEnd();
		}
		final ScopeUpdateRecord updateRecord = composerImpl.endRestartGroup();
		if (updateRecord != null)
			updateRecord.block = new ShareButtonUpdate(changedFlags, modifier, onClick, enabled);
	}

	public static final void ShareContent(
			ChallengeShareViewModel viewModel,
			UiModifier modifier,
			Composer composer,
			int changedFlags) {
		// Calling getClass() on a null view model throws NullPointerException, so a null argument
		// fails here before any composition work.
		viewModel.getClass();
		final ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(1964415678);

		// The modifier slot is always forced to 0x30, which the 0x13 mask reads as 16. So only the
		// view model slot and the caller's flags decide whether the body runs.
		int flags = (composerImpl.changedInstance(viewModel) ? 4 : 2) | changedFlags | 0x30;
		boolean landscape = true;
		UiModifier updatedModifier;
		if (composerImpl.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
			final ScrollStateHolder scrollStateHolder = IconImage.collectAsState(viewModel.getShareState(), composerImpl);
			// Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. landscape starts true and is
			// cleared for any other orientation.
			if (((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).orientation != 2) {
				landscape = false;
			}
			// The header and body lambdas get the same landscape flag, and the body also gets the
			// state collected from getShareState().
			final ComposableContent headerText = AppHelpers.rememberComposableLambda(1710383994, new ShareContentHeader((byte) 2, viewModel, landscape), composerImpl);
			final ComposableContent content = AppHelpers.rememberComposableLambda(779020239, new ShareContentBody((byte) 0, viewModel, scrollStateHolder, landscape), composerImpl);
			// When the body runs, the scaffold and the restart block both get
			// ModifierCompanion.INSTANCE. The caller's modifier is kept only when the body is
			// skipped.
			updatedModifier = ModifierCompanion.INSTANCE;
			ScaffoldComposables.scaffold(updatedModifier, headerText, null, null, null, 0, 0L, 0L, null, content, composerImpl, 805306422, 508);
		} else {
			composerImpl.skipToGroupEnd();
			updatedModifier = modifier;
		}
		ScopeUpdateRecord scope = composerImpl.endRestartGroup();
		if (scope != null) {
			scope.block = new ShareRestartAction(viewModel, updatedModifier, changedFlags, (byte) 5);
		}
	}

	public static final void ShareScreen(ShareScreenParams shareScreenParams,
										 ChallengeShareViewModel viewModel,
										 Composer composer,
										 int changedFlags) {
		final ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(183059408);

		// The params slot is 2/4 and the view model slot is 16/32.
		int flags = (composerImpl.changedInstance(shareScreenParams) ? 4 : 2) | changedFlags | (composerImpl.changedInstance(viewModel) ? 32 : 16);
		boolean landscape = false;

		if (composerImpl.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
			int titleRes = shareScreenParams.titleRes;
			// The title lambda is rebuilt only when a different params instance arrives.
			// TitleStates.remember then receives it together with titleRes.
			boolean changedInstance = composerImpl.changedInstance(shareScreenParams);
			Object value = composerImpl.rememberedValue();
			EmptySentinel empty = ComposerDefaults.EMPTY;

			if (changedInstance || value == empty) {
				value = new ShareScreenTitle((byte) 0, shareScreenParams);
				composerImpl.updateRememberedValue(value);
			}

			final TitleState title = TitleStates.remember(titleRes, (Function0)value, composerImpl, 0, 2);
			// The first effect block is rebuilt when either the title state or the view model
			// changes. launchedEffect gets title as its only key.
			boolean changed = composerImpl.changed(title) | composerImpl.changedInstance(viewModel);
			Object value2 = composerImpl.rememberedValue();

			if (changed || value2 == empty) {
				value2 = new ShareScreenEffect(title, viewModel, null);
				composerImpl.updateRememberedValue(value2);
			}

			ComposeHelpers.launchedEffect(composerImpl, title, (Function2)value2);
			// The second block is rebuilt under the same condition, and launchedKeyedEffect
			// receives both title and viewModel with it.
			boolean changedEither = composerImpl.changedInstance(viewModel) | composerImpl.changed(title);
			Object value3 = composerImpl.rememberedValue();
			if (changedEither || value3 == empty) {
				value3 = new ShareScreenEffect(viewModel, title, null);
				composerImpl.updateRememberedValue(value3);
			}

			ComposeHelpers.launchedKeyedEffect(title, viewModel, (Function2)value3, composerImpl);
			// The value is true only when orientation equals 2; otherwise it falls back to the
			// false set above.
			boolean isLandscape = ((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).orientation == 2 ? true : landscape;
			final ComposableContent content = AppHelpers.rememberComposableLambda(1096221990, new ShareScreenContent(isLandscape, shareScreenParams, title, viewModel), composerImpl);
			ContainerComposables.container(SizeModifiers.fillModifier, null, false, content, composerImpl, 3078, 6);
		} else {
			composerImpl.skipToGroupEnd();
		}
		ScopeUpdateRecord scope = composerImpl.endRestartGroup();
		if (scope != null) {
			scope.block = new ShareRestartAction(shareScreenParams, viewModel, changedFlags, (byte) 6);
		}
	}
}
