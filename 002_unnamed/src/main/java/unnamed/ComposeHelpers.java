/*
 * Four composable functions that follow one restart-group pattern. Each opens a restart group and
 * builds a dirty mask with two bits per parameter from the incoming flags and changed checks. When
 * composer.O returns false it skips its body with skipToGroupEnd. It caches derived objects
 * through rememberedValue and updateRememberedValue. After endRestartGroup it installs an
 * updateScope object that calls it again with the same arguments.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ComposeHelpers {
	public static final ContextOptions DEFAULT_OPTIONS = new ContextOptions(true, 30);

	public static final void ContextSetup(FormEvent userToSend, ActionCallback callback, Composer page, int i) {
		ComposerImpl composer = (ComposerImpl) page;
		composer.startRestartGroup(1904307118);
		// For each parameter, 4 (32 for the second) marks changed and 2 (16) marks unchanged; with
		// both unchanged and bit 1 of i clear, dirty & 0x13 equals 18.
		int dirty = (composer.changed(userToSend) ? 4 : 2) | i | (composer.changedInstance(callback) ? 32 : 16);
		boolean unchanged = false;
		if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
			composer.Y(-1009482584);
			Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
			composer.end(false);
			// The listener is rebuilt when callback, userToSend or the Context changes; otherwise
			// the remembered one is reused.
			boolean invalid = composer.changedInstance(callback) | ((dirty & 0xe) == 4 ? true : unchanged) | composer.changedInstance(context);
			Object scrollListener = composer.rememberedValue();
			if (invalid || scrollListener == ComposerDefaults.EMPTY) {
				scrollListener = new ToolbarScrollListener(callback, context, userToSend, (byte) 7);
				composer.updateRememberedValue(scrollListener);
			}
			SheetHost.show(null, null, (Function1) scrollListener, composer, 0, 3);
		} else {
			composer.skipToGroupEnd();
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.updateScope = new ToolbarDelegate(userToSend, callback, i, (byte) 14);
		}
	}

	public static final void ThemedBackground(int resourceId, long l, Composer page, int i) {
		ComposerImpl composer = (ComposerImpl) page;
		composer.startRestartGroup(-1240244237);
		int dirty;
		// Parameter bits already set in i are kept; the composer is asked whether an argument
		// changed only when its bits are zero.
		if ((i & 6) == 0) {
			dirty = i | (composer.changed(resourceId) ? 4 : 2);
		} else {
			dirty = i;
		}
		if ((i & 0x30) == 0) {
			dirty |= composer.changed(l) ? 32 : 16;
		}
		int changedFlag = 1;
		RestartScope scope;
		ResourceImageRestart restart;
		if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
			Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
			boolean invalid = (dirty & 0xe) == 4 | composer.changed(context);
			Object remembered = composer.rememberedValue();
			EmptyValue empty = ComposerDefaults.EMPTY;
			// The resolved id is recomputed only when resourceId or the Context changes, and the
			// TypedArray is recycled right after index 0 is read.
			if (invalid || remembered == empty) {
				// Resolve the theme attribute to the drawable it points at
				TypedArray attrs = context.obtainStyledAttributes(new int[]{resourceId});
				remembered = attrs.getResourceId(0, -1);
				attrs.recycle();
				composer.updateRememberedValue(remembered);
			}
			int drawableId = ((Number) remembered).intValue();
			// When the attribute resolves to no resource (-1, the default given to getResourceId),
			// nothing is drawn: the group is closed early and the restart object gets variant 1
			// instead of 0.
			if (drawableId == -1) {
				scope = composer.endRestartGroup();
				if (scope != null) {
					restart = new ResourceImageRestart(resourceId, l, i, (byte) 1);
					scope.updateScope = restart;
					return;
				}
				return;
			}
			PainterResource painter = DisplaySpec.rememberPainter(drawableId, composer, 0);
			// The color filter is rebuilt only when l is flagged as changed; when l equals 16L no
			// filter is applied.
			int colorChanged = (dirty & 0x70) != 32 ? 0 : changedFlag;
			Object filter = composer.rememberedValue();
			if (colorChanged != 0 || filter == empty) {
				if (l == 16L) {
					filter = null;
				} else {
					filter = new ColorFilter2(l, 5);
				}
				composer.updateRememberedValue(filter);
			}
			ColorFilter2 colorFilter2 = (ColorFilter2) filter;
			ThemeBackground.Box(EffectRunner.Surface(SizeModifiers.sized(ModifierCompanion.Instance, UiDefaults.largeSpacing), painter, null, ScaleModes.Fit, 0.0F, colorFilter2, 22), composer, 0);
		} else {
			composer.skipToGroupEnd();
		}
		scope = composer.endRestartGroup();
		if (scope == null) {
			return;
		}
		restart = new ResourceImageRestart(resourceId, l, i, (byte) 0);
		scope.updateScope = restart;
	}

	public static final void ActionButton(FormEvent userToSend, EnumEntriesFactoryInput options, Function0 listener, Composer page, int i) {
		ComposerImpl composer = (ComposerImpl) page;
		composer.startRestartGroup(-2040393164);
		int dirty;
		if ((i & 6) == 0) {
			// Bit 8 of i (0x40 for options) makes the check use changedInstance instead of
			// changed.
			dirty = (((i & 8) == 0 ? composer.changed(userToSend) : composer.changedInstance(userToSend)) ? 4 : 2) | i;
		} else {
			dirty = i;
		}
		if ((i & 0x30) == 0) {
			dirty |= ((i & 0x40) == 0 ? composer.changed(options) : composer.changedInstance(options)) ? 32 : 16;
		}
		if ((i & 0x180) == 0) {
			dirty |= composer.changedInstance(listener) ? 256 : 128;
		}
		int unchanged = 0;
		// 0x93 covers bit 1 plus the unchanged bit of each of the three parameters; 146 is 2 | 16
		// | 128, meaning all three are unchanged.
		if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
			int optionsChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.changed(options)) ? 0 : 1;
			Object remembered = composer.rememberedValue();
			EmptyValue empty = ComposerDefaults.EMPTY;
			// The modifier holder wraps options and listener, so it is rebuilt when either
			// changes; the action below depends on userToSend alone.
			if (optionsChanged != 0 || (dirty & 0x380) == 256 || remembered == empty) {
				remembered = new ModifierHolder(new FilterPredicate(new ConversationPayloadAction(options, listener, (byte) 17)));
				composer.updateRememberedValue(remembered);
			}
			ModifierHolder modifierHolder = (ModifierHolder) remembered;
			int eventChanged = (dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(userToSend) ? 1 : unchanged;
			Object action = composer.rememberedValue();
			if (eventChanged != 0 || action == empty) {
				action = new FactoryProducer((byte) 17, userToSend);
				composer.updateRememberedValue(action);
			}
			Function0 onAction = (Function0) action;
			Config2 content = AppHelpers.composableLambda(1315155414, new ToolbarDelegate(options, userToSend, (byte) 13), composer);
			FabHost.show(modifierHolder, onAction, ComposeHelpers.DEFAULT_OPTIONS, content, composer, 3456, 0);
		} else {
			composer.skipToGroupEnd();
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.updateScope = new LambdaContent(userToSend, options, listener, i, (byte) 9);
		}
	}

	public static final void CenteredContent(Modifier2 modifier, Config2 content, Composer page, int i) {
		ComposerImpl composer = (ComposerImpl) page;
		composer.startRestartGroup(1392105195);
		int dirty;
		if ((i & 6) == 0) {
			dirty = (composer.changed(modifier) ? 4 : 2) | i;
		} else {
			dirty = i;
		}
		if ((i & 0x30) == 0) {
			dirty |= composer.changedInstance(content) ? 32 : 16;
		}
		if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
			// The callee's flags come from this function's own: modifier bits stay at 0xe, content
			// bits move from 0x70 to 0x1c00 by a shift of 6 (32 becomes 2048), and 0x1b0 is always
			// ORed in.
			Background.Background(modifier, SurfaceDefaults.Default, content, composer, dirty << 6 & 0x1c00 | (dirty & 0xe | 0x1b0));
		} else {
			composer.skipToGroupEnd();
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.updateScope = new CardContent(modifier, content, i, (byte) 2);
		}
	}
}
