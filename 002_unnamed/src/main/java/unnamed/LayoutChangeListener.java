/*
 * One layout-change listener class serving eight cases, chosen by the kind byte given at
 * construction together with the target object. Five cases forward all callback arguments to a
 * static handler on the target's class. The others resize or fit parts of a navigation menu view,
 * re-run carousel work after a size change, or release a pending video preload request. The target
 * is cast separately in each case, so kind and target type must match or a ClassCastException is
 * thrown.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.brightcove.player.mediacontroller.BrightcoveControlBar;
import com.brightcove.player.view.BrightcoveClosedCaptioningView;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.velvadex.android.activity.login.view.CompleteAccountFragment;
import com.velvadex.android.activity.login.view.SignUpFragment;

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;

public final class LayoutChangeListener implements android.view.View.OnLayoutChangeListener {
    public final byte kind;
    public final Object target;

    public LayoutChangeListener(byte k, Object t) {
        super();
        this.kind = k;
        this.target = t;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        byte kind = this.kind;
        Object t = this.target;
        // Any kind other than 0 to 6 falls to the default case.
        switch (kind) {
            case 0: {
                BrightcoveClosedCaptioningView.a((BrightcoveClosedCaptioningView) t, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            }
            case 1: {
                BrightcoveControlBar.b((BrightcoveControlBar) t, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            }
            case 2: {
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) t;
                // The work is posted, so it runs after the current layout pass, and only when
                // width or height changed; 100x50 to 120x50 posts, while a pure move keeps the
                // size and does nothing.
                if (right - left != oldRight - oldLeft || (bottom - top) != oldBottom - oldTop) {
                    v.post(new CarouselRunnable((byte) 15, carouselLayoutManager));
                    return;
                }
                return;
            }
            case 3: {
                CompleteAccountFragment.onDropdownScrolled((CompleteAccountFragment) t, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            }
            case 4: {
                MessageLogView.i((MessageLogView) t, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            }
            case 5: {
                BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) t;
                View contentView = bottomNavigationMenuView.contentView;
                View bottomBar = bottomNavigationMenuView.bottomBar;
                // The indicator is fitted to the bottom bar's drawing rect only while the bar is
                // visible (0 is View.VISIBLE) and an indicator exists.
                if (bottomBar.getVisibility() == 0) {
                    IndicatorDrawable indicatorDrawable = bottomNavigationMenuView.indicatorDrawable;
                    if (indicatorDrawable != null) {
                        Rect rect = new Rect();
                        bottomBar.getDrawingRect(rect);
                        indicatorDrawable.setBounds(rect);
                        indicatorDrawable.attachTo(bottomBar, null);
                    }
                }
                android.widget.FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bottomNavigationMenuView.menuContainer.getLayoutParams();
                // The required size is the new size of the changed view plus the menu container's
                // margins on that axis.
                int requiredWidth = (right - left) + layoutParams.rightMargin + layoutParams.leftMargin;
                int requiredHeight = (bottom - top) + layoutParams.topMargin + layoutParams.bottomMargin;
                int layoutMode = bottomNavigationMenuView.layoutMode;
                boolean resize = true;
                if (layoutMode == 1 && bottomNavigationMenuView.widthMode == -2) {
                    android.widget.FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) contentView.getLayoutParams();
                    boolean widthChanged;
                    if (bottomNavigationMenuView.widthMode == -2 && contentView.getMeasuredWidth() != requiredWidth) {
                        // Width becomes the larger of the required width and the available width
                        // capped at maxWidth: required 300, maxWidth 400, measured 500 and gutter
                        // 40 give max(300, min(400, 420)) = 400.
                        layoutParams3.width = Math.max(requiredWidth, Math.min(bottomNavigationMenuView.maxWidth, bottomNavigationMenuView.getMeasuredWidth() - (bottomNavigationMenuView.gutter * 2)));
                        widthChanged = true;
                    } else {
                        widthChanged = false;
                    }
                    // Height only grows; setLayoutParams runs only when the height grew or the
                    // width was changed, which avoids a needless relayout.
                    if (contentView.getMeasuredHeight() < requiredHeight) {
                        layoutParams3.height = requiredHeight;
                    } else {
                        resize = widthChanged;
                    }
                    if (resize) {
                        contentView.setLayoutParams(layoutParams3);
                    }
                }
                return;
            }
            case 6: {
                SignUpFragment.onRootLayoutChanged((SignUpFragment) t, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            }
            default: {
                // Releases the holder's pending request if there is one; when none is set, the
                // layout change is ignored.
                VideoPreloadHolder videoPreloadHolder = (VideoPreloadHolder) t;
                PendingRequest pendingRequest = videoPreloadHolder.pending;
                if (pendingRequest != null) {
                    videoPreloadHolder.release(pendingRequest);
                    return;
                }
                return;
            }
        }
    }

}
