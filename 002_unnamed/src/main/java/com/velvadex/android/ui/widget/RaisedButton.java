/*
 * A card button that inflates a layout with a text view and an image view, then sets them from XML
 * attributes. It draws the theme's selectableItemBackground over its children as a touch
 * foreground. Several view callbacks are overridden to keep that drawable in step with the view:
 * state, hotspot, bounds, jump to current state and verifyDrawable. Both constructors run init
 * before initForegroundDrawable, so the children exist before the foreground is set up.
 */
package com.velvadex.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.velvadex.android.R;

public class RaisedButton extends CardView {

    private ImageView imageView;
    /**
     * This package's own TextView, not the framework one.
     */
    private TextView textView;

    /**
     * Drawn on top of the children. Its callback is this view, so its invalidations redraw the
     * button.
     */
    private Drawable foregroundDrawable;

    public RaisedButton(Context context) {
        super(context);
        init(context, null);
        initForegroundDrawable();
    }

    public RaisedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        initForegroundDrawable();
    }

    private void init(Context context, AttributeSet attrs) {

        // attachToRoot is true, so the layout's views become children of this card, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.raised_button, this, true);

        textView = (TextView) findViewById(R.id.button_text);
        imageView = (ImageView) findViewById(R.id.button_image);

        if (attrs != null) {
            // Defaults when an attribute is absent: light gray text, no all caps, the layout's
            // current text size, and no image (resource 0 hides it).
            final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RaisedButton, 0, 0);

            try {
                setTextColor(a.getColor(R.styleable.RaisedButton_textColor, getResources().getColor(R.color.lightGray)));
                setText(a.getString(R.styleable.RaisedButton_text));
                setTextAllCaps(a.getBoolean(R.styleable.RaisedButton_allCaps, false));
                // getDimension returns pixels, which matches setTextSize's pixel unit.
                setTextSize(a.getDimension(R.styleable.RaisedButton_textSize, textView.getTextSize()));
                setImageResource(a.getResourceId(R.styleable.RaisedButton_imageSrc, 0));
            } finally {
                // Recycled in finally so the array is released even if a setter throws.
                a.recycle();
            }
        }
    }

    private void initForegroundDrawable() {
        // Resolves the theme's selectable background, which may be null.
        TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        this.foregroundDrawable = a.getDrawable(0);
        if (this.foregroundDrawable != null) {
            this.foregroundDrawable.setCallback(this);
        }
        a.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after super, so it sits above the card's children.
        foregroundDrawable.draw(canvas);
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        if (this.foregroundDrawable != null) {
            this.foregroundDrawable.setHotspot(x, y);
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        this.foregroundDrawable.setState(getDrawableState());
        invalidate();
    }
    public ImageView getImageView(){
        return imageView;
    }

    public TextView getTextView(){
        return textView;
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Accepting the foreground drawable here lets its invalidations and state animations take
        // effect on this view.
        return super.verifyDrawable(who) || (who == foregroundDrawable);
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        this.foregroundDrawable.jumpToCurrentState();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Keeps the foreground covering the whole button after each resize.
        this.foregroundDrawable.setBounds(0, 0, w, h);
    }

    /**
     * Resource id 0 means no image: the image view is set to GONE and takes no space.
     */
    public void setImageResource(int resId) {
        if (resId != 0) {
            getImageView().setVisibility(VISIBLE);
            getImageView().setImageResource(resId);
        } else {
            getImageView().setVisibility(GONE);
        }
    }

    public void setText(String text) {
        getTextView().setText(text);
    }

    public void setText(int stringRes) {
        getTextView().setText(stringRes);
    }

    public void setTextAllCaps(boolean allCaps) {
        getTextView().setAllCaps(allCaps);
    }

    public void setTextColor(int color) {
        getTextView().setTextColor(color);
    }

    /**
     * Takes pixels, not sp, so values such as getDimension results pass through unchanged.
     */
    public void setTextSize(float textSizePx) {
        getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
    }
}
