/*
 * Activity-result callback that sends each result to one of two static AttachmentIntentsLauncher
 * handlers, chosen by the kind byte fixed at construction.
 */
package unnamed;

import zendesk.messaging.android.internal.AttachmentIntentsLauncher;

public final class AttachmentResultListener implements ActivityCallback {

    public final byte kind;
    public final AttachmentIntentsLauncher launcher;

    public AttachmentResultListener(AttachmentIntentsLauncher attachmentIntentsLauncher, byte kind) {
        this.kind = kind;
        this.launcher = attachmentIntentsLauncher;
    }

    @Override // unnamed.ActivityCallback
    public final void onResult3(Object obj) {
        byte b = this.kind;
        AttachmentIntentsLauncher attachmentIntentsLauncher = this.launcher;
        // Kind 0 casts the result to ne for f, and every other kind casts it to Boolean for e, so
        // a result of the wrong type throws ClassCastException.
        switch (b) {
            case 0:
                AttachmentIntentsLauncher.f(attachmentIntentsLauncher, (ne) obj);
                return;
            default:
                AttachmentIntentsLauncher.e(attachmentIntentsLauncher, (Boolean) obj);
                return;
        }
    }
}
