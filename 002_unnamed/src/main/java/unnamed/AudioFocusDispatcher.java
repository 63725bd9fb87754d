/*
 * Receives audio focus changes and re-posts each one to a Handler as a TaggedRunnable that carries
 * a tag byte, the focus change code and this dispatcher.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusDispatcher implements AudioManager.OnAudioFocusChangeListener {

    public final byte classId;
    public final Handler handler;
    public final Object owner;

    public AudioFocusDispatcher(Object obj, Handler handler, byte b) {
        this.classId = b;
        this.owner = obj;
        this.handler = handler;
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        // A classId of 0 posts with tag 3, and any other value posts with tag 2. Posting hands the
        // work to the handler's thread rather than running it inside the focus callback.
        switch (this.classId) {
            case 0:
                this.handler.post(new TaggedRunnable((byte) 3, i, this));
                return;
            default:
                this.handler.post(new TaggedRunnable((byte) 2, i, this));
                return;
        }
    }
}
