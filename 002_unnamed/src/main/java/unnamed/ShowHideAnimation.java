package unnamed;

import android.graphics.Canvas;
import android.view.View;

/**
 * Something a view reveals and hides over itself (FotaViewState, the shoe button's update alert):
 * onPreShow/onPreHide start the change around a centre point of the view, onShow/onHide draw it
 * at an alpha, clearState drops whatever it keeps.
 */
public interface ShowHideAnimation {

    void onPreHide(View view, int centerX, int centerY);

    void onPreShow(View view, int centerX, int centerY);

    void onHide(int alpha, Canvas canvas);

    void onShow(int alpha, Canvas canvas);

    void clearState();
}
