/*
 * Shows the screen for a found shoe. On each resume the shoe image grows from zero to full scale
 * over half a second with an overshoot, and a click opens model selection for a result. A non-zero
 * result from that child, a back press (result 86) or a confirmed cancel (result 0, with no
 * transition animation) finishes this screen and passes a result code to its caller. The animator
 * is created once in onCreate. Its update listener is attached in onResume and detached in
 * onPause.
 */
package com.ua.qualevel.ui.oobe.scanning;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.oobe.modelselect.AtlasModelSelectActivity;
import com.ua.qualevel.ui.oobe.util.AtlasOobeAlertDialogUtil;

public class AtlasOobeFoundActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int OOBE_FOUND_RESULT_CODE = 19293;
    public static final int PAIRING_OOBE_REQUEST_CODE = 1020;
    private AlertDialog cancelOobeShoeFoundAlertDialog;
    private ImageView shoeImage;
    private ValueAnimator shoeOvershootAnimation;
    /**
     * Copies the animated fraction to both scale axes, so the image grows evenly from 0 and
     * briefly passes 1 because of the overshoot interpolator.
     */
    private ValueAnimator.AnimatorUpdateListener shoeOvershootAnimationListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Skips updates when no shoe image view was found.
            if (AtlasOobeFoundActivity.this.shoeImage != null) {
                Float animationValue = (Float) animation.getAnimatedValue();
                AtlasOobeFoundActivity.this.shoeImage.setScaleX(animationValue.floatValue());
                AtlasOobeFoundActivity.this.shoeImage.setScaleY(animationValue.floatValue());
            }
        }
    };

    private void cancelOobeShoeFound() {
        // 0 is Activity.RESULT_CANCELED, and the zero arguments to overridePendingTransition
        // remove the closing animation.
        setResult(0);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any non-zero code ends this screen and is passed up
        // unchanged. A result of 0 leaves this screen open.
        if (resultCode != 0) {
            setResult(resultCode);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed finishes the activity, so the caller receives 86.
        setResult(86);
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    public void onCancelPressed(@Nullable View view) {
        // The dialog is built on the first cancel and reused for later ones.
        if (this.cancelOobeShoeFoundAlertDialog == null) {
            this.cancelOobeShoeFoundAlertDialog = AtlasOobeAlertDialogUtil.createOobeConfirmCancelDialog(this, new AtlasOobeAlertDialogUtil.OobeConfirmCancelCallback() {
                @Override
                public final void onConfirmCancel() {
                    AtlasOobeFoundActivity.this.cancelOobeShoeFound();
                }
            });
        }
        this.cancelOobeShoeFoundAlertDialog.show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, AtlasModelSelectActivity.class);
        // The result comes back through onActivityResult.
        startActivityForResult(intent, 1021);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas_oobe_found);
        this.shoeImage = (ImageView) findViewById(R.id.shoe_image);
        // Runs from 0 to 1 in 500 ms. With the overshoot interpolator the value goes past 1 before
        // settling.
        this.shoeOvershootAnimation = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.shoeOvershootAnimation.setDuration(500L);
        this.shoeOvershootAnimation.setInterpolator(new OvershootInterpolator());
    }

    @Override
    protected void onPause() {
        super.onPause();
        ValueAnimator valueAnimator = this.shoeOvershootAnimation;
        if (valueAnimator != null) {
            // Stops scale updates from reaching the view while paused. onResume attaches the
            // listener again.
            valueAnimator.removeUpdateListener(this.shoeOvershootAnimationListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ValueAnimator valueAnimator = this.shoeOvershootAnimation;
        if (valueAnimator != null) {
            valueAnimator.addUpdateListener(this.shoeOvershootAnimationListener);
            // Restarts from 0 on every resume, so the image grows in again each time the screen
            // returns.
            this.shoeOvershootAnimation.start();
        }
    }
}
