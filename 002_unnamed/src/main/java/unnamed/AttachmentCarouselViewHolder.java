/*
 * Caches the child views of one attachment carousel list item, looked up once when the holder is
 * built, and a border alpha read from resources. A static helper turns a byte count into a display
 * string.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milenex.android2.R;

public final class AttachmentCarouselViewHolder extends androidx.recyclerview.widget.o {
    public static final int DEFAULT_TYPE = 0;
    public final ImageView thumbnail;
    public final View itemView;
    public final TextView title;
    public final RelativeLayout container;
    public final TextView typeLabel;
    public final TextView sizeLabel;
    public final TextView separator;
    public final float borderAlpha;

    public AttachmentCarouselViewHolder(View itemView) {
        // Calling getClass on the argument acts as a null check, so a null view fails before any
        // lookup.
        itemView.getClass();
        super(itemView);
        this.itemView = itemView;
        View findViewById = itemView.findViewById(R.id.zuia_attachment_carousel_list_item_container);
        // Each lookup result is null-checked in the same way, so a layout missing any of these ids
        // fails in the constructor with a NullPointerException.
        findViewById.getClass();
        this.container = (RelativeLayout) findViewById;
        View findViewById2 = itemView.findViewById(R.id.zuia_attachment_carousel_title);
        findViewById2.getClass();
        this.title = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.zuia_attachment_carousel_list_item_type);
        findViewById3.getClass();
        this.typeLabel = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.zuia_attachment_carousel_list_item_size);
        findViewById4.getClass();
        this.sizeLabel = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.zuia_attachment_carousel_list_item_separator);
        findViewById5.getClass();
        this.separator = (TextView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.zuia_attachment_carousel_list_item_image);
        findViewById6.getClass();
        this.thumbnail = (ImageView) findViewById6;
        TypedValue typedValue = new TypedValue();
        // Passing true for resolveRefs follows any reference in the dimen resource, so getFloat
        // reads the final value.
        itemView.getContext().getResources().getValue(R.dimen.zuia_article_attachment_border_alpha, typedValue, true);
        this.borderAlpha = typedValue.getFloat();
    }

    public static String formatFileSize(long sizeBytes, Context context) {
        // The count is multiplied by 1000000 and divided by 1024 twice, so the decimal-unit
        // formatter shows binary-based sizes. For example, 1048576 bytes becomes 1000000, which
        // formats as about 1.0 MB. Multiplying first keeps the integer truncation small.
        String formatFileSize = Formatter.formatFileSize(context, (sizeBytes * 1000000) / 1024 / 1024);
        formatFileSize.getClass();
        return formatFileSize;
    }
}
