/*
 * Packs many unrelated two-argument functions into one class, where the byte kind chosen at
 * construction picks which switch branch invoke runs. Most branches take a composer and an Integer
 * of change flags. They either emit UI themselves, such as a layout node holding an add-photo
 * icon, close, back and help icons or a consents text, or they delegate to lambdas held in other
 * singleton classes. The remaining branches null-check two strings and return Unit, read a camera
 * position, or join a string accumulator with a coroutine context element. The kind is final, so
 * each instance always takes the same branch.
 */
package unnamed;

import com.google.android.gms.maps.model.CameraPosition;
import com.velvadex.android.activity.challenge.friendchallenge.compose.ComposableSingletons$FriendChallengesScreenKt;
import com.velvadex.android.debug.ComposableSingletons$AppsFlyerDebugFragmentKt;
import com.velvadex.android.debug.ComposableSingletons$ChallengeInterstitialDebugFragmentKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ComposableContent2 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and any other value,
     * including negative bytes, falls to the default case.
     */
    public final byte kind;

    /**
     * Takes the branch selector directly, so the caller decides which behaviour the instance has.
     */
    public ComposableContent2(byte kind) {
        this.kind = kind;
    }

    /**
     * Ignores its argument and always builds a kind-3 instance, the branch that calls
     * ScreenComposables.defaultContent.
     */
    public ComposableContent2(int value) {
        this.kind = 3;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Stays false on every path, so the `? true : fallback` expressions in cases 21 to 26
        // reduce to (changed & 3) != 2.
        boolean fallback = false;
        switch(this.kind) {
            case 0: {
                ComposerHandle composer = (ComposerHandle) first;
                int changed = (Integer) second;
                // shouldRun is false only when the two low bits of changed equal 2. For example,
                // changed = 6 gives 6 & 3 = 2 and so false, while changed = 7 gives 3 and so true.
                boolean shouldRun = (changed & 3) != 2;
                // The lowest bit is handed to shouldExecute on its own: with changed = 7 it is 1,
                // and with changed = 6 it is 0.
                int skipBit = changed & 1;
                DefaultComposer composerImpl = (DefaultComposer) composer;
                // When shouldExecute returns false, nothing is emitted and the else branch calls
                // skipToGroupEnd instead.
                if(composerImpl.shouldExecute(skipBit, shouldRun)) {
                    // Gathers everything the layout node needs before it is opened: a
                    // fill-max-size modifier, a measure policy built from contentAlignment with
                    // false, the composer's compound key hash folded to an int by Long.hashCode,
                    // the current locals, and the fill modifier materialized against this
                    // composer.
                    FillModifier fill = SizeModifiers.fillMaxSize;
                    LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.contentAlignment, false);
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalValues locals = composerImpl.currentLocals();
                    Modifier2 modifier = ModifierSupport.materialize(composerImpl, fill);
                    // getClass() only dereferences DEFAULTS here. It throws NullPointerException
                    // if that constant is null and otherwise has no effect.
                    NodeFactories.DEFAULTS.getClass();
                    NodeFactory factory = NodeApplier.create;
                    // startReusableNode opens the node that endNode(true) closes below. The icon
                    // emitted between them is placed inside that node, so the two calls must stay
                    // paired.
                    composerImpl.startReusableNode();
                    // While the composer is inserting, a fresh node is built with the factory;
                    // otherwise the node already in place is reused.
                    if(composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    }
                    else {
                        composerImpl.useNode();
                    }
                    // Properties are written only once the node exists, in this order: measure
                    // policy, locals, key hash, the attach step, then the modifier.
                    Updaters.set(composerImpl, policy, NodeApplier.setMeasurePolicy);
                    Updaters.set(composerImpl, locals, NodeApplier.setLocals);
                    Updaters.set(composerImpl, hashCode, NodeApplier.setCompositeKey);
                    Updaters.apply(composerImpl, NodeApplier.attach);
                    Updaters.set(composerImpl, modifier, NodeApplier.setModifier);
                    // The child icon loads a drawable and its content-description string through
                    // the composer, then draws it at size 72 with the default tint.
                    ImagePainter painter = Painters.loadPainter(com.milenex.android2.R.drawable.ic_add_photos_button, composerImpl, 0);
                    String description = ComposeStateFactory.getString(composerImpl, com.milenex.android2.R.string.workout_photos_add_photo_content_description);
                    long tint = Colors.defaultTint;
                    IconComposable.painterIcon(painter, description, SizeModifiers.size(ModifierRoot.INSTANCE, 72.0F), tint, composerImpl, 3464, 0);
                    composerImpl.endNode(true);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Both strings are null-checked through getClass(), which throws NullPointerException
            // on null, before Unit is returned.
            case 1: {
                String key = (String) first;
                String value = (String) second;
                key.getClass();
                value.getClass();
                int level = LogSettings.level;
                return Unit.INSTANCE;
            }
            // Only null-checks both strings and returns Unit.
            case 2: {
                String key = (String) first;
                String value = (String) second;
                key.getClass();
                value.getClass();
                return Unit.INSTANCE;
            }
            // The incoming flags are only cast and null-checked; the call always passes
            // ChangedFlags.update(7), whatever the caller sent.
            case 3: {
                ComposerHandle composer = (ComposerHandle) first;
                ((Integer) second).getClass();
                ScreenComposables.defaultContent(composer, ChangedFlags.update(7));
                return Unit.INSTANCE;
            }
            // Returns the value held in state.position, cast to the Maps CameraPosition type,
            // while holder is only null-checked. A stored value of any other type throws
            // ClassCastException.
            case 4: {
                LazyValueHolder holder = (LazyValueHolder) first;
                CameraState state = (CameraState) second;
                holder.getClass();
                state.getClass();
                return (CameraPosition) state.position.getValue();
            }
            // Fits the operation shape of CoroutineContext.fold. An empty accumulator returns just
            // the element's text; otherwise ", " and the element are appended. Folding A and then
            // B, starting from "", gives "A" and then "A, B".
            case 5: {
                String accumulated = (String) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                accumulated.getClass();
                element.getClass();
                return accumulated.length() == 0 ? element.toString()
                        : new StringBuilder(accumulated).append(", ").append(element).toString();
            }
            // Kinds 6 to 20 forward the composer and flags to lambdas on two debug-fragment
            // classes. Kind order does not follow lambda numbering: kind 19 calls lambda_3 and
            // kind 20 calls lambda_12.
            case 6:
                return ComposableSingletons$AppsFlyerDebugFragmentKt.lambda_1$lambda$0((ComposerHandle) first, (Integer) second);
            case 7:
                return ComposableSingletons$AppsFlyerDebugFragmentKt.lambda_2$lambda$0((ComposerHandle) first, (Integer) second);
            case 8:
                return ComposableSingletons$AppsFlyerDebugFragmentKt.lambda_3$lambda$0((ComposerHandle) first, (Integer) second);
            case 9:
                return ComposableSingletons$ChallengeInterstitialDebugFragmentKt.lambda_1$lambda$0((ComposerHandle) first, (Integer) second);
            case 10:
                return ComposableSingletons$ChallengeInterstitialDebugFragmentKt.lambda_10$lambda$0((ComposerHandle) first, (Integer) second);
            case 11:
                return ComposableSingletons$ChallengeInterstitialDebugFragmentKt.lambda_11$lambda$0((ComposerHandle) first, (Integer) second);
            case 12:
                return ComposableSingletons$ChallengeInterstitialDebugFragmentKt.lambda_2$lambda$0((ComposerHandle) first, (Integer) second);
            case 13:
                return ComposableSingletons$ChallengeInterstitialDebugFragmentKt.lambda_4$lambda$0((ComposerHandle) first, (Integer) second);
            case 14:
                return ComposableSingletons$ChallengeInterstitialDebugFragmentKt.lambda_5$lambda$0((ComposerHandle) first, (Integer) second);
            case 15:
                return ComposableSingletons$ChallengeInterstitialDebugFragmentKt.lambda_6$lambda$0((ComposerHandle) first, (Integer) second);
            case 16:
                return ComposableSingletons$ChallengeInterstitialDebugFragmentKt.lambda_7$lambda$0((ComposerHandle) first, (Integer) second);
            case 17:
                return ComposableSingletons$ChallengeInterstitialDebugFragmentKt.lambda_8$lambda$0((ComposerHandle) first, (Integer) second);
            case 18:
                return ComposableSingletons$ChallengeInterstitialDebugFragmentKt.lambda_9$lambda$0((ComposerHandle) first, (Integer) second);
            case 19:
                return ComposableSingletons$ChallengeInterstitialDebugFragmentKt.lambda_3$lambda$0((ComposerHandle) first, (Integer) second);
            case 20:
                return ComposableSingletons$ChallengeInterstitialDebugFragmentKt.lambda_12$lambda$0((ComposerHandle) first, (Integer) second);
            // When cases 21, 23 and 24 run, they emit nothing; their only action is calling
            // skipToGroupEnd when shouldExecute returns false.
            case 21: {
                ComposerHandle composer = (ComposerHandle) first;
                int changed = (Integer) second;
                boolean shouldRun = (changed & 3) != 2 ? true : fallback;
                int skipBit = changed & 1;
                DefaultComposer composerImpl = (DefaultComposer) composer;
                if(!composerImpl.shouldExecute(skipBit, shouldRun)) {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Draws the close vector icon, using the share_close string as its description, and
            // passes null and 0L for the remaining options.
            case 22: {
                ComposerHandle composer = (ComposerHandle) first;
                int changed = (Integer) second;
                boolean shouldRun = (changed & 3) != 2 ? true : fallback;
                int skipBit = changed & 1;
                DefaultComposer composerImpl = (DefaultComposer) composer;
                if(composerImpl.shouldExecute(skipBit, shouldRun)) {
                    IconComposable.vectorIcon(IconVectors.close(), ComposeStateFactory.getString(composerImpl, com.milenex.android2.R.string.share_close), null, 0L, composerImpl, 0, 12);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                ComposerHandle composer = (ComposerHandle) first;
                int changed = (Integer) second;
                boolean shouldRun = (changed & 3) != 2 ? true : fallback;
                int skipBit = changed & 1;
                DefaultComposer composerImpl = (DefaultComposer) composer;
                if(!composerImpl.shouldExecute(skipBit, shouldRun)) {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ComposerHandle composer = (ComposerHandle) first;
                int changed = (Integer) second;
                boolean shouldRun = (changed & 3) != 2 ? true : fallback;
                int skipBit = changed & 1;
                DefaultComposer composerImpl = (DefaultComposer) composer;
                if(!composerImpl.shouldExecute(skipBit, shouldRun)) {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Renders the data_consents string as text, with every other option given as null, 0
            // or false.
            case 25: {
                ComposerHandle composer = (ComposerHandle) first;
                int changed = (Integer) second;
                boolean shouldRun = (changed & 3) != 2 ? true : fallback;
                int skipBit = changed & 1;
                DefaultComposer composerImpl = (DefaultComposer) composer;
                if(composerImpl.shouldExecute(skipBit, shouldRun)) {
                    TextComposable.text(ComposeStateFactory.getString(composerImpl, com.milenex.android2.R.string.data_consents), null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Draws the icon from UiHelpers.backIcon(), labelled with the back string.
            case 26: {
                ComposerHandle composer = (ComposerHandle) first;
                int changed = (Integer) second;
                boolean shouldRun = (changed & 3) != 2 ? true : fallback;
                int skipBit = changed & 1;
                DefaultComposer composerImpl = (DefaultComposer) composer;
                if(composerImpl.shouldExecute(skipBit, shouldRun)) {
                    IconComposable.vectorIcon(UiHelpers.backIcon(), ComposeStateFactory.getString(composerImpl, com.milenex.android2.R.string.back), null, 0L, composerImpl, 0, 12);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Draws the help drawable as a painter icon, described by the learn_more string.
            case 27: {
                ComposerHandle composer = (ComposerHandle) first;
                int changed = (Integer) second;
                boolean shouldRun = (changed & 3) != 2;
                int skipBit = 1 & changed;
                DefaultComposer composerImpl = (DefaultComposer) composer;
                if(composerImpl.shouldExecute(skipBit, shouldRun)) {
                    IconComposable.painterIcon(Painters.loadPainter(com.milenex.android2.R.drawable.ic_help_nav, composerImpl, 0),
                            ComposeStateFactory.getString(composerImpl, com.milenex.android2.R.string.learn_more), null, 0L, composerImpl, 8, 12);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 28 calls the first FriendChallengesScreen lambda. Every kind without its own
            // case, meaning 29 and above or negative, calls the second.
            case 28:
                return ComposableSingletons$FriendChallengesScreenKt.lambda_1$lambda$0((ComposerHandle) first, (Integer) second);
            default:
                return ComposableSingletons$FriendChallengesScreenKt.lambda_2$lambda$0((ComposerHandle) first, (Integer) second);
        }
    }
}
