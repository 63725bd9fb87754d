package com.velvadex.android.activity.friend;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.profile.ProfileFragment;
import com.velvadex.android.ui.view.BaseViewHolder;
import com.velvadex.android.ui.widget.TextView;
import com.ua.zenvenix.friendship.Friendship;
import com.ua.zenvenix.user.User;

/**
 * One row of the friend lists; the accept and ignore buttons are shown only for pending requests.
 */
public class FriendItemViewHolder extends BaseViewHolder {
    private ImageView thumbnail;
    private TextView name;
    private TextView location;
    private Button accept;
    private Button deny;

    private Listener listener;

    public FriendItemViewHolder(View view, Listener listener) {
        super(view);

        this.listener = listener;

        thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        name = (TextView) view.findViewById(R.id.name);
        location = (TextView) view.findViewById(R.id.location);
        accept = (Button) view.findViewById(R.id.accept);
        // The decline button uses the ignore view ID.
        deny = (Button) view.findViewById(R.id.ignore);
    }

    public void bind(User user, Friendship friendship, boolean isFriendshipPending) {
        Context context = itemView.getContext();
        if (user != null) {
            // The user's medium profile photo is loaded, with the avatar drawable as the
            // placeholder.
            imageLoader.loadImage(thumbnail, user.getUserProfilePhoto().getMedium(), R.drawable.avatar_run_male_80);

            if (isFriendshipPending) {
            	// Pending rows prefer the display name and fall back to the first name when it is
            	// empty or missing.
            	if(user.getDisplayName() != null && !user.getDisplayName().isEmpty()) {
            		name.setText(user.getDisplayName());
            	} else if(user.getFirstName() != null) {
            		name.setText(user.getFirstName());
            	} else {
            		name.setText(null);
            	}
            } else {
                // The friend list shows the full name; pending requests show the display name.
                if (user.getFirstName() != null && user.getLastName() != null) {
                    name.setText(String.format(context.getString(R.string.full_name), user.getFirstName(), user.getLastName()));
                } else {
                    // With no last name only the first name is shown; with no first name the text
                    // is cleared, so a recycled row keeps no stale name.
                    if (user.getFirstName() != null) {
                        name.setText(String.format(context.getString(R.string.simple_string), user.getFirstName()));
                    } else {
                        name.setText(null);
                    }
                }
            }

            // City and region are shown together only when both are non-empty; otherwise the
            // region alone, then the city alone.
            if (user.getLocation() != null && user.getLocation().getLocality() != null && user.getLocation().getRegion() != null
                    && !user.getLocation().getLocality().isEmpty() && !user.getLocation().getRegion().isEmpty()) {
                location.setText(String.format(context.getString(R.string.full_location),
                        user.getLocation().getLocality(), user.getLocation().getRegion()));
            } else if (user.getLocation() != null && user.getLocation().getRegion() != null && !user.getLocation().getRegion().isEmpty()) {
                location.setText(String.format(context.getString(R.string.simple_string), user.getLocation().getRegion()));
            } else if (user.getLocation() != null && user.getLocation().getLocality() != null) {
                location.setText(String.format(context.getString(R.string.simple_string), user.getLocation().getLocality()));
            } else {
                // Clearing the text stops a recycled row from showing the previous user's
                // location.
                location.setText(null);
            }
        } else {
            name.setText(null);
            location.setText(null);
        }

        // Listeners are always set or cleared, so a recycled row never keeps handlers from its
        // last binding.
        if (isFriendshipPending) {
            accept.setVisibility(View.VISIBLE);
            deny.setVisibility(View.VISIBLE);

            accept.setOnClickListener(new OnAcceptClickListener(friendship));
            deny.setOnClickListener(new OnDeclineClickListener(friendship));
            itemView.setOnClickListener(new OnFriendClickListener(user));
            // Long-press delete is only for active friends, so it is cleared on pending rows.
            itemView.setOnLongClickListener(null);
        } else {
            accept.setVisibility(View.GONE);
            deny.setVisibility(View.GONE);

            accept.setOnClickListener(null);
            deny.setOnClickListener(null);
            itemView.setOnClickListener(new OnFriendClickListener(user));
            itemView.setOnLongClickListener(new OnFriendLongClickListener(friendship));
        }
    }

    /**
     * Callbacks for the row's actions; the adapter passes one instance to every holder.
     */
    public static interface Listener {
        public void onFriendshipAccepted(Friendship friendship);
        public void onFriendshipDeclined(Friendship friendship);
        public void onFriendshipDelete(Friendship friendship);
    }

    private class OnAcceptClickListener implements View.OnClickListener {
        private Friendship friendship;

        private OnAcceptClickListener(Friendship friendship) {
            this.friendship = friendship;
        }

        @Override
        public void onClick(View v) {
            // With no listener set, clicks do nothing.
            if (listener != null) {
                listener.onFriendshipAccepted(friendship);
            }
        }
    }

    private class OnDeclineClickListener implements View.OnClickListener {
        private Friendship friendship;

        private OnDeclineClickListener(Friendship friendship) {
            this.friendship = friendship;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onFriendshipDeclined(friendship);
            }
        }
    }

    private class OnFriendClickListener implements View.OnClickListener {

        private User user;

        private OnFriendClickListener(User user) {
            this.user = user;
        }

        @Override
        public void onClick(View view) {
            ((HostActivity) view.getContext()).show(ProfileFragment.class, ProfileFragment.createArgs(user.getRef()));
        }
        
    }
    
    /**
     * A long press asks the listener to delete the friendship.
     */
    private class OnFriendLongClickListener implements View.OnLongClickListener {

        private Friendship friendship;

        public OnFriendLongClickListener(Friendship friendship) {
			this.friendship = friendship;
		}

		@Override
        public boolean onLongClick(View view) {
			if (listener != null) {
        		listener.onFriendshipDelete(friendship);
            }
        	
        	// Returning false lets the long press also reach other handlers.
        	return false;
        }
        
    }
}
