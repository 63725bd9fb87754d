/*
 * Shows the activate screen with a rotating radar, then after a fixed delay tells the host
 * activity to move on. onCreate makes a Handler; onResume starts the radar animation and posts
 * fakeDelay for FAKE_FOUND_DELAY_MILLIS (3000 ms); onPause removes that post. The transition
 * therefore fires only if the screen stays resumed for the full three seconds, and each later
 * resume restarts the wait from zero. The host receives the call only if it implements
 * ActivateListener.
 */
package com.ua.qualevel.ui.oobe.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.oobe.AtlasOobeAnimationUtil;

public class AtlasOobeActivateFragment extends Fragment {


    public static final String TAG = "Activate";
    public static final int FAKE_FOUND_DELAY_MILLIS = 3000;
    private ImageView radar;
    /**
     * Set in onAttach only when the host context implements ActivateListener, and cleared in
     * onDetach; while it is null, the delayed runnable does nothing.
     */
    private ActivateListener activateListener;

    public interface ActivateListener {

        void onActivateTransition();
    }

    private Handler handler;

    private Runnable fakeDelay = new Runnable() {
        @Override
        public void run() {
            if (activateListener != null) {
                activateListener.onActivateTransition();
            }
        }
    };

    private ValueAnimator.AnimatorUpdateListener radarAnimationListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (radar != null) {
                Float animatedValue = (Float) animation.getAnimatedValue();
                radar.setRotation(animatedValue);
            }
        }
    };

    private ValueAnimator rotationAnimation = AtlasOobeAnimationUtil.getRotationAnimation();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created with no looper argument, so it posts to the looper of the thread running
        // onCreate, the main thread, and fakeDelay runs there.
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_atlas_oobe_activate, container, false);
        AtlasFontHelper fontHelper = AtlasFontHelper.getInstance();

        TextView title = (TextView) v.findViewById(R.id.title);
        title.setTypeface(fontHelper.getXlTypeface(getContext()));

        radar = (ImageView) v.findViewById(R.id.radar);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        rotationAnimation.addUpdateListener(radarAnimationListener);
        rotationAnimation.start();

        handler.postDelayed(fakeDelay, FAKE_FOUND_DELAY_MILLIS);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending post here means that pausing before the delay ends cancels the
        // transition instead of letting it fire while the screen is not shown.
        handler.removeCallbacks(fakeDelay);
    }

    @Override
    public void onStop() {
        super.onStop();
        rotationAnimation.cancel();
        rotationAnimation.removeUpdateListener(radarAnimationListener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AtlasOobeActivateFragment.ActivateListener) {
            this.activateListener = (AtlasOobeActivateFragment.ActivateListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activateListener = null;
    }
}
