/*
 * View holder for a carousel item that finds its avatar image view once, when built.
 */
package unnamed;

import android.view.View;

import com.milenex.android2.R;

import zendesk.ui.android.conversation.avatar.AvatarImageView;

public final class CarouselAvatarViewHolder extends ViewHolderBase {
    public static final int VIEW_TYPE = 0;
    public final AvatarImageView avatarView;

    public CarouselAvatarViewHolder(View view) {
        super(view);
        // The cast fails if the view with this id is not an AvatarImageView.
        final View item1 = view.findViewById(R.id.zuia_carousel_list_item_avatar);
        this.avatarView = (AvatarImageView) item1;
    }
}
