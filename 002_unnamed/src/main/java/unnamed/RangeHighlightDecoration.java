/*
 * An item decoration that paints selection bands behind cells of a year grid. It draws only when
 * the adapter is a YearAdapter and the layout manager is a GridLayoutManager. The two calendars
 * are reused fields, and each range overwrites them.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class RangeHighlightDecoration extends ItemDecorationBase
{
	public final Calendar startCalendar;
	public final Calendar endCalendar;

	public final CalendarViewHolder host;

	public RangeHighlightDecoration(CalendarViewHolder host)
	{
		this.host = host;
		this.startCalendar = CalendarUtils.createCalendar(null);
		this.endCalendar = CalendarUtils.createCalendar(null);
	}

	@Override
	public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerViewState state)
	{
		if (!(parent.getAdapter() instanceof YearAdapter))
		{
			return;
		}

		if (!(parent.getLayoutManager() instanceof GridLayoutManager))
		{
			return;
		}

		var adapter = (YearAdapter)parent.getAdapter();
		var layoutManager = (GridLayoutManager)parent.getLayoutManager();

		var host = this.host;
		// The selected ranges are always empty here.
		List<Pair2> _selectedRanges = new ArrayList<>();
		for (var _selectedRange : _selectedRanges)
		{
			// Ranges with a missing start or end are skipped.
			if ((_selectedRange.first == null) || (_selectedRange.second == null))
			{
				continue;
			}

			this.startCalendar.setTimeInMillis((Long)_selectedRange.first);
			this.endCalendar.setTimeInMillis((Long)_selectedRange.second);

			// Positions are offsets in years from the adapter's constraint start year, so the
			// start year itself is position 0.
			var leftPosition = startCalendar.get(Calendar.YEAR) - adapter.calendar.constraints.start.year;
			var rightPosition = endCalendar.get(Calendar.YEAR) - adapter.calendar.constraints.start.year;

			var firstView = layoutManager.findViewByPosition(leftPosition);
			var lastView = layoutManager.findViewByPosition(rightPosition);

			// Integer division turns positions into row indexes. With span 3, positions 3 and 8
			// give rows 1 and 2.
			var firstSpanPosition = leftPosition / layoutManager.mSpanCount;
			var lastSpanPosition = rightPosition / layoutManager.mSpanCount;
			for (var rowPosition = firstSpanPosition; rowPosition <= lastSpanPosition; rowPosition++)
			{
				// Each row is located through its first cell, at row × span. Rows with no laid-out
				// view are not drawn.
				var rowView = layoutManager.findViewByPosition(rowPosition * layoutManager.mSpanCount);
				if (rowView != null)
				{
					// The top and bottom of the band are pulled in by the year style's insets.
					var top = rowView.getTop() + ((Rect)((ItemStyle)host.style.yearStyle).insets).top;
					var bottom = rowView.getBottom() - ((Rect)((ItemStyle)host.style.yearStyle).insets).bottom;

					var left = 0;
					var right = parent.getWidth();

					if ((rowPosition == firstSpanPosition) && (firstView != null))
					{
						// The first row starts at the middle of the start cell, and the last row
						// ends at the middle of the end cell. Rows in between, and ends whose cell
						// view is missing, span the full width.
						left = firstView.getLeft() + (firstView.getWidth() / 2);
					}

					if ((rowPosition == lastSpanPosition) && (lastView != null))
					{
						right = lastView.getLeft() + (lastView.getWidth() / 2);
					}

					canvas.drawRect(left, top, right, bottom, (Paint)host.style.rangePaint);
				}
			}
		}
	}
}
