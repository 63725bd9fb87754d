/*
 * One three-argument function type whose behaviour is picked by a variant byte fixed at
 * construction, so a single class serves as many small composable content blocks. Most cases read
 * the second argument as a composer and the third as an Integer of change bits. They then either
 * draw content, delegate to a Kotlin helper, or tell the composer to skip the group. Most inline
 * cases draw a single Text label; others draw a tag background, a centred spinner, a divider, a
 * spacer or a placeholder. Inline cases return Unit, while delegated cases return whatever their
 * helper returns.
 */
package unnamed;

import com.velvadex.android.activity.challenge.friendchallenge.compose.ComposableSingletons$FriendChallengesScreenKt;
import com.velvadex.android.debug.ComposableSingletons$ChallengeInterstitialDebugFragmentKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SpringParamsAlt implements Function3 {
    /**
     * Selects the branch of invoke. It is set once in the constructor and is final, so an instance
     * always runs the same case. Values 0 to 27 have their own cases; any other byte, including
     * negatives, takes the default branch.
     */
    public final byte variant;

    public SpringParamsAlt(byte b) {
        this.variant = b;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Fetched for every variant, though only cases 0, 1, 7, 26 and the default build modifiers
        // from it.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        switch (this.variant) {
            case 0: {
                TagScope FlowRow = (TagScope) obj;
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                // If bits 2 and 4 (mask 6) are both clear, the caller gave no verdict on FlowRow,
                // so the composer is asked directly. The case then records 4 when FlowRow changed
                // or 2 when it did not. Example: an incoming 16 becomes 20 if changed or 18 if
                // not.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(FlowRow) ? 4 : 2;
                }
                // Mask 19 covers bits 1, 2 and 16, and only the exact pattern 18 (bit 16 plus the
                // unchanged marker 2) makes the second argument false. Tracing: 18 & 19 = 18 gives
                // false, while 20 & 19 = 16 gives true. The low bit is passed separately as the
                // first argument.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    // Starts from the base modifier, pads it with
                    // FilterComposables.tagHorizontalOffset as the second value, chains
                    // fillMaxWidth, then fixes the height to tagVerticalOffset, in that order.
                    Modifier tagModifier = SizeModifiers.height(BundleFactory.padding(modifier, 0.0f, FilterComposables.tagHorizontalOffset, 1).then(SizeModifiers.fillMaxWidth), FilterComposables.tagVerticalOffset);
                    // The tag colour comes from the FlowRow receiver, making this the one inline
                    // case that uses obj. It is painted in FilterShapes.tagShape behind the sized
                    // modifier.
                    Background.Background(BundleFactory.background(tagModifier, FlowRow.color, FilterShapes.tagShape), composer, 0);
                } else {
                    // The else branch is the only alternative to drawing: the composer skips to
                    // the end of this group. The same pairing recurs in every inline case below.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Here and in the later inline cases the mask is 17 (bits 1 and 16), since no
                // receiver is inspected. A value of 16 makes the second argument false; any
                // pattern with bit 1 set or bit 16 clear makes it true. Example: 17 & 17 = 17,
                // which differs from 16.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // This content modifier starts from fillMaxWidth rather than the base
                    // modifier, padded with 12 as the second value.
                    Modifier q = BundleFactory.padding(SizeModifiers.fillMaxWidth, 0.0f, 12.0f, 1);
                    IntrinsicMeasurePolicy measurePolicy = Background.measurePolicy(AlignmentValues.CENTER_HORIZONTALLY, false);
                    // Long.hashCode folds the 64-bit compoundKeyHash into an int by XOR-ing its
                    // upper and lower halves. That int is what SetCompositeKeyHash receives below.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    PersistentCompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
                    Modifier materializeModifier = ComposeLayoutNode.materializeModifier(composer, q);
                    ComposeNode.Companion.getClass();
                    NodeConstructor constructor = ComposeNodeCompanion.Constructor;
                    // startNode opens the node here and endNode(true) closes it below, so
                    // everything in between, including the spinner, is emitted inside this node.
                    // While the composer is inserting, a fresh node is created from the
                    // constructor; otherwise the existing node is reused.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Each value is handed to Updater together with its matching
                    // ComposeNodeCompanion setter. The order is measure policy, composition
                    // locals, key hash, the ApplyNodeCheck reconcile step, then the modifier last.
                    Updater.set(composer, measurePolicy, ComposeNodeCompanion.SetMeasurePolicy);
                    Updater.set(composer, currentCompositionLocalScope, ComposeNodeCompanion.SetCompositionLocals);
                    Updater.set(composer, keyHash, ComposeNodeCompanion.SetCompositeKeyHash);
                    Updater.reconcile(composer, ComposeNodeCompanion.ApplyNodeCheck);
                    Updater.set(composer, materializeModifier, ComposeNodeCompanion.SetModifier);
                    // A spinner sized 24 from the base modifier. It is emitted as the node's only
                    // child before the node is closed.
                    SpinnerComposables.SpinnerComposable(SizeModifiers.size(modifier, 24.0f), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // This variant ignores all three arguments and emits nothing to the composer.
                int level = LogTag.platformLevel;
                return Unit.INSTANCE;
            }
            case 3:
                // Cases 3 to 6 and 9 pass the receiver as RowScope, the composer through the
                // Composer interface and the unboxed flags to Kotlin label helpers. They return
                // the helper's result unchanged instead of Unit.
                return ComposableSingletons$ChallengeInterstitialDebugFragmentKt.launchButtonLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return ComposableSingletons$ChallengeInterstitialDebugFragmentKt.resetButtonLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ComposableSingletons$ChallengeInterstitialDebugFragmentKt.clearButtonLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return ComposableSingletons$ChallengeInterstitialDebugFragmentKt.closeButtonLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Locale.ROOT makes the uppercase conversion independent of the device locale,
                    // so a Turkish locale cannot turn i into a dotted capital İ. Case 7 and the
                    // default case resolve the same share_sheet_action string.
                    String upperCase = ComposeStateFactory.resolve(composer, com.milenex.android2.R.string.share_sheet_action).toUpperCase(Locale.ROOT);
                    // Case 7 and the default case differ only in where the font family, size,
                    // letter spacing and horizontal padding come from. Here they come from
                    // ChallengeShareComposables; the default case uses WorkoutShareUi.
                    FontFamilySpec fontFamily = ChallengeShareComposables.fontFamily;
                    long fontSize = ChallengeShareComposables.fontSize;
                    long letterSpacing = ChallengeShareComposables.letterSpacing;
                    TextComposable.Text(upperCase, BundleFactory.padding(modifier, ChallengeShareComposables.horizontalPadding, 0.0f, 2), 0L, fontSize, null, fontFamily, letterSpacing, null, 0L, 0, false, 0, 0, null, composer, 113270832, 0, 261740);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Draws the shared section divider with a flag value of 0 and no modifier of
                    // its own.
                    ListDividers.SectionDivider(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9:
                return ComposableSingletons$FriendChallengesScreenKt.inviteButtonLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Cases 10 and 11 are identical, so instances built with either variant render
                    // the same placeholder text.
                    StoryComposables.PlaceholderText(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    StoryComposables.PlaceholderText(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Cases 12 to 17 pass fixed English strings rather than going through
                    // ComposeStateFactory.resolve as case 18 does. Apart from the text, their Text
                    // calls are identical.
                    TextComposable.Text("Delete", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextComposable.Text("Mark Expired", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextComposable.Text("Mark Pending", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextComposable.Text("Mark Unread", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextComposable.Text("Mark Read", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextComposable.Text("Clear", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Same call shape as cases 12 to 17, except the text is resolved from the
                    // cancel resource and the first trailing integer is 0 instead of 6.
                    TextComposable.Text(ComposeStateFactory.resolve(composer, com.milenex.android2.R.string.cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Cases 19 and 20 share one layout: an uppercase resource string in the
                    // labelMedium style, coloured with textColor, in Medium weight. Only the
                    // resource id differs between them.
                    String upperCase = ComposeStateFactory.resolve(composer, com.milenex.android2.R.string.workout_photos_remove_confirm).toUpperCase(Locale.ROOT);
                    // Style and colour are both obtained through composer.consume at draw time
                    // rather than stored in this class.
                    TextStyle textStyle = ((ThemeTypography) composer.consume(LocalTextStyles.local)).labelMedium;
                    FontWeight fontWeight = FontWeight.Medium;
                    TextComposable.Text(upperCase, null, ((ThemeColors) composer.consume(LocalColors.local)).textColor, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572864, 0, 131002);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    String upperCase = ComposeStateFactory.resolve(composer, com.milenex.android2.R.string.workout_photos_remove_cancel).toUpperCase(Locale.ROOT);
                    TextStyle textStyle = ((ThemeTypography) composer.consume(LocalTextStyles.local)).labelMedium;
                    FontWeight fontWeight = FontWeight.Medium;
                    TextComposable.Text(upperCase, null, ((ThemeColors) composer.consume(LocalColors.local)).textColor, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572864, 0, 131002);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                ComposableLambdaHolder composableLambdaHolder = ComposableLambdaHolder.INSTANCE;
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Cases 21 to 23 take their label ids from StringResources rather than
                    // com.milenex.android2.R.string. Otherwise they follow the plain Text call
                    // used by case 18.
                    TextComposable.Text(ComposeStateFactory.resolve(composer, StringResources.rollouts_dev_tool_reset_all), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                ComposableLambdaHolder composableLambdaHolder = ComposableLambdaHolder.INSTANCE;
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextComposable.Text(ComposeStateFactory.resolve(composer, StringResources.rollouts_dev_tool_override_apply), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                ComposableLambdaHolder composableLambdaHolder = ComposableLambdaHolder.INSTANCE;
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextComposable.Text(ComposeStateFactory.resolve(composer, StringResources.rollouts_dev_tool_override_clear), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Cases 24 and 25 draw the route filter apply and cancel labels in Medium
                    // weight, without uppercasing or a theme text style.
                    TextComposable.Text(ComposeStateFactory.resolve(composer, com.milenex.android2.R.string.route_filter_apply), null, 0L, 0L, FontWeight.Medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextComposable.Text(ComposeStateFactory.resolve(composer, com.milenex.android2.R.string.route_filter_cancel), null, 0L, 0L, FontWeight.Medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Emits a spacer 8 high, built from the base modifier.
                    DispatcherUtils.spacer(composer, SizeModifiers.height(modifier, 8.0f));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Delegates the whole body to StoryComposables.PlaceholderSpacer with flags 0.
                    StoryComposables.PlaceholderSpacer(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for variant 28 and above and for any negative byte. Draws the same uppercase
            // share label as case 7 but with WorkoutShareUi's font and padding values.
            default: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    String upperCase = ComposeStateFactory.resolve(composer, com.milenex.android2.R.string.share_sheet_action).toUpperCase(Locale.ROOT);
                    FontFamilySpec fontFamily = WorkoutShareUi.fontFamily;
                    long fontSize = WorkoutShareUi.fontSize;
                    long letterSpacing = WorkoutShareUi.letterSpacing;
                    TextComposable.Text(upperCase, BundleFactory.padding(modifier, WorkoutShareUi.horizontalPadding, 0.0f, 2), 0L, fontSize, null, fontFamily, letterSpacing, null, 0L, 0, false, 0, 0, null, composer, 113270832, 0, 261740);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
