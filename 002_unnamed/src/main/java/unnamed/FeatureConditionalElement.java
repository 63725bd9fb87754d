/*
 * Base document element that stores conditional-processing attributes (sets of required
 * extensions, features, formats and languages, plus a language string) and a transform Matrix,
 * each behind a plain getter and setter with no checks or copying. Getters hand back the stored
 * HashSet itself, so a caller that changes the returned set changes this element's state.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.HashSet;
import java.util.Set;

public abstract class FeatureConditionalElement extends DocumentElement implements MatrixTransform, ConditionalAttributes {
   /**
    * Every attribute starts as null, meaning it was never set; the setters also accept null.
    */
   public HashSet requiredExtensions = null;
   public HashSet requiredFeatures = null;
   public String language = null;
   public HashSet requiredFormats = null;
   public HashSet requiredLanguages = null;
   public Matrix transform;

   @Override
   public final void applyTransform(Matrix matrix) {
      // Keeps the reference, so a later call replaces any earlier transform and later edits to the
      // passed Matrix are seen here.
      transform = matrix;
   }

   @Override
   public final Set getRequiredExtensions() {
      return requiredExtensions;
   }

   @Override
   public final String getLanguage() {
      return language;
   }

   @Override
   public final Set getRequiredFeatures() {
      return requiredFeatures;
   }

   @Override
   public final void setRequiredFeatures(HashSet features) {
      requiredFeatures = features;
   }

   @Override
   public final void setRequiredExtensions(HashSet extensions) {
      requiredExtensions = extensions;
   }

   @Override
   public final void setLanguage(String value) {
      language = value;
   }

   @Override
   public final Set getRequiredFormats() {
      return requiredFormats;
   }

   @Override
   public final void setRequiredFormats(HashSet formats) {
      requiredFormats = formats;
   }

   @Override
   public final Set getRequiredLanguages() {
      return requiredLanguages;
   }

   @Override
   public final void setRequiredLanguages(HashSet languages) {
      requiredLanguages = languages;
   }
}
