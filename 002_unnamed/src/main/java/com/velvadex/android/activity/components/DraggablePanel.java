/*
 * A RelativeLayout that lets the user drag a handle child vertically to show or hide a content
 * child, resizing the content so it always ends at the handle's bottom edge. The constructor reads
 * the collapsed height, handle id, content id and cache key from styled attributes, throwing when
 * any id or the key is missing. It then starts a task that loads SharedPreferences, restores the
 * expanded flag stored under the cache key, applies the collapsed height if needed and notifies
 * the listener. That step relies on onFinishInflate having resolved the child views. The drag
 * helper created in onAttachedToWindow drives touch handling and settling. On release, the panel
 * snaps fully open or closed, persists the state and notifies the listener.
 */
package com.velvadex.android.activity.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.velvadex.android.R;
import com.velvadex.android.dal.ExecutorTask;

public class DraggablePanel extends RelativeLayout {

    /**
     * Name of the preferences file; all panels share this one file and keep their state under
     * separate cacheKey entries.
     */
    private static final String SHARED_PREF_KEY = "draggablePanelPreferences";

    /**
     * Stays false until the preferences task restores it; after that it changes only when a drag
     * is released.
     */
    private boolean mExpanded = false;

    private int mCollapsedHeight = 0;
    /**
     * Measured natural height of the content, set in onMeasure; it bounds both the drag range and
     * the clamp on the handle.
     */
    private int mContentHeight = 0;

    private final int mHandleId;
    private final int mContentId;

    private View mHandle;
    private View mContent;

    /**
     * A no-op default, so callbacks can fire before any listener is set.
     */
    private OnExpandListener mListener = new DefaultOnExpandListener();

    private ViewDragHelper mDragHelper;
    private String cacheKey;
    private SharedPreferences prefs;

    private View view;

    /**
     * Interface definition for a callback to be invoked when a change in the expanded
     * state of DraggablePanel occurs.
     */
    public interface OnExpandListener {

        /**
         * Notifies the listener that the content has been dismissed.
         *
         * @param handle  the handle
         * @param content the content
         */
        void onCollapse(View handle, View content);

        /**
         * Notifies the listener that the content has been exposed.
         *
         * @param handle  the handle
         * @param content the content
         */
        void onExpand(View handle, View content);

        /**
         * Notifies the listener that the drag operation has started.
         *
         * @param handle  the handle
         * @param content the content
         */
        void onDragStart(View handle, View content);
    }

    public DraggablePanel(Context context) {
        this(context, null);
    }

    public DraggablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.DraggablePanel, 0, 0);
        // getDimension returns pixels as a float, truncated by the cast; a missing attribute gives
        // 0.
        final int initialCollapsedHeight = (int) ta.getDimension(1, 0);
        final int handleId = ta.getResourceId(3, 0);
        // A resource id of 0 means the attribute was absent, so the panel refuses to build without
        // a handle.
        if (handleId == 0) {
            throw new IllegalArgumentException("The handle attribute is required and " +
                    "must refer to a valid child.");
        }
        final int contentId = ta.getResourceId(2, 0);
        if (contentId == 0) {
            throw new IllegalArgumentException("The content attribute is required and " +
                    "must refer to a valid child.");
        }
        cacheKey = ta.getString(0);
        // The key names this panel's entry in the shared preferences file, so null or empty is
        // rejected.
        if (cacheKey == null || cacheKey.length() == 0) {
            throw new IllegalArgumentException("cacheKey must be implemented");
        }
        mCollapsedHeight = initialCollapsedHeight;
        mHandleId = handleId;
        mContentId = contentId;

        // Loading runs as a task, so the expanded state and prefs are not available yet when the
        // constructor returns.
        getExpandedState();

        // The TypedArray is recycled only after every attribute has been read; it must not be used
        // afterward.
        ta.recycle();
    }

    private void getExpandedState() {
        MyPrefsTask myPrefsTask = new MyPrefsTask();
        myPrefsTask.execute();
    }

    private void saveExpandedState() {
        // Until the preferences task has delivered prefs, a released drag is not persisted.
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(cacheKey, mExpanded);
            // apply() queues the write instead of blocking the touch handling.
            editor.apply();
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each frame advances the smoothSlideViewTo animation, and reposting keeps computeScroll
        // firing until settling ends. It needs mDragHelper, which exists only after attachment to
        // a window.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(DraggablePanel.this);
        }
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 1f is the normal touch-slop sensitivity; the callback limits dragging to the handle.
        mDragHelper = ViewDragHelper.create(
                DraggablePanel.this,
                1f,
                new MyDragCallback());
        view = getRootView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHandle = findViewById(mHandleId);
        if (mHandle == null) {
            throw new IllegalArgumentException("The handle attribute is must refer to an" +
                    " existing child.");
        }
        mContent = findViewById(mContentId);
        if (mContent == null) {
            throw new IllegalArgumentException("The content attribute must refer to an" +
                    " existing child.");
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While collapsed, every event is taken from the children, so all touches reach
        // onTouchEvent and the drag helper.
        if (!mExpanded) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // When expanded, a down press on the handle is claimed at once; other gestures go to
            // children unless the helper detects a drag.
            if (mDragHelper.isViewUnder(mHandle, (int) event.getX(), (int) event.getY())) {
                return true;
            }
        }
        return mDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec of 0 is UNSPECIFIED mode, so the content reports its unconstrained natural
        // height, which becomes the fully expanded height.
        mContent.measure(widthMeasureSpec, 0);
        mContentHeight = mContent.getMeasuredHeight();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the panel receiving the rest of the gesture so the helper sees the
        // moves and the release.
        mDragHelper.processTouchEvent(event);
        return true;
    }

    /**
     * Sets the height of the 'draggable' area when in a collapsed state.
     *
     * @param height the height in pixels
     */
    public void setCollapsedHeight(int height) {
        // Takes effect only when the preferences task applies it; it does not resize a panel
        // already shown.
        mCollapsedHeight = height;
    }

    /**
     * Sets the listener that receives notification of changes in the expanded state
     * of DraggablePanel.
     *
     * @param listener the listener
     */
    public void setOnExpandListener(OnExpandListener listener) {
        // The new listener immediately gets the current state. Passing null throws a
        // NullPointerException here.
        mListener = listener;
        if (mExpanded) {
            mListener.onExpand(mHandle, mContent);
        } else {
            mListener.onCollapse(mHandle, mContent);
        }
    }

    private class DefaultOnExpandListener implements OnExpandListener {

        @Override
        public void onCollapse(View handle, View content) { }

        @Override
        public void onExpand(View handle, View content) { }

        @Override
        public void onDragStart(View handle, View content) { }
    }

    private class MyDragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the handle can be captured; drags started on the content or any other child are
            // ignored.
            return (child == mHandle);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keep the handle from moving above the top edge.
            if (top < 0){
                return 0;
            } else {
                // Keep the handle within the height of the content.
                if (top < mContentHeight - mHandle.getHeight()) {
                    return top;
                }
                return mContentHeight - mHandle.getHeight();
            }
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // The full content height is the vertical range the helper may drag through.
            return mContentHeight;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            super.onViewCaptured(capturedChild, activePointerId);
            mListener.onDragStart(mHandle, mContent);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            // Resize the content-view.
            final ViewGroup.LayoutParams lp = mContent.getLayoutParams();
            // The content is sized to end at the handle's bottom; a handle at top 200 with height
            // 50 makes the content 250 tall.
            lp.height = changedView.getBottom();
            mContent.setLayoutParams(lp);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            final int top = releasedChild.getTop();
            // Any downward fling expands the panel, as does release below 75% of the content
            // height. With content 600, top 460 expands even on an upward fling, while top 400
            // with no downward velocity collapses.
            if (yvel > 0 || top > mContentHeight * 0.75) {
                // Settles so the handle's bottom meets the content's bottom; the animation runs
                // through computeScroll.
                mDragHelper.smoothSlideViewTo(mHandle,
                        releasedChild.getLeft(),
                        mContentHeight - mHandle.getHeight());
                mExpanded = true;
                saveExpandedState();
                if (mListener != null) {
                    mListener.onExpand(mHandle, mContent);
                }
            } else {
                mDragHelper.smoothSlideViewTo(mHandle,
                        releasedChild.getLeft(),
                        0);
                mExpanded = false;
                saveExpandedState();
                if (mListener != null) {
                    mListener.onCollapse(mHandle, mContent);
                }
            }
            // Forces a redraw so computeScroll starts driving the settle animation.
            invalidate();
        }
    }

    /**
     * Gets the preferences object in onExecute and applies the stored state in onPostExecute.
     */
    private class MyPrefsTask extends ExecutorTask<Void, Void, SharedPreferences> {

        @Override
        protected SharedPreferences onExecute(Void... arg0)
        {
            return getContext().getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
        }

        @Override
        protected void onPostExecute(SharedPreferences result)
        {
            super.onPostExecute(result);
            prefs = result;
            // A missing entry defaults to collapsed.
            mExpanded = prefs.getBoolean(cacheKey, false);
            if (!mExpanded) {
                // Only the collapsed state sets an explicit content height; an expanded panel
                // keeps the height from its layout.
                final ViewGroup.LayoutParams lp = mContent.getLayoutParams();
                lp.height = mCollapsedHeight;
                mContent.setLayoutParams(lp);
                mListener.onCollapse(mHandle, mContent);
            } else {
               mListener.onExpand(mHandle, mContent);
            }
        }
    }

}
