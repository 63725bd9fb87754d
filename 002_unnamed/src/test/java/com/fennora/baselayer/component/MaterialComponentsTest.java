/*
 * Builds the Material-based dropdown and single-line input field from attribute sets and drives
 * them through their inner AutoCompleteTextView and TextInputEditText. The dropdown test sets the
 * items with a starting index and a pick callback, then runs the adapter's filter while pumping
 * the main looper. After that it calls the item click listener by hand. The input test calls the
 * focus listener directly instead of moving real focus, then checks how the character limit cuts
 * text and sets the error.
 */
package com.fennora.baselayer.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import androidx.test.core.app.ApplicationProvider;

import com.fennora.baselayer.R;
import com.fennora.baselayer.component.edittext.SingleLineInputField;
import com.fennora.baselayer.component.listitem.ListItemDropdownMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Base layer fields built on Material text fields, inflated under a Material theme. */
@RunWith(RobolectricTestRunner.class)
public class MaterialComponentsTest {
    /**
     * Material text fields need a Material theme on their context to inflate, so the application
     * context is wrapped in one.
     */
    private final Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light);

    @Test
    public void dropdownShowsSelectionKeepsFullListWhenTypedAndReportsPickedRow() throws InterruptedException {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.inputFieldHint, "@string/app_name").build();
        ListItemDropdownMenu menu = new ListItemDropdownMenu(context, attrs);
        List<Integer> picked = new ArrayList<>();
        // Index 1 shows "Friends" at once. The callback is a Kotlin function type, so from Java it
        // must return Unit.INSTANCE.
        menu.setItems(Arrays.asList("Public", "Friends", "Only me"), 1, index -> {
            picked.add(index);
            return kotlin.Unit.INSTANCE;
        });
        AutoCompleteTextView field = menu.findViewById(R.id.listItemDropdownAutoCompleteTextView);
        assertEquals("Friends", field.getText().toString());

        ListAdapter adapter = field.getAdapter();
        AtomicBoolean done = new AtomicBoolean();
        ((android.widget.Filterable) adapter).getFilter().filter("zz", count -> done.set(true));
        for (int i = 0; i < 200 && !done.get(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(true, done.get());
        // The typed text "zz" matches none of the items, yet the adapter still holds all three, so
        // the filter does not narrow the list.
        assertEquals(3, adapter.getCount());

        // The listener is called with a null parent and a null view, so it can go only by
        // position: position 2 hands index 2 to the callback.
        field.getOnItemClickListener().onItemClick(null, null, 2, 2);
        assertEquals(Arrays.asList(2), picked);
        // setSelection writes the item at that index into the field, here index 0, "Public".
        menu.setSelection(0);
        assertEquals("Public", field.getText().toString());
    }

    @Test
    public void inputFieldShowsLabelWhileFocusedAndHintWhenLeftEmpty() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.labelText, "@string/app_name")
                .addAttribute(R.attr.inputFieldHint, "@string/friends").build();
        SingleLineInputField field = new SingleLineInputField(context, attrs);
        String label = context.getString(com.velvadex.android.R.string.app_name);
        String hint = context.getString(com.velvadex.android.R.string.friends);
        // Before any focus, the layout shows the hint attribute, not the label.
        assertEquals(hint, field.getTextInputLayout().getHint().toString());

        // Calling the stored focus listener directly tests the swap between label and hint without
        // needing a window or real focus.
        field.getTextInputEditText().getOnFocusChangeListener().onFocusChange(field.getTextInputEditText(), true);
        assertEquals(label, field.getTextInputLayout().getHint().toString());
        field.getTextInputEditText().getOnFocusChangeListener().onFocusChange(field.getTextInputEditText(), false);
        assertEquals(hint, field.getTextInputLayout().getHint().toString());

        // With a limit of 3, the text "abcdef" is cut to its first three characters, "abc", and
        // the given message becomes the layout's error.
        field.setCharacterLimit(3, "Too long");
        field.getTextInputEditText().setText("abcdef");
        assertEquals("abc", field.getTextFieldInput());
        assertEquals("Too long", field.getTextInputLayout().getError().toString());
    }
}
