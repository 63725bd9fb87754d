/*
 * Static wrappers around newer Android platform calls: window inset padding, display and window
 * bounds, attribution contexts, accessibility state, photo picker lookup, canvas quick-reject,
 * GNSS status callbacks, system UI flags and surface frame rate. Most wrappers only forward their
 * arguments and make no SDK level check of their own. setInsetsApplier and isPhotoPickerAvailable
 * test Build.VERSION.SDK_INT themselves. registerGnssCallback keeps callback adapters in the
 * shared SharedInstances.defaultInstance map and locks on that map while it works, so registering
 * the same callback again reuses its adapter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.hardware.display.DisplayManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.util.concurrent.Executor;

public abstract class CompatApi {
   /**
    * A listener is installed only on API 35 and above. On lower levels the call does nothing
    * beyond the null check on view. The sides array is handed to InsetsApplier with kind 0.
    */
   public static final void setInsetsApplier(final View view, final AnchorSide... sides) {
      view.getClass();
      if (Build.VERSION.SDK_INT >= 35) {
         view.setOnApplyWindowInsetsListener(new InsetsApplier(sides, (byte)0));
      }

   }

   /**
    * Walks sides in order and rewrites one padding edge per side, picked by ordinal, keeping the
    * other edges from the view's current padding. A later side therefore sees padding set by an
    * earlier one, and an empty array changes nothing.
    */
   public static final void applyInsets(final AnchorSide[] sides, final View view, final WindowInsets insets) {
      view.getClass();
      insets.getClass();
      // Read once before the loop, so every bottom side uses the same IME visibility.
      boolean isImeVisible = insets.isVisible(WindowInsets.Type.ime());
      AnchorSide[] allSides = sides;
      int count = sides.length;

      for(int index = 0; index < count; ++index) {
         AnchorSide side = allSides[index];
         switch (side.ordinal()) {
            // Ordinal 0 sets the top padding to the status bar inset's top and keeps the other
            // edges.
            case 0:
               int left = view.getPaddingLeft();
               int newTop = insets.getInsets(WindowInsets.Type.statusBars()).top;
               int newRight = view.getPaddingRight();
               int newBottom = view.getPaddingBottom();
               view.setPadding(left, newTop, newRight, newBottom);
               break;
            case 1:
               // While the IME is visible its inset replaces the system bar inset for the bottom
               // padding. For example, IME bottom 800 with bar bottom 48 gives bottom padding 800.
               Insets bottomInsets = isImeVisible ? insets.getInsets(WindowInsets.Type.ime()) : insets.getInsets(WindowInsets.Type.systemBars());
               bottomInsets.getClass();
               int bottom = bottomInsets.bottom;
               int newLeft = view.getPaddingLeft();
               newTop = view.getPaddingTop();
               newRight = view.getPaddingRight();
               view.setPadding(newLeft, newTop, newRight, bottom);
               break;
            case 2:
               Insets barInsets = insets.getInsets(WindowInsets.Type.systemBars());
               barInsets.getClass();
               Insets cutoutInsets = insets.getInsets(WindowInsets.Type.displayCutout());
               cutoutInsets.getClass();
               // Same horizontal padding on both sides: the largest of the bar and cutout insets
               int horizontal = MathUtils.maxOf(barInsets.right, new int[]{cutoutInsets.right, barInsets.left, cutoutInsets.left});
               // Example: bar left 0, bar right 0, cutout left 96, cutout right 0 gives padding 96
               // on both left and right.
               view.setPadding(horizontal, view.getPaddingTop(), horizontal, view.getPaddingBottom());
               break;
            default:
               // The return after this call ends the whole method, so the remaining sides would
               // not be applied.
               ByteDispatcher.throwUnreachable();
               return;
         }
      }

   }

   public static Context attributionContext(final Context context, final String attributionTag) {
      return context.createAttributionContext(attributionTag);
   }

   public static Icon adaptiveIcon(final Uri uri) {
      return Icon.createWithAdaptiveBitmapContentUri(uri);
   }

   public static String attributionTag(final Context context) {
      return context.getAttributionTag();
   }

   public static Rect currentBounds(final WindowManager manager) {
      WindowMetrics currentWindowMetrics = manager.getCurrentWindowMetrics();
      return currentWindowMetrics.getBounds();
   }

   /**
    * If the context has no display, getDisplay throws UnsupportedOperationException. The catch
    * logs a warning and falls back to display 0 from DisplayManager.
    */
   public static Display getDisplayCompat(final Context context) {
      try {
         return context.getDisplay();
      } catch (UnsupportedOperationException e) {
         Log.w("ContextCompat", "The context:" + context + " is not associated with any display. Return a fallback display instead.");
         return context.getSystemService(DisplayManager.class).getDisplay(0);
      }
   }

   public static void requireExtension(final int extension) {
      SdkExtensions.getExtensionVersion(extension);
   }

   public static CharSequence stateDescription(final AccessibilityNodeInfo info) {
      return info.getStateDescription();
   }

   public static ResolveInfo pickImagesActivity(final Context context) {
      // resolveActivity returns null when no activity handles the photo picker action.
      return context.getPackageManager().resolveActivity(new Intent("androidx.activity.result.contract.action.PICK_IMAGES"), 1114112);
   }

   public static String pickerMimeType(final PickerRequest request) {
      request.getClass();
      if (request instanceof ImageOnlyRequest) {
         return "image/*";
      } else if (request instanceof AnyMediaRequest) {
         return null;
      } else {
         ByteDispatcher.throwUnreachable();
         return null;
      }
   }

   public static Insets waterfallInsets(final DisplayCutout cutout) {
      return cutout.getWaterfallInsets();
   }

   /**
    * True from API 33 onward. On API 30 to 32 it is true only when extension 30 reports version 2
    * or higher, and below 30 it is false. For example, API 31 with extension version 1 gives
    * false.
    */
   public static boolean isPhotoPickerAvailable() {
      int sdkInt = Build.VERSION.SDK_INT;
      boolean isAvailable;
      if (sdkInt >= 33) {
         isAvailable = true;
      } else {
         isAvailable = false;
         // The sdkInt test comes first, so SdkExtensions, added in API 30, is never called on
         // older levels.
         if (sdkInt >= 30 && SdkExtensions.getExtensionVersion(30) >= 2) {
            isAvailable = true;
         }
      }

      return isAvailable;
   }

   public static boolean quickRejectRect(final Canvas canvas, final float left, final float top, final float right, final float bottom) {
      return canvas.quickReject(left, top, right, bottom);
   }

   public static boolean quickRejectPath(final Canvas canvas, final Path path) {
      return canvas.quickReject(path);
   }

   public static boolean quickRejectRectF(final Canvas canvas, final RectF rect) {
      return canvas.quickReject(rect);
   }

   /**
    * Reuses the adapter already mapped to this callback or creates a new one. The map is updated
    * only if registration succeeds, so a failed registration adds no entry. Lookup, register and
    * put all run under the map's lock.
    */
   public static boolean registerGnssCallback(final LocationManager manager, final Executor executor, final AppUtils callback) {
      CallbackMap callbacks = SharedInstances.defaultInstance;
      synchronized(callbacks) {
         GnssStatusAdapter adapter = (GnssStatusAdapter)callbacks.get(callback);
         if (adapter == null) {
            adapter = new GnssStatusAdapter(callback);
         }

         if (!manager.registerGnssStatusCallback(executor, adapter)) {
            return false;
         } else {
            callbacks.put(callback, adapter);
            return true;
         }
      }
   }

   /**
    * Other visibility bits are kept. When true, newVis is 256 and flag is 0, so the result is vis
    * & ~256 and bit 256 is cleared. When false, newVis is 0 and flag is 256, so the result is vis
    * | 256. The window's decor-fits setting is applied afterwards.
    */
   public static void setDecorFitsWithStableLayout(final Window window, final boolean decorFitsSystemUi) {
      View decorView = window.getDecorView();
      int systemUiVisibility = decorView.getSystemUiVisibility();
      int flag = 256;
      int newVis;
      if (decorFitsSystemUi) {
         newVis = flag;
      } else {
         newVis = 0;
      }

      if (decorFitsSystemUi) {
         flag = 0;
      }

      decorView.setSystemUiVisibility(systemUiVisibility & ~newVis | flag);
      window.setDecorFitsSystemWindows(decorFitsSystemUi);
   }

   public static void setDecorFitsSystemWindows(final Window window, final boolean decorFitsSystemWindows) {
      window.setDecorFitsSystemWindows(decorFitsSystemWindows);
   }

   public static void makeImportantForContentCapture(final View view) {
      view.setImportantForContentCapture(1);
   }

   public static void setInitialSurroundingSubText(final EditorInfo info, final CharSequence subText) {
      info.setInitialSurroundingSubText(subText, 0);
   }

   /**
    * outlinePath is declared as Path2, so the instanceof test fails only for null. In that case
    * BindingFailures.throwIllegalState is called instead of setting the path.
    */
   public static void setOutlinePath(final Outline outline, final Path2 outlinePath) {
      if (outlinePath instanceof Path2) {
         outline.setPath(outlinePath.internalPath);
      } else {
         BindingFailures.throwIllegalState("Unable to obtain android.graphics.Path");
      }

   }

   public static void setStateDescription(final AccessibilityNodeInfo info, final CharSequence stateDescription) {
      info.setStateDescription(stateDescription);
   }

   /**
    * A rate of 0 gets compatibility value 0, and any other rate gets 1, so 29.97 passes 1. An
    * IllegalStateException from the surface is logged as a warning and not rethrown.
    */
   public static void setVideoFrameRate(final Surface surface, final float frameRate) {
      int frameRateCompat;
      if (frameRate == 0.0F) {
         frameRateCompat = 0;
      } else {
         frameRateCompat = 1;
      }

      try {
         surface.setFrameRate(frameRate, frameRateCompat);
      } catch (IllegalStateException e) {
         Logger3.warn("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
      }

   }
}
