/*
 * A text view that serves as a Picasso load target, showing the placeholder, the loaded bitmap or
 * the error drawable at its right compound position. When set, the callback is notified on success
 * or failure.
 */
package com.velvadex.android.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class PicassoRightTextView extends TextView implements Target {

    private Callback callback;

    public PicassoRightTextView(Context context) {
        super(context);
    }

    public PicassoRightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PicassoRightTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // The bitmap is wrapped with the view's resources so it is sized for the screen density.
        // It replaces only the right drawable, and any drawables at the other positions are set to
        // null.
        setCompoundDrawablesWithIntrinsicBounds(null, null, new BitmapDrawable(getResources(), bitmap), null);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, errorDrawable, null);
        if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        // No callback fires here, because loading has only started at this point.
        setCompoundDrawablesWithIntrinsicBounds(null, null, placeHolderDrawable, null);
    }

    /**
     * Set the notifier callback
     * @param callback the callback
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
