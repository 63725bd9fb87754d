/*
 * Creates views for layout inflation. Factory methods build specific widget types from a context
 * and attributes. createView instead builds any View subclass by name through its (Context,
 * AttributeSet) constructor, caching each constructor in a static map. It passes the instance's
 * constructorArgs array, so the caller must fill both slots before calling it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.milenex.android2.R;

import java.lang.reflect.Constructor;

public class ViewInflater {
    public static final CallbackMap CONSTRUCTOR_CACHE = new CallbackMap(0);
    public static final Class[] CONSTRUCTOR_SIGNATURE = {Context.class, AttributeSet.class};
    public static final int[] ON_CLICK_ATTRS = {android.R.attr.onClick};
    public static final String[] CLASS_PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    /**
     * One array per inflater, overwritten for each view and handed to newInstance as is.
     */
    public final Object[] constructorArgs = new Object[2];

    public EditTextView createEditTextView(Context context, AttributeSet attributeSet) {
        return new EditTextView(context, attributeSet);
    }

    public AppCompatButton createButton(Context context, AttributeSet attributeSet) {
        return new AppCompatButton(context, attributeSet);
    }

    public CheckBoxView createCheckBox(Context context, AttributeSet attributeSet) {
        // Unlike the other factories, this one passes checkboxStyle as the default style
        // attribute.
        return new CheckBoxView(context, attributeSet, R.attr.checkboxStyle);
    }

    public AppCompatRadioButton createRadioButton(Context context, AttributeSet attributeSet) {
        return new AppCompatRadioButton(context, attributeSet);
    }

    public AppCompatTextView createTextView(Context context, AttributeSet attributeSet) {
        return new AppCompatTextView(context, attributeSet);
    }

    public final View createView(Context context, String str, String str2) {
        Constructor constructor = (Constructor) CONSTRUCTOR_CACHE.get(str);
        try {
            if (constructor == null) {
                // Any prefix is joined before the name, as in "android.widget." + "Button". The
                // class is loaded through the context's class loader without being initialized,
                // and it must be a View subclass with the two-argument constructor.
                constructor = Class.forName(str2 != null ? str2.concat(str) : str, false, context.getClassLoader()).asSubclass(View.class).getConstructor(CONSTRUCTOR_SIGNATURE);
                // The cache key is the bare name without its prefix, so the first prefix that
                // resolves a name sets what later lookups of that name get.
                CONSTRUCTOR_CACHE.put(str, constructor);
            }
            constructor.setAccessible(true);
            return (View) constructor.newInstance(this.constructorArgs);
        } catch (Exception unused) {
            return null;
        }
    }
}
