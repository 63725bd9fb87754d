/*
 * A single Function1 implementation serves many unrelated callbacks, chosen by the kind byte fixed
 * at construction. Many kinds only null-check the argument with getClass and return Unit. Others
 * return the argument, build a key string, forward to a function in another class, notify
 * listeners or tear down a map view. Any kind outside 0 to 28 formats an Integer as a decimal
 * string.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.GroundOverlay;
import com.velvadex.android.activity.challenge.challengehome.compose.FriendChallengeCardKt;
import com.velvadex.android.activity.challenge.friendchallenge.compose.FriendChallengesScreenKt;
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeReviewFragment;

import io.uacf.fitnesssession.internal.model.activity.ActivityName;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatTargetFormatter implements Function1 {
    public final byte kind;

    public StatTargetFormatter(byte b) {
        this.kind = b;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // Each kind casts arg to the type it expects, so another type throws ClassCastException;
        // where getClass follows, a null arg throws NullPointerException.
        switch (this.kind) {
            case 0:
                ((Boolean) arg).getClass();
                return Unit.INSTANCE;
            case 1:
                ((FilterAction) arg).getClass();
                return Unit.INSTANCE;
            case 2:
                ((List) arg).getClass();
                return Unit.INSTANCE;
            case 3:
                ((Boolean) arg).getClass();
                return Unit.INSTANCE;
            case 4:
                ((FilterState) arg).getClass();
                return Unit.INSTANCE;
            case 5:
                ((String) arg).getClass();
                return Unit.INSTANCE;
            case 6:
                ((Boolean) arg).getClass();
                return Unit.INSTANCE;
            // Kinds 7, 9 and 21 return the argument unchanged after the null check.
            case 7: {
                FilterState filterState = (FilterState) arg;
                filterState.getClass();
                return filterState;
            }
            // Ignores the incoming wrapper's contents and returns a new CallbackWrapper around a
            // fresh DefaultCallback of kind 8.
            case 8: {
                ((CallbackWrapper) arg).getClass();
                DefaultCallback callback = new DefaultCallback((byte) 8);
                return new CallbackWrapper(callback);
            }
            case 9: {
                FilterOption option = (FilterOption) arg;
                option.getClass();
                return option;
            }
            // Sets role 0 on the receiver through SemanticsSetters.
            case 10: {
                PropertyReceiver receiver = (PropertyReceiver) arg;
                receiver.getClass();
                SemanticsSetters.setRole(receiver, 0);
                return Unit.INSTANCE;
            }
            // Joins the three key parts with '|', so parts a, b and c give "a|b|c".
            case 11: {
                CompositeKey key = (CompositeKey) arg;
                key.getClass();
                return key.getPrimary() + "|" + key.getSecondary() + "|" + key.getTertiary();
            }
            case 12: {
                KeyedItem item = (KeyedItem) arg;
                item.getClass();
                return item.getKey();
            }
            case 13: {
                ActivityName name = (ActivityName) arg;
                name.getClass();
                return name.getName() + "|" + name.getCategory();
            }
            case 14: {
                IdentifiedItem item = (IdentifiedItem) arg;
                item.getClass();
                return item.getId();
            }
            // Returns the Long 300 whatever the argument is.
            case 15:
                return 300L;
            // Kinds 16 and 17 only cast to DialogResult, which lets null through, and return Unit.
            case 16: {
                DialogResult result = (DialogResult) arg;
                return Unit.INSTANCE;
            }
            case 17: {
                DialogResult result = (DialogResult) arg;
                return Unit.INSTANCE;
            }
            case 18:
                ((List) arg).getClass();
                return Unit.INSTANCE;
            case 19:
                ((List) arg).getClass();
                return Unit.INSTANCE;
            case 20:
                ((Boolean) arg).getClass();
                return Unit.INSTANCE;
            case 21: {
                ScreenState state = (ScreenState) arg;
                state.getClass();
                return state;
            }
            // Kinds 22 to 24 return the result of a function in another class.
            case 22:
                return FriendChallengeCardKt.onCardClicked((String) arg);
            case 23:
                return FriendChallengeReviewFragment.onReviewResult((Void) arg);
            case 24:
                return FriendChallengesScreenKt.onChallengeClicked((String) arg);
            case 25:
                // forwards the value to every registered listener
                synchronized (ListenerRegistry.lock) {
                    // Listeners are called while ListenerRegistry.lock is held, so other code
                    // synchronizing on that lock waits until every listener returns.
                    List listeners = ListenerRegistry.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((Function1) listeners.get(i)).invoke(arg);
                    }
                }
                return Unit.INSTANCE;
            case 26:
                ((MapView) arg).getClass();
                return Unit.INSTANCE;
            // Tears down a map view using the MapViewTag stored as its tag: it unregisters the
            // component callbacks from the view's context, moves the lifecycle observer to
            // DESTROYED only when its current state compares above INITIALIZED, and then clears
            // the tag. A view without a tag throws NullPointerException at the tag check.
            case 27: {
                View view = (MapView) arg;
                view.getClass();
                Object tag = view.getTag();
                tag.getClass();
                MapViewTag mapViewTag = (MapViewTag) tag;
                MapComponentCallbacks componentCallbacks = mapViewTag.componentCallbacks;
                MapLifecycleObserver lifecycleObserver = mapViewTag.lifecycleObserver;
                view.getContext().unregisterComponentCallbacks(componentCallbacks);
                if (((LifecycleState) lifecycleObserver.currentState).compareTo(LifecycleState.INITIALIZED) > 0) {
                    lifecycleObserver.moveToState(LifecycleState.DESTROYED);
                }
                view.setTag(null);
                return Unit.INSTANCE;
            }
            case 28:
                ((GroundOverlay) arg).getClass();
                return Unit.INSTANCE;
            // Formats the Integer with "%d" in the default locale, so 42 becomes "42".
            default: {
                Object[] formatArgs = new Object[1];
                Integer value = (Integer) arg;
                formatArgs[0] = value;
                value.intValue();
                StatFormatter.Companion companion = StatFormatter.Companion;
                return String.format("%d", Arrays.copyOf(formatArgs, 1));
            }
        }
    }
}
