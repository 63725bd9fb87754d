/*
 * Holds the views of one carousel article item and adds article buttons to it. The constructor
 * looks up the container, title, description, image and button container by id once and reads the
 * border alpha from resources. bindButton then builds a ButtonView from a CarouselAction and
 * appends it to the button container.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milenex.android2.R;

import java.util.Objects;

import zendesk.ui.android.common.button.ButtonView;

public final class CarouselArticleViewHolder extends ViewHolderBase {
    public static final int NO_OFFSET = 0;

    public final View root;
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView descriptionView;
    public final ImageView imageView;
    public final LinearLayout articleButtonContainer;
    public final CarouselCallbacks callbacks;
    public ListenerHandle listenerHandle;
    public final float borderAlpha;

    public CarouselArticleViewHolder(View itemView, CarouselCallbacks callbacks) {
        super(itemView);
        this.root = itemView;
        this.callbacks = callbacks;

        // Each lookup is cast straight to its widget type. A view of another type at one of these
        // ids throws ClassCastException here, and a missing id leaves the field null.
        View _tmp = this.root.findViewById(R.id.zuia_carousel_list_item_container);
        this.container = (LinearLayout) _tmp;
        _tmp = this.root.findViewById(R.id.zuia_carousel_list_item_title);
        this.titleView = (TextView) _tmp;
        _tmp = this.root.findViewById(R.id.zuia_carousel_list_item_description);
        this.descriptionView = (TextView) _tmp;
        _tmp = this.root.findViewById(R.id.zuia_carousel_list_item_image);
        this.imageView = (ImageView) _tmp;
        _tmp = this.root.findViewById(R.id.zuia_carousel_list_item_article_button_container);
        this.articleButtonContainer = (LinearLayout) _tmp;

        TypedValue alphaValue = new TypedValue();
        Resources resources = this.root.getContext().getResources();
        // The resource must hold a plain float, because getFloat reads the resolved TypedValue
        // data as one.
        resources.getValue(R.dimen.zuia_article_attachment_border_alpha, alphaValue, true);
        this.borderAlpha = alphaValue.getFloat();
    }

    /**
     * Each call appends one more button, and nothing here removes earlier buttons from
     * articleButtonContainer.
     */
    public final void bindButton(CarouselAction action, int position, int textArgsRes, boolean isReply) {
        ButtonView button = new ButtonView(
                Objects.requireNonNull(this.itemView.getContext()),
                null,
                6
        );
        button.setId(R.id.zuia_button);
        button.render(new ArticleButtonModel(action, textArgsRes, position, isReply));

        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        Context context = this.root.getContext();

        int cornerRadiusAttrId = R.attr.messageCellRadiusSize;
        int[] attrIds = new int[]{cornerRadiusAttrId};
        BundleFactory.obtainStyledAttributes(attrIds, context);

        Resources res = Resources.getSystem();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        float density = displayMetrics.density;
        // The margins are 2 and 10 units scaled by the system density and truncated. At density
        // 2.625 that gives 5 px on top and 26 px below.
        int topMargin = (int) (2.0F * density);
        int bottomMargin = (int) (10.0F * Resources.getSystem().getDisplayMetrics().density);
        layoutParams.setMargins(0, topMargin, 0, bottomMargin);

        this.articleButtonContainer.addView(button, layoutParams);
    }
}
