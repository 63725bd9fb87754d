/*
 * Keeps one shared RenderScript context and uses it to blur bitmaps in place, and also renders a
 * view into a bitmap sized to a container view. setupBlurHelper must run before
 * blurBitmapWithRenderscript; until then blurring returns and leaves the bitmap unchanged. Typical
 * use: create the bitmap from the container, draw the view into it with captureView, then blur it.
 */
package com.ua.qualevel.ui.shoehome.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;

public class ShoeHomeBlurHelper {
    /**
     * Created on the first getInstance call and reused after that, so the RenderScript context set
     * on it is shared by every caller.
     */
    private static ShoeHomeBlurHelper sInstance;
    //rs is global and can be used for whole application
    private RenderScript mRenderScript;

    private ShoeHomeBlurHelper(){

    }

    public static ShoeHomeBlurHelper getInstance(){
        if(sInstance == null){
            sInstance = new ShoeHomeBlurHelper();
        }
        return sInstance;
    }

    /**
     * Works in place. The pixels are copied into an input allocation, blurred into an output
     * allocation of the same type, then copied back into the same bitmap. The three RenderScript
     * objects are destroyed after each call. U8_4 means four 8-bit channels per pixel, which
     * matches the ARGB_8888 bitmaps made by createBitmapForView.
     */
    public void blurBitmapWithRenderscript(@NonNull Bitmap bitmap){
        if(mRenderScript == null || bitmap.isRecycled()){
            return;
        }

        Allocation input = Allocation.createFromBitmap(mRenderScript, bitmap);
        Allocation output = Allocation.createTyped(mRenderScript, input.getType());
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(mRenderScript, Element.U8_4(mRenderScript));

        //Set blur radius (maximum 25.0)
        scriptIntrinsicBlur.setRadius(25.f);
        scriptIntrinsicBlur.setInput(input);
        scriptIntrinsicBlur.forEach(output);
        output.copyTo(bitmap);
        input.destroy();
        output.destroy();
        scriptIntrinsicBlur.destroy();
    }

    public void captureView(@NonNull Bitmap marketableBitmap,
                            @NonNull View viewToBeCaptured,
                            @NonNull View cardsContainer){
        //draw marketableBitmap on canvas
        Canvas canvas = new Canvas(marketableBitmap);

        //Re-render the views to be captured
        int left = cardsContainer.getLeft();
        int top = cardsContainer.getTop();
        int right = cardsContainer.getRight();
        int bottom = cardsContainer.getBottom();
        // Gives the view the container's size and position before drawing. A view that has not yet
        // been laid out would otherwise draw at its current, possibly zero, size.
        viewToBeCaptured.layout(left, top, right, bottom);

        //Render to draw over bitmap canvas
        viewToBeCaptured.draw(canvas);
    }

    public Bitmap createBitmapForView(@NonNull View cardsContainer){
        DisplayMetrics display = new DisplayMetrics();
        display.density = 120;
        // The size is the container's current width and height, so the container must already be
        // laid out. Bitmap.createBitmap throws IllegalArgumentException when either value is zero.
        return Bitmap.createBitmap(display, cardsContainer.getWidth(), cardsContainer.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * Must be called before any blur, because blurBitmapWithRenderscript returns without doing
     * anything while this context is null.
     */
    public void setupBlurHelper(@NonNull Context context){
        mRenderScript = RenderScript.create(context);
    }
}
