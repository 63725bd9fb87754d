/*
 * Shows a pairing error screen whose image and text come from an AtlasOobePairingErrorPayload,
 * with a rotating radar image. newInstance stores the payload in the argument bundle under
 * ERROR_PAYLOAD, onCreate reads it back and loads its fonts, and onCreateView binds it to the
 * error layout. When no payload was supplied, onCreateView falls back to the move-shoe payload.
 * The radar animation runs from onResume until onStop.
 */
package com.ua.qualevel.ui.oobe.fragment;

import android.animation.ValueAnimator;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.databinding.FragmentAtlasOobeErrorBinding;
import com.ua.qualevel.ui.oobe.AtlasOobeAnimationUtil;
import com.ua.qualevel.ui.oobe.AtlasOobePairingErrorPayload;

public class AtlasOobeErrorFragment extends Fragment {

     public static final String TAG = "Error Fragment";
    public static final String ERROR_PAYLOAD = "error_payload";

    private AtlasOobePairingErrorPayload pairingErrorPayload;
    private ImageView radarImage;

    private ValueAnimator.AnimatorUpdateListener radarAnimationListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (radarImage != null) {
                Float animatedValue = (Float) animation.getAnimatedValue();
                radarImage.setRotation(animatedValue);
            }
        }
    };

    private ValueAnimator rotationAnimation = AtlasOobeAnimationUtil.getRotationAnimation();


    /**
     * Passes the payload through setArguments rather than a field, so the framework can restore it
     * when it recreates the fragment, because the argument bundle is saved with the fragment
     * state.
     */
    public static AtlasOobeErrorFragment newInstance(AtlasOobePairingErrorPayload errorPayload) {
        Bundle args = new Bundle();
        args.putParcelable(ERROR_PAYLOAD, errorPayload);

        AtlasOobeErrorFragment fragment = new AtlasOobeErrorFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Lets data binding set android:src from an int resource id by calling setImageResource.
     */
    @BindingAdapter("android:src")
    public static void setImageViewResource(ImageView imageView, int resource){
        imageView.setImageResource(resource);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            pairingErrorPayload = arguments.getParcelable(ERROR_PAYLOAD);
            // The payload read back from the parcel is given a context so it can load its fonts;
            // this step is skipped when the stored value is null.
            if (pairingErrorPayload != null) pairingErrorPayload.loadFonts(getContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAtlasOobeErrorBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_atlas_oobe_error, container, false);

        // Reached when the fragment was created without newInstance or with a null payload, so the
        // binding below always receives a non-null payload.
        if (pairingErrorPayload == null) {
            pairingErrorPayload = new AtlasOobePairingErrorPayload(getContext(), R.drawable.move_shoe,
                    R.string.ua_devices_atlas_oobe_carousel_move_shoe_title, R.string.ua_devices_atlas_oobe_carousel_move_shoe_description, false);
        }

        binding.setPayload(pairingErrorPayload);

        View v = binding.getRoot();
        radarImage = (ImageView) v.findViewById(R.id.animation_radar);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        rotationAnimation.addUpdateListener(radarAnimationListener);
        rotationAnimation.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        rotationAnimation.cancel();
        rotationAnimation.removeUpdateListener(radarAnimationListener);
    }
}
