package unnamed;

import android.net.Uri;

// Callbacks for when a user takes a photo or asks to select one
public interface PhotoListener {

    void onSelectPhotoRequested(Uri selectPhotoUri);

    /**
     * Receives the file path of the photo just taken.
     */
    void onPhotoTaken(String photoPath);
}
