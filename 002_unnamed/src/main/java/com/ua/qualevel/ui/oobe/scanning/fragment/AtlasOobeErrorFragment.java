/*
 * Shows a pairing error screen driven by an AtlasConnectionTroubleshootingPayload passed through
 * the fragment arguments. newInstance stores the payload in a Bundle, onCreate reads it back, and
 * onCreateView uses it for the icon, title, subtitle and the visibility of the help button. When
 * no payload arrives, it falls back to NO_SHOES. The countdown ring gets a fading shader and a
 * rotation animator created in onCreateView. onResume attaches the listener and starts the
 * animator; onStop ends it and detaches the listener.
 */
package com.ua.qualevel.ui.oobe.scanning.fragment;

import android.animation.ValueAnimator;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ua.qualevel.ui.AtlasConnectionTroubleshootingPayload;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.UaCountDownRing;
import com.ua.qualevel.ui.oobe.util.AtlasOobeAnimationUtil;
import com.velvadex.android.device.UaCountDownRingUtil;

/**
 * Shows a pairing error described by the payload passed in the arguments,
 * falling back to the "no shoes" error when none is given.
 */
public class AtlasOobeErrorFragment extends Fragment {

    public static final String TAG = "Error Fragment";

    /**
     * The Bundle key shared by newInstance and onCreate for the serialized payload.
     */
    public static final String ERROR_PAYLOAD = "error_payload";

    private UaCountDownRing countDownRing;

    /**
     * Null until onCreate reads the arguments. onCreateView replaces null with NO_SHOES, so every
     * later use sees a value.
     */
    private AtlasConnectionTroubleshootingPayload pairingErrorPayload;

    /**
     * Created in onCreateView, so onResume and onStop depend on the view having been made first.
     */
    private ValueAnimator ringAnimator;

    /**
     * Copies each animated value into the ring's rotation angle, guarded against a ring that has
     * not been inflated yet.
     */
    private ValueAnimator.AnimatorUpdateListener ringAnimationListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(final ValueAnimator animation) {
            if (null != countDownRing) {
                float progress = (float) animation.getAnimatedValue();
                countDownRing.setRotationAngle(progress);
            }
        }
    };

    @NonNull
    public static AtlasOobeErrorFragment newInstance(@NonNull AtlasConnectionTroubleshootingPayload errorPayload) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ERROR_PAYLOAD, errorPayload);

        AtlasOobeErrorFragment atlasOobeErrorFragment = new AtlasOobeErrorFragment();
        atlasOobeErrorFragment.setArguments(bundle);

        return atlasOobeErrorFragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A fragment built with the plain constructor has no arguments, so the payload stays null
        // and the default is applied later.
        if (null != bundle) {
            pairingErrorPayload = (AtlasConnectionTroubleshootingPayload) bundle.getSerializable(ERROR_PAYLOAD);
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_atlas_oobe_error, container, false);

        ImageView errorImage = view.findViewById(R.id.atlas_oobe_error_icon);
        TextView title = view.findViewById(R.id.title);
        TextView subtitle = view.findViewById(R.id.subtitle);
        Button helpButton = view.findViewById(R.id.atlas_oobe_error_not_working_button);

        // The fallback sits here rather than in onCreate, so an argument bundle without the key is
        // also covered.
        if (null == pairingErrorPayload) {
            pairingErrorPayload = AtlasConnectionTroubleshootingPayload.NO_SHOES;
        }

        errorImage.setImageResource(pairingErrorPayload.getImageId());
        title.setText(pairingErrorPayload.getTitleId());
        subtitle.setText(pairingErrorPayload.getSubtextId());
        // The help button shows only when the payload asks for it; otherwise it is GONE and takes
        // no space.
        helpButton.setVisibility(pairingErrorPayload.getShowButton() ? View.VISIBLE : View.GONE);

        countDownRing = view.findViewById(R.id.countdown_ring);
        ShapeDrawable.ShaderFactory shaderFactory = UaCountDownRingUtil
                .getFadingShaderFactory(0xffdc001c, 0xffff2a00);

        countDownRing.setShaderFactory(shaderFactory);

        // A new animator is made on each view creation, so a recreated view does not reuse one
        // left over from an earlier view.
        ringAnimator = AtlasOobeAnimationUtil.getRotationAnimation();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        ringAnimator.addUpdateListener(ringAnimationListener);
        ringAnimator.start();
    }

    @Override
    public void onStop() {
        super.onStop();

        // end(), unlike cancel() in the other screens, jumps the animation to its final value and
        // reports it to the listener before the listener is removed.
        ringAnimator.end();
        ringAnimator.removeUpdateListener(ringAnimationListener);
    }
}
