package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click listener that, while the owner is pending, posts a runnable on the item view and clears
 * the pending flag.
 */
public final class ItemClickListener2 implements View.OnClickListener {
	public final ItemOwner owner;
	public final RecyclerView.ViewHolder holder;
	public final ItemModel item;
	public ItemClickListener2(ItemOwner owner, RecyclerView.ViewHolder holder, ItemModel item) {
		this.owner = owner;
		this.holder = holder;
		this.item = item;
	}
	
	@Override
	public final void onClick(View unused) {
		// Only one click acts while pending. The flag is cleared even without a callback, so later
		// clicks do nothing until it is set again.
		if (this.owner.pending) {
			if (this.owner.callback != null) {
				// Posting defers the work until after the current click handling.
				this.holder.itemView.post(new DispatchRunnable6(
						(byte) 4,
						this));
			}
			this.owner.pending = false;
		}
	}
}
