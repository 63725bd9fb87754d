/*
 * Runnable that carries a target object and an int and dispatches on kind. Kinds 0 and 4 apply a
 * color filter built from the int. Kind 1 passes the int to an IntConsumer. Kinds 2 and 3 handle
 * an audio-focus change code for two different player types. Kind 5 updates a list adapter item,
 * and the remaining kinds pass the int to static helpers. Each case casts target without checking,
 * so target must be the type its kind expects.
 */
package unnamed;

import com.velvadex.android.activity.dashboard.tab.workouts.WorkoutsListAdapter;

import io.didomi.sdk.kj$g;
import io.didomi.sdk.uf$b;

import java.util.function.IntConsumer;

import zendesk.ui.android.common.button.ButtonView;

public final class TaggedRunnable implements Runnable {
    public final byte kind;
    public final Object target;
    public final int value;

    public TaggedRunnable(byte kind, int value, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int one = 1;
        byte kind = this.kind;
        int value = this.value;
        Object target = this.target;
        switch (kind) {
            // Kind 0 tints the payload's icon with a color filter built from value.
            case 0: ((ActionPayload) target).icon.setColorFilter(StreamCopier.colorFilterFor(value)); return;
            case 1: ((IntConsumer) target).accept(value); return;
            case 2: {
                AudioFocusController controller = (AudioFocusController) ((AudioFocusDispatcher) target).target;
                // Traced for kind 2: -3 only sets state 4; -2 tells the player (0, 1) and then
                // sets state 3; -1 tells the player (-1, 2), abandons focus and sets state 1; 1
                // sets state 2 and then tells the player (1, 1).
                if (value != -3 && value != -2) {
                    if (value != -1) {
                        if (value != 1) {
                            // Any code other than -3, -2, -1 or 1 is only logged and changes no
                            // state.
                            StringFormatter.logWithValue(value, "Unknown focus change type: ", "AudioFocusManager");
                        } else {
                            controller.setFocusStateAndDuck(2);
                            TextureSurfaceCallbacks callbacks = (TextureSurfaceCallbacks) controller.callback;
                            // The player step is skipped when the controller has no callback, but
                            // the state change still happens.
                            if (callbacks != null) {
                                PlayerController player = callbacks.owner;
                                player.updatePlayWhenReady(1, 1, player.getPlayWhenReady());
                            }
                        }
                    } else {
                        TextureSurfaceCallbacks callbacks = (TextureSurfaceCallbacks) controller.callback;
                        if (callbacks != null) {
                            PlayerController player = callbacks.owner;
                            player.updatePlayWhenReady(-1, 2, player.getPlayWhenReady());
                        }
                        controller.abandonFocus();
                        controller.setFocusStateAndDuck(1);
                    }
                } else if (value != -2) {
                    controller.setFocusStateAndDuck(4);
                } else {
                    TextureSurfaceCallbacks callbacks = (TextureSurfaceCallbacks) controller.callback;
                    if (callbacks != null) {
                        PlayerController player = callbacks.owner;
                        player.updatePlayWhenReady(0, 1, player.getPlayWhenReady());
                    }
                    controller.setFocusStateAndDuck(3);
                }
                return;
            }
            case 3: {
                AudioFocusController controller = (AudioFocusController) ((AudioFocusDispatcher) target).target;
                // Kind 3 follows the same pattern with lower state numbers: 1 sets state 1, -2
                // sets 2 and -3 sets 3, while -1 abandons focus without setting any state.
                if (value != -3 && value != -2) {
                    if (value != -1) {
                        if (value != 1) {
                            HelperOutlines.logWithValue(38, value, "Unknown focus change type: ", "AudioFocusManager");
                        } else {
                            controller.setFocusStateAndDuck(1);
                            PlayerOutputForwarder forwarder = (PlayerOutputForwarder) controller.callback;
                            if (forwarder != null) {
                                PlaybackEngine player = forwarder.player;
                                player.updatePlayWhenReady(1, 1, player.getPlayWhenReady());
                            }
                        }
                    } else {
                        PlayerOutputForwarder forwarder = (PlayerOutputForwarder) controller.callback;
                        if (forwarder != null) {
                            PlaybackEngine player = forwarder.player;
                            boolean playing = player.getPlayWhenReady();
                            // The second argument depends on whether playback was requested.
                            // Example: if getPlayWhenReady is false, the call becomes
                            // updatePlayWhenReady(-1, 1, false).
                            player.updatePlayWhenReady(-1, playing ? 2 : one, playing);
                        }
                        controller.abandonFocus();
                    }
                } else if (value != -2) {
                    controller.setFocusStateAndDuck(3);
                } else {
                    PlayerOutputForwarder forwarder = (PlayerOutputForwarder) controller.callback;
                    if (forwarder != null) {
                        PlaybackEngine player = forwarder.player;
                        boolean playing = player.getPlayWhenReady();
                        // Example: a -2 code while playing calls updatePlayWhenReady(0, 2, true)
                        // before the state is set to 2.
                        player.updatePlayWhenReady(0, playing ? 2 : one, playing);
                    }
                    controller.setFocusStateAndDuck(2);
                }
                return;
            }
            // Kind 4 builds its color filter the same way as kind 0.
            case 4: ((ButtonView) target).a.setColorFilter(StreamCopier.colorFilterFor(value)); return;
            // Kind 5 passes value to the adapter's static updateItem as the item argument.
            case 5: WorkoutsListAdapter.updateItem((WorkoutsListAdapter) target, value); return;
            case 6: kj$g.b((io.didomi.sdk.kj) target, value); return;
            // Any kind not matched above, including bytes above 6 or below 0, lands on this last
            // helper.
            default: uf$b.b((io.didomi.sdk.uf) target, value); return;
        }
    }
}
