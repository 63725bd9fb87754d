/*
 * Tracks audio focus for a player and scales its volume as focus changes, in one of two modes
 * fixed by the constructor used. Mode 0 holds the AudioManager directly and reports volume through
 * a PlayerOutputForwarder to a SimplePlayer. Mode 1 reaches the AudioManager through a supplier
 * and reports through a PlayerSessionRef to a PlayerController. Both modes share focusState and
 * volumeMultiplier: setFocusStateAndDuck updates them and pushes the player's volume times the
 * multiplier to the renderers, and requestFocus leaves focusState at 0 in either mode.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import java.io.Serializable;
import java.util.Objects;

public final class AudioFocusController {
    /**
     * 0 or 1, set by the constructor; it decides how audioManagerSource and playerCallback are
     * cast in every method.
     */
    public final byte type;
    public final Object audioManagerSource;
    public final AudioManager.OnAudioFocusChangeListener focusChangeListener;
    public Object playerCallback;
    /**
     * Factor applied on top of the player's own volume: 1.0 normally, 0.2 while ducked.
     */
    public float volumeMultiplier = 1.0f;
    /**
     * Current focus state; both constructors start at 0.
     */
    public byte focusState;

    public AudioFocusController(Context context, Handler handler, PlayerOutputForwarder forwarder) {
        this.type = (byte) 0;
        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService("audio");
        Objects.requireNonNull(audioManager);
        this.audioManagerSource = audioManager;
        this.playerCallback = forwarder;
        this.focusChangeListener = new AudioFocusDispatcher(this, handler, (byte) 0);
        this.focusState = (byte) 0;
    }

    public final void abandonFocus() {
        switch (this.type) {
            case 0:
                AudioManager audioManager = (AudioManager) this.audioManagerSource;
                // Nothing to release when already at 0. Below API 26 the listener-based abandon
                // call is made; on any level the state then returns to 0.
                if (this.focusState != 0) {
                    if (ArrayUtils.SDK_INT < 26) {
                        audioManager.abandonAudioFocus((AudioFocusDispatcher) this.focusChangeListener);
                    }
                    setFocusStateAndDuck(0);
                    return;
                }
                return;
            default:
                SupplierWithValue supplierWithValue = (SupplierWithValue) this.audioManagerSource;
                // Mode 1 calls the system only for states other than 0 and 1, and leaves
                // focusState as it was.
                if (!(this.focusState == 1 || this.focusState == 0)) {
                    if (AudioUtil.SDK_INT < 26) {
                        ((AudioManager) supplierWithValue.get()).abandonAudioFocus((AudioFocusDispatcher) this.focusChangeListener);
                    }
                }
                return;
        }
    }

    public final void setFocusStateAndDuck(int i) {
        float f = 1.0f;
        switch (this.type) {
            case 0:
                // Setting the current state again does nothing, so no renderer message is sent.
                if (this.focusState != i) {
                    this.focusState = (byte) i;
                    // State 3 ducks in mode 0 and state 4 in mode 1; entering state 3 here sets
                    // the multiplier to 0.2, and going back to 0 restores 1.0, each change sending
                    // one volume update.
                    if (i == 3) {
                        f = 0.2f;
                    }
                    // Only a real change of multiplier is pushed; moving between two non-ducking
                    // states, say 1 to 2, updates focusState but sends nothing.
                    if (this.volumeMultiplier != f) {
                        this.volumeMultiplier = f;
                        PlayerOutputForwarder playerOutputForwarder = (PlayerOutputForwarder) this.playerCallback;
                        if (playerOutputForwarder != null) {
                            SimplePlayer player = playerOutputForwarder.player;
                            // The message carries base volume times the new factor, e.g. 0.8 × 0.2
                            // = 0.16 while ducked.
                            player.sendRendererMessages(1, 2, player.volume * player.audioFocusController.volumeMultiplier);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                if (this.focusState != i) {
                    this.focusState = (byte) i;
                    if (i == 4) {
                        f = 0.2f;
                    }
                    if (this.volumeMultiplier != f) {
                        this.volumeMultiplier = f;
                        PlayerSessionRef playerSessionRef = (PlayerSessionRef) this.playerCallback;
                        if (playerSessionRef != null) {
                            PlayerController controller = playerSessionRef.owner;
                            controller.sendRendererMessages(1, 2, controller.volume * controller.audioFocusController.volumeMultiplier);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public final int requestFocus(int playbackState, boolean playWhenReady) {
        switch (this.type) {
            case 0:
                abandonFocus();
                // Mode 0 only releases focus and returns 1 when playWhenReady is true, -1
                // otherwise; playbackState is not read.
                return playWhenReady ? 1 : -1;
            default:
                // Mode 1 releases focus, forces state 0 and always returns 1.
                abandonFocus();
                setFocusStateAndDuck(0);
                return 1;
        }
    }

    public AudioFocusController(Context context, Handler handler, PlayerSessionRef playerSessionRef) {
        this.type = (byte) 1;
        SystemServiceProvider systemServiceProvider = new SystemServiceProvider(context, (byte) 0);
        // The AudioManager is not looked up here; abandonFocus obtains it later by calling get()
        // on this wrapper, whose class depends on whether the provider is Serializable.
        this.audioManagerSource = (Object) systemServiceProvider instanceof Serializable ? new MemoizingSupplier(systemServiceProvider) : new MemoizingSupplier2(systemServiceProvider);
        this.playerCallback = playerSessionRef;
        this.focusChangeListener = new AudioFocusDispatcher(this, handler, (byte) 1);
        this.focusState = (byte) 0;
    }
}
