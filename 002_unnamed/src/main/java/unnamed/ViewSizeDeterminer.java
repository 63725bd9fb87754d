package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;

import java.util.ArrayList;

/**
 * Determines the size of a custom view target, using the screen size as the size of a
 * WRAP_CONTENT dimension once the view has been laid out.
 */
public final class ViewSizeDeterminer {
 /**
  * The log tag and the screen-size message are shared by every instance.
  */
 private static final String TAG = "CustomViewTarget";
 public StatefulSerializersModuleBuilder avatarRequest;
 public final ArrayList callbacks = new ArrayList<>();
 public final View view;
 public static Integer cachedScreenSize;
/**
   * Message logged when the size of the screen is used as the size of the target.
   */
 private static final String SCREEN_SIZE_MESSAGE =
      "Glide treats LayoutParams.WRAP_CONTENT as a request for an image the size of this device's screen "
          + "dimensions. If you want to load the original image and are ok with the corresponding memory "
          + "cost and OOMs (depending on the input size), use .override(Target.SIZE_ORIGINAL). Otherwise, "
          + "use LayoutParams.MATCH_PARENT, set layout_width and layout_height to fixed dimension, or use "
          + ".override() with fixed dimensions.";

   public ViewSizeDeterminer(View view) {
    this.view = view;
  }

/**
   * Computes the target size of one dimension: the layout parameter size minus the padding if
   * positive, else the view size minus the padding if positive, else the larger screen dimension
   * for a laid-out WRAP_CONTENT dimension, else 0.
   *
   * @param dimension the size of the view for the dimension in pixels.
   * @param paramSize the layout parameter size for the dimension in pixels.
   * @param padding the padding for the dimension in pixels.
   */
 public final int getTargetDimension(int dimension, int paramSize, int padding) {

    // A positive layout size wins. WRAP_CONTENT and MATCH_PARENT are negative, so they fall
    // through. Example: paramSize 300 with padding 20 gives 280.
    int targetDimension = paramSize - padding;
    if (targetDimension > 0) {
      return  targetDimension;
    }

    // The measured size is used only when the layout size minus padding is not positive.
    targetDimension = dimension - padding;
    if (targetDimension > 0) {
      return targetDimension;
    }

    // The screen size is used only for a WRAP_CONTENT dimension on a view with no pending layout.
    // Otherwise the result is 0.
    if (!view.isLayoutRequested() && paramSize == LayoutParams.WRAP_CONTENT) {
      if (Log.isLoggable(TAG, Log.INFO)) {
        Log.i(TAG, SCREEN_SIZE_MESSAGE);
      }

      return getMaxDisplayLength(view.getContext());
    }

    return 0;
  }

 private int getMaxDisplayLength(Context context) {
    // The screen size is computed once and held in a static field for all instances, so later
    // display changes are not seen.
    if (cachedScreenSize == null) {
      WindowManager windowManager =
          (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      NullChecks.checkNotNull(windowManager, "Argument must not be null");
      Display display = windowManager.getDefaultDisplay();
      Point displayDimensions = new Point();
      display.getSize(displayDimensions);

      // Taking the larger side makes the result the same in either orientation: a 1080x2340
      // display gives 2340.
      cachedScreenSize = Math.max(displayDimensions.x, displayDimensions.y);
    }
    return cachedScreenSize;
  }
}
