/*
 * Shows the activate step, in which a countdown ring spins and a delayed task tells the host
 * activity to move on after FAKE_FOUND_DELAY_MILLIS (3000 ms). The host is taken in onAttach only
 * if it implements ActivateListener, and it is cleared in onDetach. onResume posts the task on a
 * Handler created in onCreate, and onPause removes it. If the user leaves within 3000 ms, nothing
 * fires, and each new resume starts a fresh 3000 ms wait. The ring animator is built in the
 * constructor and is started and cancelled alongside onResume and onStop.
 */
package com.ua.qualevel.ui.oobe.scanning.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.UaCountDownRing;
import com.ua.qualevel.ui.oobe.util.AtlasOobeAnimationUtil;
import com.velvadex.android.device.UaCountDownRingUtil;

/**
 * "Activate" step of the Atlas Oobe flow: shows a rotating ring and notifies the
 * listener after a fixed delay.
 */
public class AtlasOobeActivateFragment extends Fragment {
    /**
     * The delay in milliseconds between onResume and the call to onActivateTransition.
     */
    public static final int FAKE_FOUND_DELAY_MILLIS = 3000;
    public static final String TAG = "Activate";

    private UaCountDownRing countDownRing;
    private ActivateListener activateListener;

    private ValueAnimator rotationAnimation;
    private Handler handler;

    /**
     * Posted in onResume and removed in onPause. It skips the callback when no listener is
     * attached, for example when the host does not implement ActivateListener or has already
     * detached.
     */
    private Runnable fakeDelay = new Runnable() {

        @Override
        public void run() {
            if (null != activateListener) {
                activateListener.onActivateTransition();
            }
        }
    };

    /**
     * Writes each animated value into the ring's rotation angle, but only once onCreateView has
     * set the ring.
     */
    private ValueAnimator.AnimatorUpdateListener radarAnimationListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(final ValueAnimator animation) {
            if (null != countDownRing) {
                float progress = (float)animation.getAnimatedValue();
                countDownRing.setRotationAngle(progress);
            }
        }
    };

    public AtlasOobeActivateFragment() {
        // The animator is created here, so one instance serves every resume of this fragment.
        rotationAnimation = AtlasOobeAnimationUtil.getRotationAnimation();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof ActivateListener) {
            // The host is only called back when it implements ActivateListener; otherwise the
            // timer runs without effect.
            this.activateListener = (ActivateListener)context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A no-argument Handler binds to the current thread's looper, which here is the thread
        // running the fragment lifecycle.
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_atlas_oobe_activate, container, false);
        countDownRing = view.findViewById(R.id.countdown_ring);

        ShapeDrawable.ShaderFactory shaderFactory = UaCountDownRingUtil
                .getFadingShaderFactory(0xffdc001c, 0xffff2a00);
        countDownRing.setShaderFactory(shaderFactory);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference means a late run of fakeDelay will not call a detached
        // activity.
        activateListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels a pending transition, so pausing before the delay ends does not advance the
        // flow.
        handler.removeCallbacks(fakeDelay);
    }

    @Override
    public void onResume() {
        super.onResume();
        rotationAnimation.addUpdateListener(radarAnimationListener);
        rotationAnimation.start();
        // Each resume restarts the full delay. For example, a pause at 2000 ms followed by a
        // resume fires the transition 3000 ms after that resume.
        handler.postDelayed(fakeDelay, FAKE_FOUND_DELAY_MILLIS);
    }

    @Override
    public void onStop() {
        super.onStop();
        rotationAnimation.cancel();
        rotationAnimation.removeUpdateListener(radarAnimationListener);
    }

    public interface ActivateListener {
        void onActivateTransition();
    }
}
