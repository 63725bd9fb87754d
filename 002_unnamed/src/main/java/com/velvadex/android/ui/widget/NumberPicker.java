package com.velvadex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A number picker whose rows' text colour the screen sets.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Colours the wheel's rows and its input field, and shows firstLabel (the formatted first row) in that field,
     * which the formatter reaches only once the wheel has moved.
     */
    public void setNumberPickerColor(int color, String firstLabel) {
        setTextColor(color);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof android.widget.EditText) {
                android.widget.EditText input = (android.widget.EditText) child;
                input.setTextColor(color);
                input.setText(firstLabel);
            }
        }
        invalidate();
    }

    /** Redraws the rows, whose labels the formatter gives anew (they may depend on another picker's value). */
    public void updateUi() {
        int value = getValue();
        setValue(value == getMinValue() ? getMaxValue() : getMinValue());
        setValue(value);
        invalidate();
    }
}
