/*
 * Normalizes decimal text typed into a workout edit field and parses it to a Double.
 * getFormattedText rewrites commas and periods to the default locale's decimal separator and keeps
 * at most two fraction digits. It writes the result back to the field from getEditTextWithLabel
 * and returns it. getValue then parses that text with the default-locale NumberFormat. Parse
 * failures and extra separators are reported through the WorkoutEditFragment held in fragment.
 */
package unnamed;

import com.velvadex.android.R;
import com.velvadex.android.activity.components.UAEditTextWithLabel;
import com.velvadex.android.activity.workout.edit.WorkoutEditFragment;
import com.velvadex.android.common.MmfLogger;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class DecimalInputHelper extends BaseInputHelper {
   final WorkoutEditFragment fragment;

   /**
    * Supplies the field that getFormattedText writes into; a null field makes getFormattedText
    * return null.
    */
   public abstract UAEditTextWithLabel getEditTextWithLabel();

   public final String getFormattedText(String rawText) {
      // Calling getClass() makes a null rawText fail with NullPointerException before anything
      // else runs.
      rawText.getClass();
      UAEditTextWithLabel editTextWithLabel = getEditTextWithLabel();
      if (editTextWithLabel == null) {
         return null;
      } else if (rawText.length() == 0) {
         // Empty input formats as "0", which is returned but not written to the field.
         return "0";
      } else {
         // Both ',' and '.' are rewritten to this separator, so "3.5" becomes "3,5" in a locale
         // whose separator is a comma.
         char decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
         if (StringsKt.E(rawText, ",", false) || StringsKt.E(rawText, ".", false)) {
            Regex regex = new Regex("[,.]");
            String replacement = String.valueOf(decimalSeparator);
            rawText = regex.replace(rawText, replacement);
         }

         // The split pattern is built by PageValidator.quoteSeparator from a backslash and the
         // separator.
         String decimalSeparatorRegex = PageValidator.quoteSeparator("\\", decimalSeparator);
         Regex separatorRegex = new Regex(decimalSeparatorRegex);
         List parts = separatorRegex.f(rawText);
         String[] split;
         Collection trimmed;
         // Drop trailing empty parts before splitting into whole and fraction.
         if (!parts.isEmpty()) {
            // The walk runs backward to the last non-empty part, and trimmed keeps everything up
            // to it, so parts ["12", ""] become ["12"].
            ListIterator iterator = parts.listIterator(parts.size());

            while(iterator.hasPrevious()) {
               if (((String)iterator.previous()).length() != 0) {
                  trimmed = CollectionsKt.r(iterator.nextIndex() + 1, parts);
                  split = (String[])trimmed.toArray(new String[0]);
                  // A leading separator resets the field to "0" plus the separator and returns
                  // null, so ".5" shows as "0.".
                  if (rawText.charAt(0) == decimalSeparator) {
                     editTextWithLabel.setValueText("0" + decimalSeparator);
                     return null;
                  } else if (split.length >= 2) {
                     String value;
                     // Fractions longer than two digits are cut, so "12.345" gives "12.34".
                     if (split[1].length() > 2) {
                        CharSequence firstTwo = split[1].subSequence(0, 2);
                        firstTwo.getClass();
                        ((Object[])split)[1] = firstTwo;
                     }

                     value = split[0] + decimalSeparator + split[1];
                     editTextWithLabel.setValueText(value);
                     // Only the first two parts are used, so "1.2.3" yields "1.2" and logs the
                     // multiple-separator error.
                     if (split.length > 2) {
                        MmfLogger.error((Class)WorkoutEditFragment.class, this.fragment.getString(R.string.error_multiple_decimal_separators));
                     }

                     return value;
                  } else {
                     // A single part such as "12" is returned unchanged and is not written to the
                     // field.
                     return rawText;
                  }
               }
            }
         }

         // This is reached only when no part is non-empty; split is then empty, so only the
         // leading-separator check or the unchanged return can apply.
         trimmed = CollectionsKt.emptyList();
         split = (String[])trimmed.toArray(new String[0]);
         if (rawText.charAt(0) == decimalSeparator) {
            editTextWithLabel.setValueText("0" + decimalSeparator);
            return null;
         } else if (split.length >= 2) {
            String value;
            if (split[1].length() > 2) {
               CharSequence firstTwo = split[1].subSequence(0, 2);
               firstTwo.getClass();
               ((Object[])split)[1] = firstTwo;
            }

            value = split[0] + decimalSeparator + split[1];
            editTextWithLabel.setValueText(value);
            if (split.length > 2) {
               MmfLogger.error((Class)WorkoutEditFragment.class, this.fragment.getString(R.string.error_multiple_decimal_separators));
            }

            return value;
         } else {
            return rawText;
         }
      }
   }

   /**
    * NumberFormat.parse reads the longest valid prefix, so "12.5x" gives 12.5 where '.' is the
    * separator. Null input, a parse failure or a null parse result all give null; a failure is
    * first passed to fragment.handleParseException with the field.
    */
   public final Double getValue(String formattedText) {
      if (formattedText == null) {
         return null;
      } else {
         Double result;
         label46: {
            Number number = null;

            Number parsed;
            try {
               parsed = NumberFormat.getInstance().parse(formattedText);
            } catch (ParseException e) {
               this.fragment.handleParseException(this.getEditTextWithLabel(), e);
               break label46;
            }

            if (parsed != null) {
               number = parsed;
            }

            if (number != null) {
               result = number.doubleValue();
               return result;
            }
         }

         result = null;
         return result;
      }
   }

   public DecimalInputHelper(WorkoutEditFragment fragment) {
      this.fragment = fragment;
   }
}
