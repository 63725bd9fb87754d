/*
 * RecyclerView holder that only wraps an item view; its view type is 0.
 */
package unnamed;

import android.view.View;

public final class FeedViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public FeedViewHolder(View view) {
        super(view);
    }
}
