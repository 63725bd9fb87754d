/*
 * Binds the crop screen's layout to typed fields. inflate builds the fragment_crop_image layout
 * without attaching it and passes its root to bind. bind looks up the confirm button, crop view,
 * progress bar and undo button in that order. The first one not found ends the search with an
 * error that names its resource id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.uacf.thumbprint.ui.internal.photo.CropImageView;

/**
 * Binding for the photo flow's crop screen; all four views are required and the root is a
 * FrameLayout.
 */
public final class CropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button undoButton;

  private CropBinding(@NonNull FrameLayout rootView, @NonNull Button confirmButton,
      @NonNull CropImageView cropImageView, @NonNull ProgressBar progressBar,
      @NonNull Button undoButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cropImageView = cropImageView;
    this.progressBar = progressBar;
    this.undoButton = undoButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Passing false leaves the new root unattached: parent only lends its layout params, and the
    // caller adds the root to a container itself.
    return bind(inflater.inflate(R.layout.fragment_crop_image, parent, false));
  }

  @NonNull
  public static CropBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so after a break it names the missing view in the
    // message.
    int id;
    // A break leaves this labeled block and skips the return, so control reaches the error below.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.undo_button;
      Button undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new CropBinding((FrameLayout) rootView, confirmButton, cropImageView, progressBar,
          undoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
