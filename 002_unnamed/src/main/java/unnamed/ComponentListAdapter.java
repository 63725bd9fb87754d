/*
 * Renders ComponentItem entries, using each item's layout resource id as its view type. Creation
 * can then inflate that layout directly, and binding pushes the item's data into the view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ComponentListAdapter extends BaseListAdapter {
    @Override
    public final int getItemViewType(int i) {
        return ((ComponentItem) getItem(i)).layoutId;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder oVar, int i) {
        ComponentItem c = (ComponentItem) getItem(i);
        View view = oVar.itemView;
        // Data is pushed only when the inflated view is an instance of the item's declared view
        // class; otherwise binding does nothing.
        if (c.viewClass.isInstance(view)) {
            ((UpdatableView) view).update(c.data);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
        return new ComponentViewHolder(v);
    }

    public ComponentListAdapter(ItemDiffCallback k) {
        super(k);
    }
}
