/*
 * Adds a scaled background image behind a layout's other children and shifts it horizontally for a
 * parallax effect. setImageResource must run before attach, because it creates the ImageView that
 * attach inserts. setImageResource also computes how far the scaled image overhangs the screen.
 * setOffset then maps a 0–1 fraction onto that overhang as a negative left margin.
 */
package com.velvadex.android.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import javax.inject.Inject;

public class ParallaxBackground implements Decorator {

    private ViewGroup layout;
    private ImageView image;
    private boolean attached = false;

    /**
     * This is the scaled image width minus the screen width, in density-independent units, so it
     * is the distance the image can slide.
     */
    private int offScreenWidthDpi;

    private String tag = "ParallaxBackground";

    @Inject Context context;


    @Override
    public void attach(ViewGroup rootLayout) {
        layout = rootLayout;
        // Index 0 puts the image first in drawing order, behind every other child.
        layout.addView(image, 0);
        attached = true;
    }

    @Override
    public void detach() {
        if (layout != null) {
            layout.removeView(image);
        }
        attached = false;
    }

    public boolean isAttached() {
        return attached;
    }

    @Override
    public void setTag(String tag) {
        if (tag != null) {
            this.tag = tag;
        }
    }

    @Override
    public String getTag() {
        return tag;
    }

    @SuppressWarnings("deprecation")
    public void setImageResource(int resId) {

        Drawable d = context.getResources().getDrawable(resId);

        // compute how much we need to scale our image
        int imageHeight = d.getIntrinsicHeight();
        int imageWidth = d.getIntrinsicWidth();

        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int screenHeight = display.getHeight();
        int screenWidth = display.getWidth();

        float scaleHeight = screenHeight * 1.0f / imageHeight;
        // The 1.1 factor makes the image at least 10% wider than the screen, which leaves room to
        // slide.
        float scaleWidth = screenWidth * 1.1f / imageWidth;
        float scale = Math.max(scaleHeight, scaleWidth);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int imageWidthDpi = (int) (imageWidth * scale / displayMetrics.density);
        int viewWidthDpi = (int) (screenWidth / displayMetrics.density);
        // Example: a 1080×1920 screen with a 1000×1000 image gives a scale of max(1.92, 1.188) =
        // 1.92 and an image 1920 px wide. At density 3 that is 640 − 360 = 280.
        offScreenWidthDpi = imageWidthDpi - viewWidthDpi;

        // setup the imageview
        image = new ImageView(context);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.MATRIX);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        image.setImageMatrix(matrix);


        image.setImageResource(resId);
    }

    /**
     * Sets the offset percentage.
     *
     * @param offset the offset, from (0.0 - 1.0)
     */
    public void setOffset(float offset) {
        if (layout != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) image.getLayoutParams();
            float density = context.getResources().getDisplayMetrics().density;
            // Converting back to pixels with the same density: with an overhang of 280 and an
            // offset of 0.5, the margin is −(280×3×0.5) = −420 px.
            layoutParams.setMargins((int) -(offScreenWidthDpi * density * offset), 0, 0, 0);
            image.setLayoutParams(layoutParams);
        }
    }
}
