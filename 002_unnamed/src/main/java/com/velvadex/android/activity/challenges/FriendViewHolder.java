/*
 * Holds the views of one friend row. The visibility of the add and remove icons records whether
 * the row is selected. A tap anywhere on the row calls the Listener with the adapter position and
 * this holder, so the adapter decides how to change the selection and then calls setSelected.
 */
package com.velvadex.android.activity.challenges;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.milenex.android2.R;
import com.ua.zenvenix.Request;

public class FriendViewHolder extends RecyclerView.ViewHolder {
    protected Listener listener;
    protected ImageView friendImage;
    protected TextView name;
    protected TextView subName;
    protected ImageView add;
    protected ImageView remove;
    protected ProgressBar progressBarItem;
    protected Request request;

    /**
     * Looks up the row views and forwards clicks on the row to the listener.
     *
     * @param itemView the row view
     * @param listener receives the add and remove clicks
     */
    public FriendViewHolder(View itemView, Listener listener) {
        super(itemView);
        this.listener = listener;
        friendImage = (ImageView) itemView.findViewById(R.id.friendImage);
        name = (TextView) itemView.findViewById(R.id.friendName);
        subName = (TextView) itemView.findViewById(R.id.friendSubText);
        add = (ImageView) itemView.findViewById(R.id.friendToggleAdd);
        remove = (ImageView) itemView.findViewById(R.id.friendToggleRemove);
        progressBarItem = (ProgressBar) itemView.findViewById(R.id.progressLoadUser);

        // The whole row is clickable, not just the toggle icons.
        itemView.setOnClickListener(new MyOnViewClickListener());
    }

    /**
     * Exactly one of the two icons is visible after this call, and that is the state the click
     * handler reads back.
     */
    public void setSelected(boolean isSelected) {
        if(isSelected) {
            add.setVisibility(View.GONE);
            remove.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.VISIBLE);
            remove.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the image and the texts so a recycled row does not show the previous friend while new
     * content loads.
     */
    public void removeViewContent() {
        friendImage.setImageDrawable(null);
        name.setText(null);
        subName.setText(null);
    }

    public interface Listener {
        public void onInviteAdded(int position, FriendViewHolder friendViewHolder);
        public void onInviteRemoved(int position, FriendViewHolder friendViewHolder);
    }

    public class MyOnViewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // A visible add icon means the row is unselected, so the tap adds it; otherwise it
            // removes it. This stays correct only while setSelected keeps the icons in step.
            if(add.getVisibility() == View.VISIBLE) {
                listener.onInviteAdded(getPosition(), FriendViewHolder.this);
            } else {
                listener.onInviteRemoved(getPosition(), FriendViewHolder.this);
            }
        }
    }
}
