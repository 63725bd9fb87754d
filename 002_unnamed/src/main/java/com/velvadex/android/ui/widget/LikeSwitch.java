package com.velvadex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import unnamed.LikeListener;

/**
 * The like button of a story's social bar: a tap turns it on or off (shown as its selected state)
 * and tells the listener.
 */
public class LikeSwitch extends AppCompatImageButton {

    private boolean liked;

    private LikeListener listener;

    public LikeSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> toggle());
    }

    /** Shows the story's current state, without telling the listener. */
    public void initSwitch(boolean liked) {
        this.liked = liked;
        setSelected(liked);
    }

    public void setListener(LikeListener listener) {
        this.listener = listener;
    }

    private void toggle() {
        liked = !liked;
        setSelected(liked);
        if (listener != null) {
            if (liked) {
                listener.onLiked();
            } else {
                listener.onDisliked();
            }
        }
    }
}
