/*
 * Shows one attachment's photo in a frameless dialog, loaded through the injected ImageCache into
 * a zoomable view; tapping the photo closes the dialog. onCreateView reads the attachment from the
 * arguments and calls getImageUrl, which also sets the resize flag that onCreateView checks right
 * after, so that order matters. The image arrives asynchronously in MyPhotoTarget, which writes
 * the bitmap into the photo view stored during onCreateView.
 */
package com.velvadex.android.activity.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.velvadex.android.R;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.ui.widget.ZoomableImageView;
import com.ua.zenvenix.activitystory.Attachment;
import com.ua.zenvenix.activitystory.PhotoAttachment;

import javax.inject.Inject;

public class PhotoDialog extends DialogFragment {

    /**
     * Key that createArgs writes the attachment under and onCreateView reads it back from.
     */
    public static final String ARG_ATTACHMENT = "attachment";

    @Inject
    ImageCache imageCache;

    private Attachment attachment;

    private Target myPhotoTarget;

    private ZoomableImageView photo;
    /**
     * Set only by getImageUrl when a local URI is used, so it is meaningful only after that call.
     */
    private boolean resize = false;

    @Inject
    public PhotoDialog() {}

    public static Bundle createArgs(Attachment attachment) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_ATTACHMENT, attachment);
        return arguments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // request a window without a frame
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MmfDialog_Photo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        // Inflates with a context themed by the dialog style, so the layout uses that theme rather
        // than the activity's.
        LayoutInflater contextThemeInflater = (LayoutInflater) new ContextThemeWrapper(getActivity(), R.style.MmfDialog_Photo)
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = contextThemeInflater.inflate(R.layout.dialog_photo, container, false);

        Bundle arguments = getArguments();
        if (arguments != null) {
            attachment = arguments.getParcelable(ARG_ATTACHMENT);
        }

        photo = (ZoomableImageView) view.findViewById(R.id.photo);
        photo.setOnClickListener(new MyPhotoClickListener());

        String imageUrl = getImageUrl();
        // Empty only when the attachment is not READY and has no URI; the fragment is dismissed and
        // no load is started.
        if(imageUrl.isEmpty()) {
            dismiss();
            return view;
        }

        myPhotoTarget = new MyPhotoTarget();

        // The local URI is decoded with bounds: on a 1080-pixel-wide screen, at most 1080 wide and
        // 3240 high, with loading_photo shown meanwhile.
        if(resize) {
            int deviceWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
            imageCache.loadImage(myPhotoTarget, imageUrl, deviceWidth, deviceWidth * 3, R.drawable.loading_photo);
        } else {
            imageCache.loadImage(myPhotoTarget, imageUrl);
        }

        return view;
    }

    private String getImageUrl() {
        String imageUrl = "";

        // A READY attachment is treated as a PhotoAttachment and asked for a URL sized to the
        // screen; on a 720-pixel-wide screen that is 720 by 2160. Otherwise the raw URI is used,
        // and resize is flagged so the loader limits the size.
        if(attachment.getStatus() == Attachment.Status.READY) {
            int deviceWidth = getResources().getDisplayMetrics().widthPixels;
            imageUrl = ((PhotoAttachment) attachment).getImageUrl().getCustom(deviceWidth, deviceWidth * 3);
        } else if (attachment.getUri() != null) {
            imageUrl = attachment.getUri();
            resize = true;
        }

        return imageUrl;
    }

    private class MyPhotoClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Any tap on the photo closes the dialog.
            getDialog().dismiss();
        }
    }

    /**
     * Receives the decoded drawable from Glide, and only its bitmap is passed to the view.
     */
    private class MyPhotoTarget extends SimpleTarget<GlideBitmapDrawable> {
        @Override
        public void onResourceReady(GlideBitmapDrawable resource, GlideAnimation glideAnimation) {
            MmfLogger.debug("PhotoDialog setting image bitmap");
            photo.setImageBitmap(resource.getBitmap());
        }
    }
}
