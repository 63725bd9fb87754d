/*
 * Shows a set of record stats in a grid RecyclerView, with a collapse button and a top-row
 * background in the header. setStatItems copies the list into StatAdapter, whose stat count drives
 * both the per-position span sizes in MySpanSizeLookUp and the cell heights worked out in
 * onCreateViewHolder and onBindViewHolder. With five stats the adapter reorders binding so the
 * first item appears enlarged in the middle row. A drag-and-drop manager wraps the adapter, but
 * the adapter refuses every drag, and the collapse button forwards clicks to the
 * StatsActionCallback set from outside.
 */
package com.velvadex.android.stats.record;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.velvadex.android.R;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.stats.StatItem;
import com.velvadex.android.stats.StatsView;
import com.velvadex.android.ui.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FullRecordStatsView extends StatsView {
	/**
	 * Span widths by adapter position, one array per stat count; two 3-span entries share a row
	 * while a 6-span entry takes a row alone, which gives the counts in getRowCount, e.g. five
	 * stats lay out as a pair, one wide cell and a pair, for three rows.
	 */
	int[] oneStat = { 6 };
	int[] twoStats = { 6, 6 };
	int[] threeStats = { 6, 6, 6 };
	int[] fourStats = { 3, 3, 3, 3 };
	int[] fiveStats = { 3, 3, 6, 3, 3 };
	int[] sixStats = { 3, 3, 3, 3, 3, 3 };

	/**
	 * Must be set before the collapse button is clicked, since the click handler calls it without
	 * a check.
	 */
	private StatsActionCallback statsActionCallback;
	/**
	 * The drag manager's wrapper around adapter; the RecyclerView holds this wrapper, while data
	 * changes go through adapter.
	 */
	private RecyclerView.Adapter wrappedAdapter;
	protected StatAdapter adapter;
	private RecyclerViewDragDropManager recyclerViewDragDropManager;

	private View collapseButton;
	private View topRowBackgroundView;

	public FullRecordStatsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.full_screen_stats_view;
	}

	@Override
	protected void init(Context context) {
		super.init(context);

		// drag and drop manager config
		recyclerViewDragDropManager = new RecyclerViewDragDropManager();
		// Drags could start only from a 750 ms long press, never from plain movement.
		recyclerViewDragDropManager.setInitiateOnLongPress(true);
		recyclerViewDragDropManager.setInitiateOnMove(false);
		recyclerViewDragDropManager.setLongPressTimeout(750);

		// adapter
		adapter = new StatAdapter();
		adapter.setHasStableIds(true);
		wrappedAdapter = recyclerViewDragDropManager.createWrappedAdapter(adapter);
		recyclerView.setAdapter(wrappedAdapter);

		// drag and drop attach
		recyclerViewDragDropManager.attachRecyclerView(recyclerView);

		// disable nested scrolling of the recycler view
		recyclerView.setNestedScrollingEnabled(false);

		collapseButton = findViewById(R.id.collapse_button);
		collapseButton.setOnClickListener(new MyCollapseButtonClickListener());

		topRowBackgroundView = findViewById(R.id.top_row_background);
	}

	@Override
	public void setStatItems(List<? extends StatItem> statItems) {
		adapter.setItems(statItems);

		// Runs after the adapter holds the new list, so row and stat counts read from here on
		// reflect the new items.
		fixHeight();
	}

	@Override
	public int getStatCount() {
		return adapter.getItemCount();
	}

	/**
	 * Handed to each RecordStatView on bind, so a listener set later reaches existing views only
	 * after refresh or new items.
	 */
	RecordStatView.RecordStatListener statListener;

	public void setStatListener(RecordStatView.RecordStatListener statListener) {
		this.statListener = statListener;
	}

	private class StatAdapter extends RecyclerView.Adapter<MyViewHolder> implements DraggableItemAdapter<MyViewHolder> {
		private final List<StatItem> items;

		public StatAdapter() {
			items = new ArrayList<StatItem>();

			for (StatItem item : items) {
				((RecordStatItem) item).start();
			}
		}

		@Override
		public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// create the stat item view
			RecordStatView v = new RecordStatView(parent.getContext());
			// Minimum cell height is the parent's measured height split by rows; five stats divide
			// by four instead of three, e.g. 600 px gives 300 px with four stats (two rows) and
			// 150 px with five.
			int height;
			if (getItemCount() == 5)
				height = parent.getMeasuredHeight() / (getRowCount() + 1);
			else
				height = parent.getMeasuredHeight() / getRowCount();
			v.setMinimumHeight(height);

			return new MyViewHolder(v);
		}

		@Override
		public void onBindViewHolder(MyViewHolder holder, int position) {
			RecordStatItem item;

			// Reset on every bind because a recycled holder may still carry the 84 sp size of the
			// enlarged five-stat cell.
			holder.value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 42);

			ViewGroup parent = recyclerView;
			int height = parent.getMeasuredHeight();
			MmfLogger.info("stat height : " + height);

			// Five stats split the height into seven units: positions 0 and 1 take two units and
			// show items 1 and 2, position 2 takes three units and shows item 0 at 84 sp,
			// positions 3 and 4 take two units and show their own items; 700 px gives 200, 200,
			// 300, 200, 200.
			if (getItemCount() == 5) {
				// five stats: the first item is shown large in the middle row
				int heightUnit = height / 7;
				if (position < 2) {
					item = (RecordStatItem) items.get(position + 1);
					// setPosition receives the item's list index rather than the adapter position.
					holder.view.setPosition(position + 1);
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							heightUnit * 2);
					holder.view.setLayoutParams(layoutParams);
				} else if (position == 2) {
					item = (RecordStatItem) items.get(0);
					holder.value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 84);
					holder.view.setPosition(0);
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							heightUnit * 3);
					holder.view.setLayoutParams(layoutParams);
				} else {
					item = (RecordStatItem) items.get(position);
					holder.view.setPosition(position);
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							heightUnit * 2);
					holder.view.setLayoutParams(layoutParams);
				}
			} else {
				// Other counts give each row an equal share, e.g. 600 px over three rows is 200 px
				// per cell.
				int heightUnit = height / getRowCount();
				item = (RecordStatItem) items.get(position);
				holder.view.setPosition(position);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightUnit);
				holder.view.setLayoutParams(layoutParams);
			}

			holder.value.setText(item.getValue());
			holder.label.setText(item.getLabel());

			holder.view.setListener(statListener);
		}

		/**
		 * Copies into the adapter's own list, so later changes to the caller's list don't reach
		 * the grid until setItems runs again; each call rebinds everything.
		 */
		public void setItems(List<? extends StatItem> items) {
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		}

		@Override
		public int getItemCount() {
			return items == null ? 0 : items.size();
		}

		/*
		 * these methods add support for drag and drop
		 */
		@Override
		public long getItemId(int position) {
			// The id hashes the label and value text together, so an item whose value changes gets
			// a new id.
			StatItem item = items.get(position);
			return (item.getLabel() + item.getValue()).hashCode();
		}

		@Override
		public void onMoveItem(int fromPosition, int toPosition) {
		}

		/**
		 * Returning false means the drag manager starts no drag for any item, so the long-press
		 * setup in init never leads to onMoveItem.
		 */
		@Override
		public boolean onCheckCanStartDrag(MyViewHolder holder, int position, int x, int y) {
			return false;
		}

		@Override
		public ItemDraggableRange onGetItemDraggableRange(MyViewHolder holder, int position) {
			return null;
		}

	}

	public class MyViewHolder extends AbstractDraggableItemViewHolder {
		public RecordStatView view;
		public ImageView icon;
		public TextView value;
		public TextView label;

		/**
		 * Casts the root to RecordStatView and finds its icon, value and label children by id;
		 * onCreateViewHolder always supplies a RecordStatView.
		 */
		public MyViewHolder(View v) {
			super(v);
			view = (RecordStatView) v;
			icon = (ImageView) v.findViewById(R.id.statIcon);
			value = (TextView) v.findViewById(R.id.statValue);
			label = (TextView) v.findViewById(R.id.statLabel);
		}
	}

	/**
	 * Maps stat count to grid rows in line with the span arrays: four stats fit two per row, five
	 * use pair, single, pair. Counts outside 0 to 6 give 0.
	 */
	@Override
	protected int getRowCount() {
		int statCount = getStatCount();
		int rowCount = 0;
		if (statCount == 0)
			rowCount = 0;
		else if (statCount == 1)
			rowCount = 1;
		else if (statCount == 2)
			rowCount = 2;
		else if (statCount == 3)
			rowCount = 3;
		else if (statCount == 4)
			rowCount = 2;
		else if (statCount == 5)
			rowCount = 3;
		else if (statCount == 6)
			rowCount = 3;
		return rowCount;
	}

	@Override
	protected void setSpanLookup() {
		layoutManager.setSpanSizeLookup(new MySpanSizeLookUp());
	}

	private class MySpanSizeLookUp extends GridLayoutManager.SpanSizeLookup {

		@Override
		public int getSpanSize(final int position) {
			// Picks the span array for the current stat count and indexes it by position; a count
			// without an array gives span 0.
			switch (getStatCount()) {
			case 1:
				return oneStat[position];
			case 2:
				return twoStats[position];
			case 3:
				return threeStats[position];
			case 4:
				return fourStats[position];
			case 5:
				return fiveStats[position];
			case 6:
				return sixStats[position];
			}

			return 0;
		}
	}

	public void setStatsActionCallback(StatsActionCallback statsActionCallback) {
		this.statsActionCallback = statsActionCallback;
	}

	public StatsActionCallback getStatsActionCallback() {
		return this.statsActionCallback;
	}

	public void refresh() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * Hiding uses GONE, so the button gives up its layout space, and the top row switches from the
	 * semi-transparent to the default background.
	 */
	public void updateHeaderLayoutVisibility(boolean visible) {
		collapseButton.setVisibility(visible ? View.VISIBLE : View.GONE);
		topRowBackgroundView.setBackgroundResource(visible ? R.color.semiTransparentBackground : R.color.mmfBackgroundDefault);
	}

	public View getCollapseButton() {
		return collapseButton;
	}

	private class MyCollapseButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Forwards the click as onSwitchViewClicked(false) to the callback given to
			// setStatsActionCallback.
			statsActionCallback.onSwitchViewClicked(false);
		}
	}
}
