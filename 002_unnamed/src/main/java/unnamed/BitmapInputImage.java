/*
 * Decodes an image from a Uri into a bitmap, corrects it using the EXIF orientation tag, and wraps
 * the result with its final width and height. fromUri loads the pixels through the media store,
 * then reopens the same Uri as a stream only for content and file schemes to read the tag; a
 * failed stream is only logged and leaves the image untransformed. When the tag calls for a mirror
 * or rotation, a transformed copy replaces the loaded bitmap, which is then recycled. The
 * constructor accepts any non-null bitmap and records its dimensions at that moment.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_common.zzms;
import com.google.android.gms.internal.mlkit_vision_common.zzmu;
import com.velvadex.android.activity.device.atlas.AtlasProductUpsellActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapInputImage {
   public final int width;
   public final int height;
   /**
    * Volatile, so a bitmap assigned later is visible across threads; width and height stay as they
    * were read at construction.
    */
   public volatile Bitmap bitmap;

   public BitmapInputImage(Bitmap source) {
      source = (Bitmap)Preconditions.checkNotNull(source);
      this.bitmap = source;
      this.width = source.getWidth();
      this.height = source.getHeight();
      Preconditions.checkArgument(true, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
   }

   public static BitmapInputImage fromUri(AtlasProductUpsellActivity activity, Uri uri) throws IOException {
      Preconditions.checkNotNull(activity, "Please provide a valid Context");
      Preconditions.checkNotNull(uri, "Please provide a valid imageUri");
      long startTime = SystemClock.elapsedRealtime();
      ContentResolver contentResolver = activity.getContentResolver();
      GmsLogger logger = ImageLoadUtils.LOGGER;
      Bitmap bitmap;
      try {
         bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri);
         // A null result becomes an IOException, so nothing after this point has to handle a
         // missing bitmap.
         if (bitmap == null) {
            throw new IOException("The image Uri could not be resolved.");
         }

         int orientation = 0;
         Matrix matrix = null;
         if ("content".equals(uri.getScheme()) || "file".equals(uri.getScheme())) {
            ExifReader exif = null;
            // try-with-resources closes the stream once the tag is read; a null stream leaves exif
            // null and orientation at 0, so no transform is applied.
            try (InputStream stream = contentResolver.openInputStream(uri)) {
               if (stream != null) {
                  exif = new ExifReader(stream);
               }
            } catch (IOException e) {
               logger.e("MLKitImageUtils", "failed to open file to read rotation meta data: ".concat(String.valueOf(uri)), e);
            }

            if (exif != null) {
               orientation = exif.getIntAttribute(1, "Orientation");
            }
         }

         Matrix rotation = new Matrix();
         // Dimensions are taken before transforming, so createBitmap below copies the whole
         // source; orientations 5 to 8 all rotate by 90 degrees, so a 4000x3000 source comes out
         // 3000x4000.
         int width = bitmap.getWidth();
         int height = bitmap.getHeight();
         // EXIF orientation values 2-8 mirror and/or rotate the image
         switch (orientation) {
            case 2:
               matrix = new Matrix();
               matrix.postScale(-1.0F, 1.0F);
               break;
            case 3:
               rotation.postRotate(180.0F);
               matrix = rotation;
               break;
            case 4:
               rotation.postScale(1.0F, -1.0F);
               matrix = rotation;
               break;
            case 5:
               rotation.postRotate(90.0F);
               rotation.postScale(-1.0F, 1.0F);
               matrix = rotation;
               break;
            case 6:
               rotation.postRotate(90.0F);
               matrix = rotation;
               break;
            case 7:
               rotation.postRotate(-90.0F);
               rotation.postScale(-1.0F, 1.0F);
               matrix = rotation;
               break;
            case 8:
               rotation.postRotate(-90.0F);
               matrix = rotation;
               break;
            default:
               break;
         }

         if (matrix != null) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            // createBitmap can hand back the same object when the matrix changes nothing, so only
            // a distinct copy lets the original be recycled without freeing the bitmap that is
            // returned.
            if (bitmap != transformed) {
               bitmap.recycle();
               bitmap = transformed;
            }
         }
      } catch (FileNotFoundException e) {
         logger.e("MLKitImageUtils", "Could not open file: ".concat(String.valueOf(uri)), e);
         throw e;
      }

      BitmapInputImage image = new BitmapInputImage(bitmap);
      // Reports the load using the start time and the final, possibly transformed, bitmap's
      // height, width and allocated byte count.
      zzmu.zza(zzms.zzb("vision-common"), -1, 4, startTime, bitmap.getHeight(), bitmap.getWidth(), bitmap.getAllocationByteCount(), 0);
      return image;
   }
}
