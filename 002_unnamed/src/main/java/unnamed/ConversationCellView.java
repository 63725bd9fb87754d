/*
 * Conversation list row view: the constructor applies a theme overlay, inflates the row layout
 * into itself and keeps holders for the avatar, title, latest message, description and unread
 * badge. bind copies one ConversationItem into those views and starts an avatar image request. The
 * request handle kept in the avatar holder is cancelled on rebind and on detach, so a late image
 * cannot land in a view that has moved on.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.milenex.android2.R;

import java.util.Objects;

import zendesk.core.ui.android.internal.xml.AccessibilityExtKt;

public final class ConversationCellView extends ConstraintLayout {
  public final RequestHandle avatarHolder;
  public final CellViewHolder titleHolder;
  public final FilterPredicate latestMessageHolder;
  public final CellViewHolder descriptionHolder;
  public final StoreHolder unreadCountHolder;

  public ConversationCellView(Context context) {
    super(context, null, 0, 0);

    // The overlay must be applied before inflation so the inflated views resolve its attributes;
    // false keeps attributes the theme already sets.
    context.getTheme().applyStyle(R.style.ThemeOverlay_ZendeskComponents_ConversationCellStyle, false);
    View view = View.inflate(context, R.layout.zuia_view_conversation_cell, this);
    this.avatarHolder = new RequestHandle(Objects.requireNonNull(view), (byte) 9);
    this.titleHolder = new CellViewHolder(view, (byte) 1);
    FilterPredicate latestMessage = new FilterPredicate();
    View latestMessageView = view.findViewById(R.id.zuia_conversation_latest_message);
    // getClass() forces a NullPointerException here if the layout lacks this id, rather than
    // failing later in bind.
    latestMessageView.getClass();
    latestMessage.textView = (TextView) latestMessageView;
    this.latestMessageHolder = latestMessage;
    this.descriptionHolder = new CellViewHolder(view, (byte) 0);
    StoreHolder unreadCount = new StoreHolder();
    unreadCount.view = view;
    View unreadCountView = view.findViewById(R.id.zuia_conversation_unread_count);
    unreadCountView.getClass();
    unreadCount.unreadCountView = (TextView) unreadCountView;
    this.unreadCountHolder = unreadCount;
  }

  public final void bind(ConversationItem uiModel) {
    int visible = 0;
    Integer noResource = 0;
    uiModel.getClass();
    ClickListener listener = new ClickListener((byte) 15, uiModel);
    this.setOnClickListener(listener);
    // Reports the row to accessibility services as a Button, matching the click listener set just
    // above.
    AccessibilityExtKt.overrideAccessibilityNodeClassNameInfo(this, Button.class.getName());
    this.setContentDescription(uiModel.contentDescription);
    int unreadIndicatorCount = uiModel.unreadCount;
    AvatarImageState uiAvatar = uiModel.avatar;
    RequestHandle avatarHolder = this.avatarHolder;
    ShapeableImageView imageView = (ShapeableImageView)avatarHolder.imageView;
    Resources resources = imageView.getContext().getResources();
    Disposable3 disposable = (Disposable3)avatarHolder.disposable;
    // Cancels the previous request first so an image for an earlier item cannot arrive after
    // rebinding.
    if (disposable != null) {
      disposable.dispose();
    }

    Uri imageUri;
    if (uiAvatar != null) {
      imageUri = uiAvatar.imageUri;
    } else {
      imageUri = null;
    }

    if (imageUri == null) {
      imageView.setBackground(null);
    }

    Context imageContext = imageView.getContext();
    imageContext.getClass();
    ImageLoader imageLoader = Coil.imageLoader(imageContext);
    ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(Objects.requireNonNull(imageView.getContext()));
    imageRequestBuilder.data = imageUri;
    resources.getClass();
    Resources.Theme theme = imageView.getContext().getTheme();
    ThreadLocal threadLocal = ThreadLocalStore.threadLocal;
    // Placeholder, fallback and error all use the same default avatar drawable, each with a
    // resource id of 0.
    imageRequestBuilder.placeholder = resources.getDrawable(R.drawable.zuia_conversation_avatar_default, theme);
    imageRequestBuilder.placeholderResId = noResource;
    imageRequestBuilder.fallback = resources.getDrawable(R.drawable.zuia_conversation_avatar_default, imageView.getContext().getTheme());
    imageRequestBuilder.fallbackResId = noResource;
    imageRequestBuilder.error = resources.getDrawable(R.drawable.zuia_conversation_avatar_default, imageView.getContext().getTheme());
    imageRequestBuilder.errorResId = noResource;
    imageRequestBuilder.target(imageView);
    // Circle cropping applies only when an avatar is present and its mask is CIRCLE; a null avatar
    // compares as null and gets no transformation.
    if ((uiAvatar != null ? uiAvatar.mask : null) == AvatarMask.CIRCLE) {
      imageRequestBuilder.transformations = AppHelpers.toImmutableList(ArrayLists.toList(new CircleCropTransformation[]{new CircleCropTransformation()}));
    }

    ImageRequest request = imageRequestBuilder.build();
    // The returned handle is kept so the next bind or onDetachedFromWindow can dispose it.
    avatarHolder.disposable = ((RequestExecutor)imageLoader).enqueue(request);
    String title = uiModel.title;
    int titleColor = uiModel.titleColor;
    CellViewHolder titleHolder = this.titleHolder;
    TextView titleView = titleHolder.textView;
    titleView.setText(title);
    titleView.setTextColor(titleColor);
    String latestMessage = uiModel.latestMessage;
    int latestMessageColor = uiModel.latestMessageColor;
    FilterPredicate latestMessageHolder = this.latestMessageHolder;
    TextView latestMessageView = (TextView)latestMessageHolder.textView;
    // Style 1 is bold and 0 is normal, so rows with unread messages show the latest message in
    // bold.
    if (unreadIndicatorCount > 0) {
      latestMessageView.setTypeface(null, 1);
    } else {
      latestMessageView.setTypeface(null, 0);
    }

    latestMessageView.setText(latestMessage);
    latestMessageView.setTextColor(latestMessageColor);
    String description = uiModel.description;
    int descriptionColor = uiModel.descriptionColor;
    CellViewHolder descriptionHolder = this.descriptionHolder;
    TextView descriptionView = descriptionHolder.textView;
    descriptionView.setText(description);
    // Description text is drawn at 65% opacity on top of its color.
    descriptionView.setAlpha(0.65F);
    descriptionView.setTextColor(descriptionColor);
    int unreadIndicatorBackgroundColor = uiModel.unreadIndicatorColor;
    TextView textView = (TextView)this.unreadCountHolder.unreadCountView;
    boolean hasUnread = unreadIndicatorCount > 0;
    String unreadIndicatorCountString;
    if (hasUnread) {
      Context context = textView.getContext();
      context.getClass();
      // Counts above 99 show a fixed maximum string instead of the number: 42 shows "42", while
      // 100 shows the maximum string.
      if (unreadIndicatorCount > 99) {
        unreadIndicatorCountString = context.getString(R.string.zuia_conversation_list_item_unread_indicator_maximum);
        unreadIndicatorCountString.getClass();
      } else {
        unreadIndicatorCountString = String.valueOf(unreadIndicatorCount);
      }

      textView.setText(unreadIndicatorCountString);
      textView.getBackground().setTint(unreadIndicatorBackgroundColor);
    }

    // 0 is VISIBLE and 8 is GONE; when hidden, the badge keeps whatever text and tint it had
    // before.
    textView.setVisibility(hasUnread ? visible : 8);
  }

  @Override
  public final void onDetachedFromWindow() {
    // Disposes the pending avatar request before the base detach so it cannot write into a
    // detached view.
    Disposable3 disposable = (Disposable3)this.avatarHolder.disposable;
    if (disposable != null) {
      disposable.dispose();
    }

    super.onDetachedFromWindow();
  }
}
