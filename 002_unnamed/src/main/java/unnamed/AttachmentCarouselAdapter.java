/*
 * Binds each article attachment in the carousel data to a card. It tints the card border, the
 * texts and the icon with the data's colour, shows the title, file type and formatted size, and
 * wires a click listener that carries the item. The same title, type and size also feed the
 * accessibility descriptions, so screen readers hear what the card shows. data must be assigned
 * before the list asks for its item count or binds a row.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.milenex.android2.R;

import kotlin.jvm.functions.Function1;

import zendesk.core.ui.android.internal.xml.AccessibilityExtKt;

/** Adapter for the ArticleAttachment Carousel. */

public final class AttachmentCarouselAdapter extends androidx.recyclerview.widget.g {

  public AttachmentCarouselData data;
  public Function1 onItemClick;

  @Override
  public final int getItemCount() {
    return data.items.size();
  }

  @Override
  public final void onBindViewHolder(androidx.recyclerview.widget.o viewHolder, int position) {
    AttachmentCarouselViewHolder holder = (AttachmentCarouselViewHolder) viewHolder;
    ArticleAttachmentItem item = (ArticleAttachmentItem) data.items.get(position);
    int color = data.color;
    // This callback is handed to the card's click listener together with the bound item.
    AdapterCallback clickHandler = new AdapterCallback((byte) 9, this);
    ImageView icon = holder.icon;
    TextView separatorText = holder.separatorText;
    TextView sizeText = holder.sizeText;
    TextView typeText = holder.typeText;
    TextView titleText = holder.titleText;
    View contentView = holder.contentView;
    View cardView = holder.cardView;
    Drawable background = cardView.getBackground();
    GradientDrawable drawable;
    if (background instanceof GradientDrawable) {
      drawable = (GradientDrawable) background;
    } else {
      drawable = null;
    }
    if (drawable != null) {
      // mutate() gives this card its own drawable state, so changing its stroke does not alter
      // other views that share the same background.
      drawable.mutate();
    }
    if (drawable != null) {
      // The stroke width is the dimension rounded to whole pixels. Its colour is the data colour
      // with the holder's border alpha applied.
      drawable.setStroke(
          MathHelpers.roundToInt(cardView.getResources().getDimension(R.dimen.zuia_inner_stroke_width)),
          ColorHelpers.adjustAlpha(color, holder.borderAlpha));
    }
    String title = item.title;
    long size = item.size;
    String fileType = item.fileType;
    titleText.setText(title);
    // Long file types are shortened to their first four characters.
    typeText.setText(fileType.length() > 4 ? fileType.substring(0, 4).concat("...") : fileType);
    Context context = contentView.getContext();
    sizeText.setText(AttachmentCarouselViewHolder.formatFileSize(size, context));
    separatorText.setText("\u2022");
    icon.setImageResource(R.drawable.zuia_ic_article_attachment_carousel);
    titleText.setTextColor(color);
    typeText.setTextColor(color);
    sizeText.setTextColor(color);
    separatorText.setTextColor(color);
    icon.setColorFilter(color);
    cardView.setOnClickListener(new AttachmentClickListener(clickHandler, item, (byte) 1));
    // The title's description uses the value string alone, while the content view below combines
    // the label and the value.
    titleText.setContentDescription(contentView.getContext().getString(
        R.string.zuia_guide_article_view_attachment_carousel_accessibility_value,
        title,
        fileType,
        AttachmentCarouselViewHolder.formatFileSize(size, contentView.getContext())));
    String label = contentView.getContext()
        .getString(R.string.zuia_guide_article_view_attachment_carousel_accessibility_label);
    String value = contentView.getContext().getString(
        R.string.zuia_guide_article_view_attachment_carousel_accessibility_value,
        title,
        fileType,
        AttachmentCarouselViewHolder.formatFileSize(size, contentView.getContext()));
    String action = contentView.getContext()
        .getString(R.string.zuia_guide_article_view_attachment_carousel_accessibility_action);
    // With label L and value V, the description reads "L. V.".
    contentView.setContentDescription(new StringBuilder(label).append(". ").append(value).append('.').toString());
    // The action string is attached to the content view's accessibility node for action id 16.
    AccessibilityExtKt.overrideAccessibilityNodeActionInfo(contentView, action, 16);
  }
}
