/*
 * Receives picker results: selected images, or a taken photo's Uri.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public interface MediaPickerCallback {
    void onMediaSelected(List selectedImages);
    void onPhotoTaken(Uri photoUri);
}
