/*
 * Function that takes a Context and builds a NumberPicker themed with RouteFilterNumberPicker,
 * configured from the captured range, labels and current value. Value changes are sent to
 * onValueChanged through a PickerValueListener.
 */
package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.NumberPicker;

import kotlin.jvm.functions.Function1;

public final class NumberPickerFactory implements Function1 {
   public final boolean wrapAround;
   public final int maxValue;
   public final String[] displayedValues;
   public final int value;
   public final MutableStateHolder onValueChanged;

   public NumberPickerFactory(int wrapAround, int maxValue, String[] displayedValues, int value, MutableStateHolder onValueChanged) {
      // Any nonzero int counts as true.
      this.wrapAround = wrapAround != 0;
      this.maxValue = maxValue;
      this.displayedValues = displayedValues;
      this.value = value;
      this.onValueChanged = onValueChanged;
   }

   @Override
   public final Object invoke(Object argument) {
      Context context = (Context) argument;
      ContextThemeWrapper themedContext = new ContextThemeWrapper(context,
              com.milenex.android2.R.style.RouteFilterNumberPicker);
      NumberPicker picker = new NumberPicker(themedContext);
      int minValue;
      // wrapAround only raises the lower bound to 1; the selector wheel itself is always set not
      // to wrap.
      if (wrapAround) {
         minValue = 1;
      } else {
         minValue = 0;
      }

      picker.setMinValue(minValue);
      picker.setMaxValue(maxValue);
      // NumberPicker requires at least maxValue - minValue + 1 labels here.
      picker.setDisplayedValues(displayedValues);
      // The initial value is clamped into range: with wrapAround on and maxValue 12, a value of 0
      // becomes 1 and 20 becomes 12.
      picker.setValue(IntRangeFactory.coerceIn(value, minValue, maxValue));
      picker.setWrapSelectorWheel(false);
      picker.setOnValueChangedListener(new PickerValueListener((byte) 1, onValueChanged));
      return picker;
   }
}
