package com.velvadex.android.device;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Arrays;
import java.util.List;

import unnamed.Logger3;
import unnamed.StringSlicer;

/**
 * Utility class to abstract the url formatting into a common place
 */
public abstract class ShoeImageUtil {

    /** Log tag. */
    private static final String TAG = ShoeImageUtil.class.getSimpleName();

    /**
     *
     * @param imageUrl un-formatted atlas image url
     * @param imageView view to set the image on
     */
    public static String getFormattedImageUrl(final String imageUrl, final ImageView imageView) {
        // Empty string is returned on every failure path, so callers receive "" rather than null.
        String formattedUrl = "";
        if (imageView == null || imageUrl == null) {
            Logger3.info(TAG + ": ImageView or image url is null");
            return formattedUrl;
        }

        // split the url into parts
        final List<String> urlParts = Arrays.asList(imageUrl.split(","));
        // example:
        // upload/w_{{width}},h_{{height}},dpr_{{dpr}},c_limit,f_{{format}}/v1476392929/atlas/80480.jpg

        final int expectedSplits = 5;
        // Exactly five comma parts are required; a URL with an extra or missing transformation is
        // rejected.
        if (urlParts.size() != expectedSplits) {
            Logger3.info(TAG + ": Unexpected number of splits");
            return formattedUrl;
        }

        final String uploadPart = urlParts.get(0);
        final String heightPart = urlParts.get(1);
        final String dprPart    = urlParts.get(2);
        final String cropPart   = urlParts.get(3);
        final String formatPart = urlParts.get(4);
        // example:
        // upload/w_{{width}}
        // h_{{height}}
        // dpr_{{dpr}}
        // c_limit
        // f_{{format}}

        // check format
        final String expectedWidthValue  = "w_{{width}}";
        final String expectedHeightValue = "h_{{height}}";
        // Takes the last 11 characters of the first part, e.g. "upload/w_{{width}}" gives
        // "w_{{width}}"; a first part shorter than 11 characters throws
        // StringIndexOutOfBoundsException.
        final int widthIndex = uploadPart.length() - expectedWidthValue.length();
        final String widthValue = uploadPart.substring(widthIndex, uploadPart.length());
        // Rejects a wrong height length, or when either the width or the height placeholder
        // does not match; both must match.
        if (heightPart.length() != expectedHeightValue.length()
                || !(widthValue.equals(expectedWidthValue)
                && heightPart.equals(expectedHeightValue))) {
            Logger3.info(TAG + ": Unexpected split length or width/height params do not match");
            return formattedUrl;
        }

        // we got here with everything good

        // replace the width
        StringBuilder sb = new StringBuilder(StringSlicer.cut(0, 9, uploadPart));
        // Measured sizes are 0 until layout, which is why loadShoeImage defers this call to
        // pre-draw.
        sb.append(imageView.getMeasuredWidth()).append(",");
        // replace the height, keeping its "h_" prefix
        sb.append(heightPart.substring(0, heightPart.length() - 10)).append(imageView.getMeasuredHeight());
        // the rest
        sb.append(",").append(dprPart).append(",").append(cropPart);
        // Example: width 300 and height 200 give
        // "upload/w_300,h_200,dpr_{{dpr}},c_limit,f_{{format}}" with the other placeholders left
        // as they were.
        formattedUrl = sb.append(",").append(formatPart).toString();

        return formattedUrl;
    }

    /**
     * Load the shoe image into the requested image view.
     * Knows how to tailor the query string for size depending on image view size.
     * @param context Context for rendering the image.
     * @param noFormattedImageUrl un-formatted shoe image url
     * @param imageView imageview to set the image on
     * @param fallbackImage resource id for a fallback/placeholder image
     */
    public static void loadShoeImage(final Context context, final String noFormattedImageUrl, final ImageView imageView, final int fallbackImage) {
        // Waits for the first pre-draw so the view has measured dimensions for the URL.
        imageView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed first so the load runs once, not on every frame.
                        imageView.getViewTreeObserver().removeOnPreDrawListener(this);

                        // May be "" if the URL does not match, and that empty string is still
                        // passed to the loader.
                        String formattedImageUrl = getFormattedImageUrl(noFormattedImageUrl, imageView);

                        RequestOptions ro = new RequestOptions()
                                .placeholder(fallbackImage);
                        Glide.with(context)
                                .load(formattedImageUrl)
                                .apply(ro)
                                .into(imageView);
                        // Returning true lets this frame draw; the image arrives asynchronously.
                        return true;
                    }
                });
    }
}
