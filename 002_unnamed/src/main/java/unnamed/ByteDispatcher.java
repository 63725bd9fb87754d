/*
 * One final class acts as a callback for several unrelated interfaces, and its byte mode picks the
 * branch inside apply, createExtractors and onEvent. The other interface methods ignore mode and
 * forward straight to a static call. Static helpers cast objects to platform types, return fixed
 * accessibility actions, or throw exceptions with built messages. Mode is fixed at construction,
 * so each instance always takes the same branches.
 */
package unnamed;

import android.media.AudioProfile;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.brightcove.player.data.Optional;
import com.brightcove.player.edge.AbstractOfflineCatalog;
import com.google.firebase.abt.component.AbtRegistrar;
import com.velvadex.android.activity.feed.detail.ActivityStoryFragment;
import com.velvadex.android.activity.feed.list.fragment.ActivityFeedFragment;

import java.util.ConcurrentModificationException;

import okhttp3.logging.HttpLoggingInterceptor;

import zendesk.analyticskit.android.internal.di.AnalyticsKitNetworkModule;

public final class ByteDispatcher
implements ValueFunction,
Encodable,
ExtractorsFactory,
ActivityCallback,
ComponentFactory,
HttpLoggingInterceptor.Logger {
    /**
     * Modes 0 and 1 both reach the default branch of all three switches: c in apply, a
     * FlaggedExtractor(0) array, and ActivityStoryFragment.E.
     */
    public static final ByteDispatcher INSTANCE = new ByteDispatcher((byte) 0);
    public static final ByteDispatcher SECOND_INSTANCE = new ByteDispatcher((byte) 1);
    public final byte mode;

    public ByteDispatcher(byte mode) {
        this.mode = mode;
    }

    /**
     * An unchecked cast: an argument of another type throws ClassCastException at the call site,
     * while null passes through.
     */
    public static AudioProfile asAudioProfile(Object object) {
        return (AudioProfile) object;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPressAndHoldAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD;
    }

    public static OnBackInvokedCallback asOnBackInvokedCallback(Object object) {
        return (OnBackInvokedCallback) object;
    }

    public static OnBackInvokedDispatcher asOnBackInvokedDispatcher(Object object) {
        return (OnBackInvokedDispatcher) object;
    }

    public static void throwIllegalBranch() {
        throw new IllegalBranchException(0);
    }

    /**
     * For prefix "Fragment " the message reads "Fragment <fragment> is already attached to a
     * FragmentManager.".
     */
    public static void throwAlreadyAttached(androidx.fragment.app.Fragment fragment, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append((Object) fragment.toString())
                .append((Object) " is already attached to a FragmentManager.").toString());
    }

    /**
     * A null argument throws NullPointerException from toString() instead of the
     * IllegalStateException.
     */
    public static void throwIllegalState(Object object) {
        throw new IllegalStateException(object.toString());
    }

    /**
     * The CheckedStateException is caught at once and rethrown through rethrowUnchecked, so it
     * escapes without this method declaring it.
     */
    public static void throwChecked(String message) {
        try {
            throw new CheckedStateException(message);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Prefix "id ", first 3 and second "x" give the message "id 3x".
     */
    public static void throwConcatenated(String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message);
    }

    /**
     * Appends to the caller's own builder before throwing, so the caller's StringBuilder is left
     * changed.
     */
    public static void throwAppended(StringBuilder builder, Object object) {
        builder.append(object);
        String message = builder.toString().toString();
        throw new IllegalStateException(message);
    }

    public static AccessibilityNodeInfo.AccessibilityAction getImeEnterAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER;
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static AccessibilityNodeInfo.AccessibilityAction getDragStartAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getDragDropAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getDragCancelAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getShowTextSuggestionsAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS;
    }

    /**
     * Mode 5 routes the Optional to AbstractOfflineCatalog.a; every other mode routes it to c.
     */
    @Override
    public Object apply(Object object) {
        byte mode = this.mode;
        Optional optional = (Optional) object;
        switch (mode) {
            case 5:
                return AbstractOfflineCatalog.a(optional);
            default:
                return AbstractOfflineCatalog.c(optional);
        }
    }

    @Override
    public Extractor[] createExtractors() {
        switch (mode) {
            case 9:
                return new Extractor[]{new SyncFrameExtractor()};
            case 10:
                return new Extractor[]{new PacketExtractor()};
            default:
                return new Extractor[]{new FlaggedExtractor(0)};
        }
    }

    @Override
    public void onAccept(Object object, EncoderContext context) {
        // The cast is the only effect, so a non-EncoderPayload argument throws ClassCastException;
        // otherwise nothing happens.
        EncoderPayload payload = (EncoderPayload) object;
    }

    @Override
    public void onEvent(Object object) {
        byte mode = this.mode;
        StoryUpdate update = (StoryUpdate) object;
        switch (mode) {
            // Only mode 17 sends the update to the feed list; all other modes send it to the story
            // detail.
            case 17:
                ActivityFeedFragment.x(update);
                return;
            default:
                ActivityStoryFragment.E(update);
                return;
        }
    }

    @Override
    public void log(String message) {
        AnalyticsKitNetworkModule.a(message);
    }

    @Override
    public Object create(ComponentContainer container) {
        return AbtRegistrar.a(container);
    }

    public void onStart() {}

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic erasure turns the cast to T into a no-op, so the original throwable is thrown as
        // is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
