/*
 * Jetpack Compose UI for friendship entries in an activity feed. FriendshipCard puts a test-tagged
 * surface around its content, and FriendshipRow lays out an avatar, a name and label column, and
 * an AddFriendButton whose colors and enabled state depend on whether a request is pending. All
 * three read a formatter from a composition local, and the card and row use it to look up a
 * Friendship, emitting nothing when that lookup returns null. Each function runs inside a restart
 * group and, on every exit path, installs a restart block holding its arguments so the runtime can
 * recompose it by itself.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class ActivityFeedComposables {

	public static final void AddFriendButton(FriendshipState state, Function0 onClick, Modifier modifier,
			Composer $composer, int $changed) {
		ComposerImpl composer = (ComposerImpl) $composer;
		composer.startRestartGroup(-1583372062);
		// Builds the dirty mask from the caller's bits plus two comparisons: state sets 4 when
		// changed or 2 when not, and onClick sets 32 or 16. Modifier is never compared here.
		int $dirty = (composer.changed(state.ordinal()) ? 4 : 2) | $changed
				| (composer.changedInstance(onClick) ? 32 : 16);
		boolean requested = true;
		// 0x93 keeps bit 1 and the low bit of each of the first three parameter slots. A result of
		// 146 means every slot reported "same", so the group is skipped and the previous output is
		// kept.
		if (composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
			// A hidden state renders no button.
			if (state == FriendshipState.HIDDEN) {
				// The restart group must still be closed and a restart block installed before
				// returning, otherwise a later state change could not bring the button back.
				ScopeUpdateScope scope = composer.endRestartGroup();
				if (scope != null) {
					scope.block = new AddFriendButtonRestart(state, onClick, modifier, $changed, (byte) 0);
					return;
				}
				return;
			}
			FeedFriendCardFormatter formatter = (FeedFriendCardFormatter) composer.consume(FeedLocals.LocalFormatter);
			// requested stays true only for REQUESTED, and every other visible state takes the
			// accent styling.
			if (state != FriendshipState.REQUESTED) {
				requested = false;
			}
			long labelColor;
			if (requested) {
				// Each branch opens its own replace group with a distinct key, so switching
				// between states does not mix up slot-table contents.
				composer.startReplaceGroup(1389038924);
				composer.end(false);
				labelColor = ColorConversions.toColor(formatter.getRequestedLabelColor());
			} else {
				composer.startReplaceGroup(1389096367);
				labelColor = ((FeedColors) composer.consume(FeedColorLocals.LocalFeedColors)).accent;
				composer.end(false);
			}
			// A pending request disables the button, so onClick cannot fire again while in that
			// state.
			boolean enabled = !requested;
			RoundedShape shape = RoundedShapes.withRadius(2.0F);
			long borderColor;
			if (requested) {
				composer.startReplaceGroup(1389365757);
				borderColor = ((FeedColors) composer.consume(FeedColorLocals.LocalFeedColors)).outline;
				composer.end(false);
			} else {
				composer.startReplaceGroup(1389438111);
				borderColor = ((FeedColors) composer.consume(FeedColorLocals.LocalFeedColors)).accent;
				composer.end(false);
			}
			BorderStroke border = ModifierFactory.border(borderColor, 1.0F);
			// Shifting $dirty right by 3 moves onClick's bits into the first slot, which matches
			// its position as OutlinedButton's first argument.
			ButtonComposables.OutlinedButton(onClick,
					ComposeUtils.applyTestTag(modifier, "activity_feed_button_add_friend"), enabled, shape, null,
					border, null,
					ComposableLambdas.rememberComposableLambda(822517296,
							new AddFriendButtonContent(requested, formatter, labelColor), composer),
					composer, $dirty >> 3 & 0xe | 0x30000000, 432);
		} else {
			composer.skipToGroupEnd();
		}

		ScopeUpdateScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new AddFriendButtonRestart(state, onClick, modifier, $changed, (byte) 1);
		}
	}

	public static final void FriendshipCard(FriendEntry entry, int position,
			Set requestsInProgress, Function3 onRowClickFunction,
			Modifier modifier, Composer $composer, int $changed) {
		ComposerImpl composer = (ComposerImpl) $composer;
		composer.startRestartGroup(1610386587);
		int $dirty = $changed;
		// A parameter is compared only when the caller's bits for its slot are zero, meaning the
		// caller did not already report whether it changed.
		if (($changed & 6) == 0) {
			$dirty |= composer.changedInstance(entry) ? 4 : 2;
		}

		if (($changed & 48) == 0) {
			$dirty |= composer.changed(position) ? 32 : 16;
		}

		if (($changed & 384) == 0) {
			$dirty |= composer.changedInstance(requestsInProgress) ? 256 : 128;
		}

		if (($changed & 3072) == 0) {
			$dirty |= composer.changedInstance(onRowClickFunction) ? 2048 : 1024;
		}

		if (($changed & 24576) == 0) {
			$dirty |= composer.changed(modifier) ? 16384 : 8192;
		}

		// 9363 masks bit 1 plus the low bit of all five slots, and 9362 means every one of them is
		// unchanged.
		if (composer.shouldExecute($dirty & 1, ($dirty & 9363) != 9362)) {
			Friendship friendship = ((FeedFriendCardFormatter) composer.consume(FeedLocals.LocalFormatter))
					.friendship(entry);
			// If no Friendship exists for the entry, the card emits nothing and still closes its
			// group with a restart block.
			if (friendship == null) {
				ScopeUpdateScope scope = composer.endRestartGroup();
				if (scope != null) {
					scope.block = new FriendshipCardRestart(entry, position, requestsInProgress, onRowClickFunction,
							modifier, $changed, (byte) 0);
					return;
				}
				return;
			}
			// The content lambda captures entry, position, click callback, friendship and the
			// in-progress set, and is remembered under a fixed key across recompositions.
			SurfaceComposables.Surface(
					ComposeUtils.applyTestTag(modifier.then(SizeModifiers.defaultModifier),
							"activity_feed_card_friendship"),
					null, ((FeedColors) composer.consume(FeedColorLocals.LocalFeedColors)).surface, 0L, 2.0F, null,
					ComposableLambdas.rememberComposableLambda(-1673569994,
							new FriendshipCardContent(entry, position, onRowClickFunction, friendship,
									requestsInProgress),
							composer),
					composer, 12779520, 90);
		} else {
			composer.skipToGroupEnd();
		}

		ScopeUpdateScope scope = composer.endRestartGroup();
		if (scope == null) {
			return;
		}
		scope.block = new FriendshipCardRestart(entry, position, requestsInProgress, onRowClickFunction, modifier,
				$changed, (byte) 1);
	}

	public static final void FriendshipRow(FriendEntry entry, int position, boolean requestSendingMode,
			Function3 onRowClickFunction, Composer $composer, int $changed) {
		ComposerImpl composer = (ComposerImpl) $composer;
		composer.startRestartGroup(1092790998);
		// All four parameters are compared unconditionally and ORed over $changed. The mask check
		// below uses 1171, which means all four slots are unchanged.
		int $dirty = $changed | (composer.changedInstance(entry) ? 4 : 2) | (composer.changed(position) ? 32 : 16)
				| (composer.changed(requestSendingMode) ? 256 : 128)
				| (composer.changedInstance(onRowClickFunction) ? 2048 : 1024);

		if (composer.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
			FeedFriendCardFormatter formatter = (FeedFriendCardFormatter) composer.consume(FeedLocals.LocalFormatter);
			Friendship friendshipInfo = formatter.friendship(entry);
			if (friendshipInfo == null) {
				ScopeUpdateScope scope = composer.endRestartGroup();
				if (scope != null) {
					scope.block = new FriendshipRowRestart(entry, position, requestSendingMode, onRowClickFunction,
							$changed, (byte) 0);
					return;
				}
				return;
			}
			// In request-sending mode the row shows REQUESTED and the formatter's sent label,
			// whatever state and label the stored friendship has.
			FriendshipState state = requestSendingMode ? FriendshipState.REQUESTED : friendshipInfo.state;
			String label = requestSendingMode ? formatter.getRequestSentLabel() : friendshipInfo.label;
			FillModifier fillModifier = SizeModifiers.defaultModifier;
			// 0x1c00 isolates the callback's slot, where 2048 means changed. 0x70 isolates
			// position's slot, where 32 means changed.
			int functionDirty = $dirty & 0x1c00;
			boolean rowClickChanged = functionDirty == 2048 | composer.changedInstance(entry);
			int positionDirty = $dirty & 0x70;
			boolean rowClickInvalid = rowClickChanged | positionDirty == 32;
			// Reading the remembered value advances the slot cursor, so the order of these
			// remember blocks must stay fixed. The lambda is rebuilt when the entry, position or
			// callback changed, or on first composition when the slot holds the EMPTY marker.
			Object onClickLambda = composer.rememberedValue();
			EmptyMarker empty = ComposerDefaults.EMPTY;
			if (rowClickInvalid || onClickLambda == empty) {
				onClickLambda = new FriendshipRowClick(onRowClickFunction, entry, position, (byte) 1);
				composer.updateRememberedValue(onClickLambda);
			}

			Modifier rowModifier = ComposeUtils.applyTestTag(
					ModifierFactory.clickable(fillModifier, false, null, null, (Function0) onClickLambda, 15),
					"activity_feed_row_friendship");

			// Row: avatar, name and label column, add-friend button.
			VerticalAlignment verticalAlignment = AlignmentValues.centerVertically;
			RowMeasurePolicy rowPolicy = RowLayout.rememberRowMeasurePolicy(CommonHelpers.startArrangement,
					verticalAlignment, composer, 48);
			int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
			Modifier rowMaterialized = ComposeLayoutNode.materialize(composer, rowModifier);
			NodeConstructor factory = NodeOps.constructor;
			// A node is created while inserting and reused otherwise. Measure policy, locals, key
			// hash and modifier are then applied to it in that order.
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}

			NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
			NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
			NodeSetter setLocals = NodeOps.setCompositionLocalMap;
			NodeUpdater.set(composer, rowLocals, setLocals);
			Integer rowKey = rowKeyHash;
			NodeSetter setKeyHash = NodeOps.setCompositeKeyHash;
			NodeUpdater.set(composer, rowKey, setKeyHash);
			NodeAction applyKeyHash = NodeOps.applyKeyHash;
			NodeUpdater.run(composer, applyKeyHash);
			NodeSetter setModifier = NodeOps.setModifier;
			NodeUpdater.set(composer, rowMaterialized, setModifier);

			String avatarUrl = friendshipInfo.avatarUrl;
			// The same default avatar resource serves as placeholder, error and fallback image for
			// the 72-size avatar.
			Painter placeholderPainter = PainterFactory.painterResource(formatter.getDefaultFriendAvatarRes(), composer, 0);
			Painter errorPainter = PainterFactory.painterResource(formatter.getDefaultFriendAvatarRes(), composer, 0);
			Painter fallbackPainter = PainterFactory.painterResource(formatter.getDefaultFriendAvatarRes(), composer, 0);
			ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
			UiHelpers.AsyncAvatar(avatarUrl, SizeModifiers.size(modifierCompanion, 72.0F), placeholderPainter,
					errorPainter, fallbackPainter, ContentScales.fit, composer, 299440, 15296);

			// A weight of 1 makes the text column take the width left between the avatar and the
			// button.
			Modifier columnModifier = PaddingModifiers.padding(new WeightModifier(1.0F, true), 8.0F, 0.0F, 0.0F,
					0.0F, 14);
			ColumnMeasurePolicy columnPolicy = ColumnLayout.rememberColumnMeasurePolicy(CommonHelpers.topArrangement,
					AlignmentValues.start, composer, 6);
			int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
			Modifier columnMaterialized = ComposeLayoutNode.materialize(composer, columnModifier);
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}

			NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
			NodeUpdater.set(composer, columnLocals, setLocals);
			CompositeKeyHashes.update(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
			NodeUpdater.set(composer, columnMaterialized, setModifier);

			String name = friendshipInfo.name;
			CompositionLocalKey typographyKey = LocalTextStyles.typography;
			TextStyleModel nameStyle = ((ThemeTypography) composer.consume(typographyKey)).bodyLarge;
			CompositionLocalKey colorsKey = FeedColorLocals.LocalFeedColors;
			TextComposable.Text(name, null, ((FeedColors) composer.consume(colorsKey)).primaryText, 0L, null, null,
					0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 131066);
			// The label is drawn only when it is non-empty. The empty replace group in the else
			// branch keeps the group structure consistent between the two cases.
			if (label.length() > 0) {
				composer.startReplaceGroup(1662579777);
				TextStyleModel labelStyle = ((ThemeTypography) composer.consume(typographyKey)).labelSmall;
				TextComposable.Text(label, null, ((FeedColors) composer.consume(colorsKey)).warningText, 0L, null,
						null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
				composer.end(false);
			} else {
				composer.startReplaceGroup(1662782982);
				composer.end(false);
			}

			// Closes the column node. The end(true) after AddFriendButton closes the row node.
			composer.end(true);
			boolean functionChanged = functionDirty == 2048;
			// Unlike the row click, the button action also depends on friendshipInfo, so a new
			// Friendship object for the same entry rebuilds it.
			boolean actionInvalid = composer.changedInstance(entry) | functionChanged
					| composer.changedInstance(friendshipInfo) | positionDirty == 32;
			Object onActionLambda = composer.rememberedValue();
			if (actionInvalid || onActionLambda == empty) {
				onActionLambda = new FriendshipRowAction(onRowClickFunction, entry, friendshipInfo, position);
				composer.updateRememberedValue(onActionLambda);
			}

			AddFriendButton(state, (Function0) onActionLambda,
					PaddingModifiers.padding(modifierCompanion, 0.0F, 0.0F, 16.0F, 0.0F, 11), composer, 384);
			composer.end(true);
		} else {
			composer.skipToGroupEnd();
		}

		ScopeUpdateScope scope = composer.endRestartGroup();
		if (scope == null) {
			return;
		}
		scope.block = new FriendshipRowRestart(entry, position, requestSendingMode, onRowClickFunction, $changed,
				(byte) 1);
	}
}
