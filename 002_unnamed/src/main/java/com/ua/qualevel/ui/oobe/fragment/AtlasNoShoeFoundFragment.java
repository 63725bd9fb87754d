/*
 * Shows the move-shoe pairing error screen with a spinning radar image. onCreateView binds a fixed
 * payload to the shared error layout, built from the move_shoe drawable and its title and
 * description strings. The rotation animator turns the radar while the fragment is visible: its
 * update listener is attached and the animation started in onResume, then the animation is
 * cancelled and the listener detached in onStop.
 */
package com.ua.qualevel.ui.oobe.fragment;

import android.animation.ValueAnimator;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.databinding.FragmentAtlasOobeErrorBinding;
import com.ua.qualevel.ui.oobe.AtlasOobeAnimationUtil;
import com.ua.qualevel.ui.oobe.AtlasOobePairingErrorPayload;

public class AtlasNoShoeFoundFragment extends Fragment {

    public static final String TAG = "No Shoe Found";

    private ImageView radarImage;

    /**
     * Copies each animated value into the radar's rotation. The null check covers frames that
     * arrive before onCreateView has found the view, and the cast means the animator must yield
     * Float values or a ClassCastException is thrown.
     */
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


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAtlasOobeErrorBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_atlas_oobe_error, container, false);

        AtlasOobePairingErrorPayload pairingErrorPayload = new AtlasOobePairingErrorPayload(getContext(), R.drawable.move_shoe,
                R.string.ua_devices_atlas_oobe_carousel_move_shoe_title, R.string.ua_devices_atlas_oobe_carousel_move_shoe_description, false);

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

    /**
     * Data binding calls this static adapter when the layout binds an int to android:src, so the
     * payload's drawable id reaches the view through setImageResource.
     */
    @BindingAdapter("android:src")
    public static void setImageViewResource(ImageView imageView, int resource){
        imageView.setImageResource(resource);
    }
}
