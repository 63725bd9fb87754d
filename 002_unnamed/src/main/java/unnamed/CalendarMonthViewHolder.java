/*
 * View holder for one month in a calendar list: it keeps the month title and month grid found in
 * the item layout, marks the title as an accessibility heading, and hides the title when the
 * constructor flag is false.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendarGridView;
import com.milenex.android2.R;

import java.util.WeakHashMap;

public final class CalendarMonthViewHolder extends RecyclerView.ViewHolder {
    public final TextView monthTitle;
    public final MaterialCalendarGridView monthGrid;

    public CalendarMonthViewHolder(LinearLayout linearLayout, boolean z) {
        super(linearLayout);
        TextView textView = (TextView) linearLayout.findViewById(R.id.month_title);
        this.monthTitle = textView;
        WeakHashMap weakHashMap = ViewCompat.a;
        new ViewTagSetter(R.id.tag_accessibility_heading, Boolean.class, 0, 28, (byte) 2).setValueIfChanged(textView, Boolean.TRUE);
        this.monthGrid = (MaterialCalendarGridView) linearLayout.findViewById(R.id.month_grid);
        if (!z) {
            // 8 is View.GONE, so the hidden title also takes no layout space.
            textView.setVisibility(8);
        }
    }
}
