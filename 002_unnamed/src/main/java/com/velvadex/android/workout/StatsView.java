/*
 * Shows workout stats as a six-column grid whose row shapes depend on how many stats there are.
 * setStatItems stores the list, records its size in statCount, hands it to the adapter and resizes
 * the view. MySpanSizeLookUp reads statCount to pick each cell's width from the span tables, and
 * getRowCount turns the same count into a fixed height. The adapter is wrapped by a drag-and-drop
 * manager, though the adapter itself refuses every drag.
 */
package com.velvadex.android.workout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.velvadex.android.R;
import com.velvadex.android.common.Utils;
import com.velvadex.android.ui.widget.GridDividerDecoration;
import com.velvadex.android.ui.widget.TextView;

import java.util.List;

/**
 * This class is used to show a list of workout stats
 */
public class StatsView extends RecyclerView {

    //region Member Variables

    public static final int STAT_ITEM_HEIGHT = 110;

    private Context mContext;
    private List<WorkoutStatItem> statItems;
    private LayoutInflater inflater;
    /**
     * Cached item count shared by the span lookup and getRowCount; it is 0 when the list is null.
     */
    private int statCount;
    private GridLayoutManager layoutManager;
    private StatAdapter adapter;
    /**
     * The RecyclerView is given this wrapper, not StatAdapter itself, so the drag manager sits
     * between the view and the data.
     */
    private RecyclerView.Adapter wrappedAdapter;
    private RecyclerViewDragDropManager recyclerViewDragDropManager;

    //endregion Member Variables

    //region Constructors


    public StatsView(Context context) {
        super(context);
        init(context);
    }

    public StatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StatsView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    //endregion Constructors

    //region Init Methods
    private void init(Context context){
        setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Six spans lets both a row of two cells (3 spans each) and a row of three cells (2 spans
        // each) fill the full width.
        layoutManager = new GridLayoutManager(context, 6, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new MySpanSizeLookUp());
        setLayoutManager(layoutManager);

        addItemDecoration(new GridDividerDecoration(getResources().getDrawable(R.drawable.divider_grey), 20, 15));
        // Fixed size tells RecyclerView that adapter changes never alter its own size; the height
        // is set by fixHeight instead.
        setHasFixedSize(true);

        recyclerViewDragDropManager = new RecyclerViewDragDropManager();
        recyclerViewDragDropManager.setInitiateOnLongPress(true);
        recyclerViewDragDropManager.setInitiateOnMove(false);
        // A drag would start only after a 750 ms long press, never from movement alone.
        recyclerViewDragDropManager.setLongPressTimeout(750);

        adapter = new StatAdapter();
        adapter.setHasStableIds(true);
        wrappedAdapter = recyclerViewDragDropManager.createWrappedAdapter(adapter);
        setAdapter(wrappedAdapter);
        recyclerViewDragDropManager.attachRecyclerView(this);
        setNestedScrollingEnabled(false);
    }

    public void setStatItems(List<WorkoutStatItem> statItems){
        this.statItems = statItems;
        // statCount is set before adapter.setItems because notifyDataSetChanged leads to a layout
        // that asks the span lookup, which reads this count.
        statCount = statItems == null ? 0 : statItems.size();
        adapter.setItems(statItems);
        fixHeight();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Repeats the height fix on every measure, because layout params can be null when
        // setStatItems runs before the view has a parent.
        fixHeight();
    }

    /**
     * Rows come from the count alone and match the span tables: 1 to 3 stats give one row, 4 to 6
     * give two, more than 6 give three; for example 7 stats give 3 rows.
     */
    private int getRowCount(){
        int rowCount = 0;
        if (statCount == 0){
            rowCount = 0;
        }else if (statCount <= 3){
            rowCount = 1;
        }else if (statCount <= 6){
            rowCount = 2;
        }else if (statCount > 6){
            rowCount = 3;
        }
        return rowCount;
    }

    private void fixHeight(){
        if (getLayoutParams() != null && statItems != null) {
            // Example: 5 stats give 2 rows, so 2 × 110 = 220 goes to Utils.calculateDpiPixels, and
            // the result, truncated to int, becomes the view height.
            float height = Utils.calculateDpiPixels(getRowCount() * STAT_ITEM_HEIGHT);
            getLayoutParams().height = (int)height;
        }
    }

    //endregion Init Methods

    //region Adapter Classes

    private class StatAdapter extends RecyclerView.Adapter<MyViewHolder> implements DraggableItemAdapter<MyViewHolder> {
        List<WorkoutStatItem> items;

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.workout_stat_cell, parent, false);

            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Fills the three views of the cell from the item at this position; items must be
            // non-null here, which holds whenever getItemCount reported a positive count.
            WorkoutStatItem item = items.get(position);
            holder.icon.setImageResource(item.getIconResId());
            holder.value.setText(item.getValue());
            holder.label.setText(item.getLabel());
        }

        public void setItems(List<WorkoutStatItem> items){
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount(){
            return items == null ? 0 : items.size();
        }

        @Override
        public long getItemId(int position) {
            WorkoutStatItem item = items.get(position);
            // Ids come from label plus value, for example label "Steps" and value "900" hash
            // "Steps900". Two items with the same label and value therefore share an id, while
            // stable ids are expected to be unique.
            return (item.getLabel() + item.getValue()).hashCode();
        }

        @Override
        public boolean onCheckCanStartDrag(MyViewHolder holder, int position, int x, int y) {
            // Returning false refuses every drag, so long presses never move cells and onMoveItem
            // receives no moves.
            return false;
        }

        @Override
        public ItemDraggableRange onGetItemDraggableRange(MyViewHolder holder, int position) {
            return null;
        }

        @Override
        public void onMoveItem(int fromPosition, int toPosition) {

        }
    }

    /**
     * Holds the icon, value and label views found in the workout_stat_cell layout, so binding does
     * not search the tree each time.
     */
    public class MyViewHolder extends AbstractDraggableItemViewHolder {

        public ImageView icon;
        public TextView value;
        public TextView label;
        public MyViewHolder(View v){
            super(v);
            icon = (ImageView)v.findViewById(R.id.statIcon);
            value = (TextView)v.findViewById(R.id.statValue);
            label = (TextView)v.findViewById(R.id.statLabel);
        }
    }

    //endregion Adapter Classes


    int[] oneStat= {6};
    /**
     * Each table, together with oneStat above, gives span widths by position for one stat count,
     * and every row sums to 6; for example fiveStats puts two half-width cells over three
     * third-width cells.
     */
    int[] twoStats= {3,3};
    int[] threeStats= {2,2,2};
    int[] fourStats= {3,3, 3,3};
    int[] fiveStats= {3,3, 2,2,2};
    int[] sixStats= {2,2, 2,2, 2,2};
    int[] sevenStats= {3,3, 3,3, 2,2,2};
    int[] eightStats= {3,3, 2,2, 2,2, 2,2};
    int[] nineStats= {2,2, 2,2, 2,2, 2,2, 2};

    private class MySpanSizeLookUp extends GridLayoutManager.SpanSizeLookup{

        @Override
        public int getSpanSize(int position) {
            int spanSize = 0;

            // Counts 1 to 9 each select their table, which is then indexed by the adapter position
            // being laid out.
            switch (statCount) {

                case 1:
                    spanSize = oneStat[position];
                    break;
                case 2:
                    spanSize = twoStats[position];
                    break;
                case 3:
                    spanSize = threeStats[position];
                    break;
                case 4:
                    spanSize = fourStats[position];
                    break;
                case 5:
                    spanSize = fiveStats[position];
                    break;
                case 6:
                    spanSize = sixStats[position];
                    break;
                case 7:
                    spanSize = sevenStats[position];
                    break;
                case 8:
                    spanSize = eightStats[position];
                    break;
                case 9:
                    spanSize = nineStats[position];
                    break;
            }

            return spanSize;
        }
    }
}
