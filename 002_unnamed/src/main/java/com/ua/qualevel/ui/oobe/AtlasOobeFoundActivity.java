/*
 * Shows the found-shoe screen and pops the shoe image in from zero scale each time the screen
 * resumes. It reports the user's choice to the starting activity as a result code: 19293 on click,
 * RESULT_CANCELED on cancel, 86 on back, or whatever a child activity returned. The animator is
 * built once in onCreate, while its update listener is attached in onResume and detached in
 * onPause.
 */
package com.ua.qualevel.ui.oobe;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.ua.qualevel.ui.R;

public class AtlasOobeFoundActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Result code returned when this screen is clicked through.
     */
    public static final int OOBE_FOUND_RESULT_CODE = 19293;

    private ImageView shoeImage;
    private ValueAnimator shoeOvershootAnimation;

    /**
     * Copies each frame's value to both scale axes so the image grows evenly, and skips the update
     * when no image view was found.
     */
    private ValueAnimator.AnimatorUpdateListener shoeOvershootAnimationListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (shoeImage != null) {
                Float num = (Float) animation.getAnimatedValue();
                shoeImage.setScaleX(num);
                shoeImage.setScaleY(num);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_atlas_oobe_found);

        shoeImage = (ImageView) findViewById(R.id.shoe_image);

        // OvershootInterpolator carries the scale past 1 before it settles at 1, so the image
        // briefly exceeds full size during the 500 ms run.
        shoeOvershootAnimation = ValueAnimator.ofFloat(0, 1);
        shoeOvershootAnimation.setDuration(500);
        shoeOvershootAnimation.setInterpolator(new OvershootInterpolator());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shoeOvershootAnimation != null) {
            // Adding the listener here and removing it in onPause keeps only one registration, and
            // start() replays from scale 0 on every resume.
            shoeOvershootAnimation.addUpdateListener(shoeOvershootAnimationListener);
            shoeOvershootAnimation.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (shoeOvershootAnimation != null) {
            shoeOvershootAnimation.removeUpdateListener(shoeOvershootAnimationListener);
        }
    }



    public void onCancelPressed(View view) {
        setResult(Activity.RESULT_CANCELED);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back returns 86, one of the codes AtlasOobeFlowUtil.shouldCancelScreen accepts for
        // requests 1020 and 1022.
        setResult(86);
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        setResult(OOBE_FOUND_RESULT_CODE);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forward the child activity's result as this activity's result.
        setResult(resultCode, data);

        // Finish this activity so the result reaches the activity that started it.
        finish();
    }
}
