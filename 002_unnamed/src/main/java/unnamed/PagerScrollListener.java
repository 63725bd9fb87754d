/*
 * Scroll listener whose kind byte selects the behaviour and how the state and target objects are
 * cast. Kind 0 keeps a month picker's current month and title in step with its scrolling month
 * list. Kind 1 reports scrolls to a page change listener and, once scrolling stops, syncs a dot
 * indicator with the selected page. Any other kind records the previous and the latest fully
 * visible positions in a holder. Only kind 1 overrides the scroll-state callback.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class PagerScrollListener extends ScrollListenerBase {
    public final byte kind;
    public final Object state;
    public final Object target;

    public PagerScrollListener(Object obj, Object obj2, byte b) {
        super();
        this.kind = b;
        this.state = obj;
        this.target = obj2;
    }

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        switch (this.kind) {
            case 0: {
                // Updates the shown month and its title from the visible list position
                CalendarBounds bounds = ((MonthsAdapter) this.target).bounds;
                MonthPickerView picker = (MonthPickerView) this.state;
                RecyclerView monthList = picker.monthList;
                int position;
                // Scrolling left (dx < 0) takes the first visible item, and any other dx,
                // including 0, takes the last. The chosen month therefore follows the direction of
                // travel.
                if (dx < 0) {
                    position = ((LinearLayoutManager) monthList.getLayoutManager())
                            .findFirstVisibleItemPosition();
                } else {
                    position = ((LinearLayoutManager) monthList.getLayoutManager())
                            .findLastVisibleItemPosition();
                }
                // The position is a month offset from the start of the bounds. A start in January
                // with position 3 gives April.
                Calendar calendar = CalendarUtils.copyOf(bounds.start.calendar);
                calendar.add(Calendar.MONTH, position);
                CalendarMonth month = picker.currentMonth = new CalendarMonth(calendar);
                TextView label = picker.monthLabel;
                // The label is built from a separate copy moved to day 1 of that month and
                // formatted with the "yMMMM" pattern in the default locale.
                Calendar monthStart = CalendarUtils.copyOf(bounds.start.calendar);
                monthStart.add(Calendar.MONTH, position);
                monthStart.set(Calendar.DAY_OF_MONTH, 1);
                Calendar copy = CalendarUtils.copyOf(monthStart);
                copy.get(Calendar.MONTH);
                copy.get(Calendar.YEAR);
                copy.getMaximum(Calendar.DAY_OF_WEEK);
                copy.getActualMaximum(Calendar.DAY_OF_MONTH);
                copy.getTimeInMillis();
                long timeInMillis = copy.getTimeInMillis();
                label.setText(CalendarUtils.dateFormat("yMMMM", Locale.getDefault()).format(new Date(timeInMillis)));
                // The picker receives the number of months from the start of the bounds to the new
                // current month.
                picker.onCurrentMonthChanged(bounds.start.monthsUntil(month));
                return;
            }
            case 1:
                ((PageChangeListener) this.state).notifyPageScrolled();
                return;
            default:
                super.onScrolled(rv, dx, dy);
                RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) this.state;
                // The old position is saved before it is overwritten, so the holder keeps both the
                // previous and the current value.
                recyclerViewHolder.previousPosition = recyclerViewHolder.currentPosition;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.target;
                // The last completely visible item is used, which is -1 (RecyclerView's
                // NO_POSITION) when no item is fully shown.
                recyclerViewHolder.currentPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                return;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        switch (this.kind) {
            case 1:
                ScrollingPagerIndicator scrollingPagerIndicator = (ScrollingPagerIndicator) this.target;
                PageChangeListener pageChangeListener = (PageChangeListener) this.state;
                // State 0 is RecyclerView's idle state, so the indicator is synced only after
                // scrolling stops and only while a page is selected.
                if (newState == 0 && pageChangeListener.getSelectedPosition() != -1) {
                    int selectedPosition = pageChangeListener.getSelectedPosition();
                    if (selectedPosition != -1) {
                        PagerAdapter pagerAdapter = pageChangeListener.adapter;
                        // The dot count is refreshed from the adapter first, so a change in item
                        // count shows up even if the position is not updated.
                        scrollingPagerIndicator.setDotCount(pagerAdapter.getItemCount());
                        int itemCount = pagerAdapter.getItemCount();
                        // The position is applied only when it lies within the item count. A
                        // selection of 5 with 5 items is skipped.
                        if (selectedPosition < itemCount) {
                            scrollingPagerIndicator.setCurrentPosition(selectedPosition);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every kind except 1 ends up here, and the base listener handles the state
                // change.
                super.onScrollStateChanged(rv, newState);
                return;
        }
    }
}
