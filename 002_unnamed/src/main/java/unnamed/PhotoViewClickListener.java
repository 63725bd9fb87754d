/*
 * One listener class serves two crop-screen buttons. Kind 0 calls the fragment's confirm handler,
 * and any other kind calls its undo handler. Both handlers are static methods that receive the
 * fragment as an argument.
 */
package unnamed;

import android.view.View;

import io.uacf.thumbprint.ui.internal.photo.CropFragment;

public final class PhotoViewClickListener implements View.OnClickListener
{
    public final byte kind;
    public final CropFragment photoView;
    
    public PhotoViewClickListener(final CropFragment photoView, final byte kind) {
        this.kind = kind;
        this.photoView = photoView;
    }
    
    @Override
    public final void onClick(final View view) {
        final byte kind = this.kind;
        final CropFragment photoView = this.photoView;
        switch (kind) {
            default: {
                CropFragment.onUndoClicked(photoView);
                return;
            }
            case 0: {
                CropFragment.onConfirmClicked(photoView);
                return;
            }
        }
    }
}
