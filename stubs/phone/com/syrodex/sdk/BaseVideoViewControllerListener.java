// Stand-in for the ad SDK's video controller listener (com.syrodex.sdk.BaseVideoViewControllerListener), which no
// file holds: the members that MraidVideoActivity and MraidVideoView use.
package com.syrodex.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public interface BaseVideoViewControllerListener {
    void onSetContentView(View view);

    void onSetRequestedOrientation(int requestedOrientation);

    void onFinish();

    void onStartActivityForResult(Class<? extends Activity> clazz, int requestCode, Bundle extras);
}
