/*
 * Builds base layer rows and widgets directly under Robolectric, passing attribute sets made in
 * code in place of inflated XML, and checks what each part shows or hides. Each test makes its own
 * view from the shared application context, so no state passes between tests. Rows are changed
 * through their setters and checked through inner views found by id.
 */
package com.fennora.baselayer.component;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.fennora.baselayer.R;
import com.fennora.baselayer.component.header.SectionHeader;
import com.fennora.baselayer.component.listitem.ListItemSwitch;
import com.fennora.baselayer.component.listitem.ListItemValue;
import com.fennora.baselayer.component.ui.widget.UAChicletRowView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.MvpStatus;
import unnamed.SettingsChangedListener;

/** Base layer rows built as XML would build them: texts come from attributes and empty parts take no room. */
@RunWith(RobolectricTestRunner.class)
public class BaseLayerComponentsTest {
    /**
     * The plain application context carries no Material theme. These views are built without one,
     * unlike the fields in MaterialComponentsTest, which wraps its context in a Material theme.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void valueRowShowsItsTitleAndHidesEmptyValueAndSubtitle() {
        // The attribute value is a resource reference rather than literal text, so the row must
        // resolve it through the context's resources, as layout inflation would.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleText, "@string/app_name").build();
        ListItemValue row = new ListItemValue(context, attrs);
        // The expected title is read from the same string resource rather than written as a
        // literal, so the check holds whatever that string's text is.
        assertEquals(context.getString(com.velvadex.android.R.string.app_name), row.getTitleText());
        View value = row.findViewById(R.id.value);
        View subtitle = row.findViewById(R.id.subtitle);
        // With no value or subtitle attributes given, both parts start as GONE rather than
        // INVISIBLE, so they take no room in the row.
        assertEquals(View.GONE, value.getVisibility());
        assertEquals(View.GONE, subtitle.getVisibility());

        row.setSubValueText("5 km");
        assertEquals(View.VISIBLE, value.getVisibility());
        assertEquals("5 km", row.getSubValueText());
        // An empty string hides the value again, so the empty check runs on every set and not only
        // when the row is built.
        row.setSubValueText("");
        assertEquals(View.GONE, value.getVisibility());
        row.setSubtitleText("Today");
        assertEquals(View.VISIBLE, subtitle.getVisibility());
    }

    @Test
    public void sectionHeaderHidesAnEmptyHeader() {
        // A null attribute set is accepted here. The header gets its text only through setHeader.
        SectionHeader header = new SectionHeader(context, null);
        header.setHeader("");
        // Visibility is checked on the inner header view found by id, not on the SectionHeader
        // itself.
        assertEquals(View.GONE, header.findViewById(R.id.sectionHeader).getVisibility());
        header.setHeader("Devices");
        assertEquals(View.VISIBLE, header.findViewById(R.id.sectionHeader).getVisibility());
    }

    @Test
    public void chicletRowStacksOneIconPerEntryAndHidesWhenEmpty() {
        UAChicletRowView row = new UAChicletRowView(context, null);
        // ChicletIdList gathers drawable ids in the order of the add calls: here gym routine, then
        // shoe, giving two entries.
        UAChicletRowView.ChicletIdList ids = new UAChicletRowView.ChicletIdList();
        ids.addGymRoutineIcon();
        ids.addShoeIcon();
        row.populateChiclets(ids.getChicletResIdList());
        // One child view is added per id, so two adds give two children.
        assertEquals(2, row.getChildCount());
        assertEquals(View.VISIBLE, row.getVisibility());
        // the first chiclet draws above the second
        assertEquals(2f, row.getChildAt(0).getElevation(), 0f);
        // Populating again replaces the children rather than adding to them: the two earlier icons
        // go, and an empty list hides the whole row.
        row.populateChiclets(Collections.emptyList());
        assertEquals(0, row.getChildCount());
        assertEquals(View.GONE, row.getVisibility());
    }

    @Test
    public void switchRowTogglesOnClickAndHandsTheClickOnWhenLockedForNonMvp() {
        // A startState of "true" makes the switch start checked, so the first click below turns it
        // to false.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleText, "@string/app_name")
                .addAttribute(R.attr.startState, "true").build();
        ListItemSwitch row = new ListItemSwitch(context, attrs);
        List<String> heard = new ArrayList<>();
        // The listener records each callback in the order it arrives, so the final list shows both
        // which callbacks ran and their order.
        row.setOnSettingsChangedListener(new SettingsChangedListener() {
            @Override public void onCheckedChanged(android.widget.CompoundButton b, boolean checked) { heard.add("checked " + checked); }
            @Override public void onClick(View v) { heard.add("click"); }
        });
        assertEquals(true, row.isChecked());
        // A click on the whole row, not only on the switch, toggles the switch, and the listener
        // hears it as onCheckedChanged with false.
        row.performClick();
        assertEquals(false, row.isChecked());

        // NON_MVP hides the switch. After that, a row click goes to the listener's onClick and
        // leaves the checked state unchanged.
        row.setMvpStatus(MvpStatus.NON_MVP);
        assertEquals(View.GONE, row.findViewById(R.id.settingSwitch).getVisibility());
        row.performClick();
        assertEquals(false, row.isChecked());
        // There are two entries: the change from the unlocked click, then the click from the
        // locked one, with no checked change after locking.
        assertEquals(java.util.Arrays.asList("checked false", "click"), heard);
    }
}
