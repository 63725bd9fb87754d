/*
 * Renders one user search result in a RecyclerView row: an avatar, a name chosen from several
 * fallbacks, and either an add button or an added marker. bind stores the user and attaches new
 * click listeners. Those listeners read the stored user when tapped, so they act on whichever user
 * was bound last. The add button forwards that user and the holder's current adapter position to
 * the Listener given at construction. A tap on the row opens the user's profile.
 */
package com.velvadex.android.activity.friend;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.profile.ProfileFragment;
import com.velvadex.android.ui.view.BaseViewHolder;
import com.velvadex.android.ui.widget.TextView;
import com.ua.zenvenix.user.User;

/**
 * This is a view holder for each item in the friend search recyclerview
 */
public class FriendSearchItemViewHolder extends BaseViewHolder
{

	/**
	 * Callback to be notified when friend has been clicked to request
	 */
	public interface Listener
	{

		/**
		 * itemPosition is read with getAdapterPosition at tap time, so it can be
		 * RecyclerView.NO_POSITION (-1) if the row is no longer in the adapter.
		 */
		void onFriendRequest(User user, int itemPosition);

	}

	private ImageView add;
	private ImageView added;
	private Listener listener;
	private User user;
	private TextView name;
	private ImageView thumbnail;

	/**
	 * {@inheritDoc}
	 */
	public FriendSearchItemViewHolder(View itemView, Listener listener)
	{
		super(itemView);
		this.listener = listener;
		thumbnail = itemView.findViewById(R.id.thumbnail);
		name = itemView.findViewById(R.id.name);
		add = itemView.findViewById(R.id.add);
		added = itemView.findViewById(R.id.added);
	}

	/**
	 * Binds the view holder
	 *
	 * @param user    the user for the friend search result
	 * @param isAdded true if the user has already been added
	 */
	public void bind(User user, boolean isAdded)
	{

		// Kept in a field because the click listeners read it when tapped, not at bind time.
		this.user = user;

		Context context = itemView.getContext();

		if (user != null)
		{

			// Without a profile photo the default avatar is set directly. Otherwise the inherited
			// imageLoader loads the medium image with the same avatar as its fallback resource.
			if (user.getUserProfilePhoto() == null)
			{
				thumbnail.setImageResource(R.drawable.avatar_run_male_80);
			}
			else
			{
				imageLoader.loadImage(thumbnail, user.getUserProfilePhoto().getMedium(), R.drawable.avatar_run_male_80);
			}


			// Name precedence: the full name if first and last are both non-empty, else a
			// non-empty display name, else the first name even if empty, else nothing. For
			// example, first "Ana", last "" and display null fall through to the third branch and
			// show "Ana".
			if ((user.getFirstName() != null) && (user.getLastName() != null) && !user.getFirstName().isEmpty() && !user.getLastName().isEmpty())
			{
				name.setText(String.format(context.getString(R.string.full_name), user.getFirstName(), user.getLastName()));
			}
			else if ((user.getDisplayName() != null) && !user.getDisplayName().isEmpty())
			{
				name.setText(String.format(context.getString(R.string.simple_string), user.getDisplayName()));
			}
			else if(user.getFirstName() != null) {
				name.setText(String.format(context.getString(R.string.simple_string), user.getFirstName()));
			}
			else
			{
				// The text is cleared rather than left alone so a recycled row does not keep the
				// previous user's name.
				name.setText(null);
			}

		}
		else
		{
			name.setText(null);
		}

		itemView.setOnClickListener(new MyOnItemClickListener());
		add.setOnClickListener(new MyOnAddClickListener());

		// Both views are set on every bind because recycled holders carry the last row's
		// visibility. Exactly one of them ends up visible.
		if (isAdded)
		{
			add.setVisibility(View.GONE);
			added.setVisibility(View.VISIBLE);
		}
		else
		{
			add.setVisibility(View.VISIBLE);
			added.setVisibility(View.GONE);
		}

	}

	private class MyOnAddClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			// With no listener, taps on the add button are ignored.
			if (listener != null)
			{
				listener.onFriendRequest(user, getAdapterPosition());
			}
		}
	}

	/**
	 * Casts the view's context to HostActivity and dereferences the stored user, so the row must
	 * live in a HostActivity and be bound to a non-null user.
	 */
	private class MyOnItemClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			((HostActivity) v.getContext()).show(ProfileFragment.class, ProfileFragment.createArgs(user.getRef()));
		}
	}
}
