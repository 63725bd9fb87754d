/*
 * Shows a fixed "no shoes found" error screen. onCreateView fills the shared error layout's icon,
 * title and subtitle from the NO_SHOES payload and gives the countdown ring a fading shader. A
 * rotation animator turns the ring through an update listener. The listener is attached and the
 * animator started in onResume, then the animator is cancelled and the listener detached in
 * onStop.
 */
package com.ua.qualevel.ui.oobe.scanning.fragment;

import android.animation.ValueAnimator;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ua.qualevel.ui.AtlasConnectionTroubleshootingPayload;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.UaCountDownRing;
import com.ua.qualevel.ui.oobe.util.AtlasOobeAnimationUtil;
import com.velvadex.android.device.UaCountDownRingUtil;

/**
 * Shows the "no shoes found" error screen with a rotating countdown ring.
 */
public class AtlasNoShoeFoundFragment extends Fragment {

    public static final String TAG = "No Shoe Found";

    private UaCountDownRing countDownRing;

    /**
     * Built once for each fragment instance and reused, so it can be restarted every time the
     * fragment resumes.
     */
    private ValueAnimator ringAnimator = AtlasOobeAnimationUtil.getRotationAnimation();

    /**
     * Always NO_SHOES; unlike AtlasOobeErrorFragment, no arguments are read to choose another
     * payload.
     */
    private AtlasConnectionTroubleshootingPayload errorPayload = AtlasConnectionTroubleshootingPayload.NO_SHOES;

    /**
     * Copies each animated value into the ring's rotation angle. The null check covers frames that
     * arrive before onCreateView has found the ring.
     */
    private ValueAnimator.AnimatorUpdateListener ringAnimationListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(final ValueAnimator animation) {
            if (null != countDownRing) {
                float progress = (float)animation.getAnimatedValue();
                countDownRing.setRotationAngle(progress);
            }
        }
    };

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Reuses the generic error layout, so the same view ids as AtlasOobeErrorFragment apply.
        View view = inflater.inflate(R.layout.fragment_atlas_oobe_error, container, false);

        ImageView errorImage = view.findViewById(R.id.atlas_oobe_error_icon);
        TextView subtitle = view.findViewById(R.id.subtitle);
        TextView title = view.findViewById(R.id.title);

        errorImage.setImageResource(errorPayload.getImageId());
        title.setText(errorPayload.getTitleId());
        subtitle.setText(errorPayload.getSubtextId());

        countDownRing = view.findViewById(R.id.countdown_ring);
        // Uses the same two-colour fading shader as the other scanning screens.
        ShapeDrawable.ShaderFactory shaderFactory = UaCountDownRingUtil
                .getFadingShaderFactory(0xffdc001c, 0xffff2a00);

        countDownRing.setShaderFactory(shaderFactory);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener is added on every resume and removed in onStop, so a stopped fragment no
        // longer touches its ring.
        ringAnimator.addUpdateListener(ringAnimationListener);
        ringAnimator.start();
    }

    @Override
    public void onStop() {
        super.onStop();

        // The animator is cancelled before the listener is removed.
        ringAnimator.cancel();
        ringAnimator.removeUpdateListener(ringAnimationListener);
    }
}
