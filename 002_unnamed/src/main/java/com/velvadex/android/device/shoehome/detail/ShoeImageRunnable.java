/*
 * Holds one of two ShoeFragment updates until run is called, carrying the fragment and an untyped
 * payload.
 */
package com.velvadex.android.device.shoehome.detail;

import android.graphics.drawable.Drawable;

public final class ShoeImageRunnable implements Runnable {

    // Selects which fragment callback run forwards to
    public final byte type;
    public final ShoeFragment fragment;
    public final Object data;

    /**
     * The payload must match the type: a ShoeFragment.RenderBlurRunnable for 0 and a Drawable for
     * any other byte, or run throws ClassCastException.
     */
    public ShoeImageRunnable(ShoeFragment shoeFragment, Object obj, byte b) {
        this.type = b;
        this.fragment = shoeFragment;
        this.data = obj;
    }

    @Override
    // java.lang.Runnable
    public final void run() {
        Object obj;
        byte b = this.type;
        obj = this.data;
        ShoeFragment shoeFragment = this.fragment;
        switch (b) {
            case 0:
                ShoeFragment.RenderBlurRunnable.applyBlur(shoeFragment, (ShoeFragment.RenderBlurRunnable) obj);
                return;
            default:
                ShoeFragment.ShoeImageLoadListener.applyDrawable(shoeFragment, (Drawable) obj);
                return;
        }
    }
}
