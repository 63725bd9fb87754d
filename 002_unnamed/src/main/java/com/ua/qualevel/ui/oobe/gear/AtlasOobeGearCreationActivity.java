package com.ua.qualevel.ui.oobe.gear;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.oobe.util.AtlasOobeAnimationUtil;

/**
 * The setup's gear creation step, which the shoe found and naming screens start: its presenter
 * reads the shoe (lifetime stats, calibration factor, advertising data) and creates the user's gear
 * from AtlasOobePairingCache. Success finishes with RESULT_OK; a failure opens
 * AtlasOobeGearFailedActivity, whose retry starts creation again as this screen resumes.
 */
public class AtlasOobeGearCreationActivity extends AppCompatActivity implements AtlasOobeGearCreationContract.View {

    public static final int GEAR_FAILED_REQUEST_CODE = 9323;

    private final AtlasOobeGearCreationContract.Presenter presenter = new AtlasOobeGearCreationPresenter();
    private final ValueAnimator rotationAnimation = AtlasOobeAnimationUtil.INSTANCE.getRotationAnimation();
    private ImageView radarImage;
    private final ValueAnimator.AnimatorUpdateListener radarAnimationListener =
            animation -> radarImage.setRotation((Float) animation.getAnimatedValue());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas_oobe_gear_creation);
        radarImage = findViewById(R.id.animation_radar);
        presenter.onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        rotationAnimation.addUpdateListener(radarAnimationListener);
        rotationAnimation.start();
        presenter.startUserGearCreationProcess();
    }

    @Override
    protected void onStop() {
        super.onStop();
        rotationAnimation.cancel();
        rotationAnimation.removeUpdateListener(radarAnimationListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onCreateUserGearSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreateUserGearFailure(String errorString, int errorCode) {
        startActivityForResult(new Intent(this, AtlasOobeGearFailedActivity.class), GEAR_FAILED_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The failure screen's Back (86) and Cancel end this step with the same code; its retry
        // (RESULT_OK) leaves this screen to start creation again as it resumes.
        if (requestCode == GEAR_FAILED_REQUEST_CODE && resultCode != RESULT_OK) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(86);
        super.onBackPressed();
    }
}
