package com.ua.qualevel.ui.jumptest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.UaCountDownRing;
import com.ua.qualevel.ui.jumptest.animation.AtlasJumpTestInProgressAnimationUtility;

/**
 * Shown while the user jumps: the ring spins until the done button stops the jump test, then the
 * calculating screen opens. Its results are handed on to the countdown screen.
 */
public class AtlasJumpTestInProgressActivity extends AtlasJumpTestBaseActivity
        implements AtlasJumpTestInProgressAnimationUtility.AnimationCallback {

    private ImageView uaLogo;
    private UaCountDownRing jumpRing;
    private Button doneButton;
    private TextView title;
    private AtlasJumpTestInProgressAnimationUtility animationUtility;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBodyFrameLayout(R.layout.activity_atlas_jump_test_in_progress);

        uaLogo = (ImageView) findViewById(R.id.ua_logo_image_view);
        jumpRing = (UaCountDownRing) findViewById(R.id.countdown_ring);
        title = (TextView) findViewById(R.id.atlas_in_progress_title);
        title.setTypeface(AtlasFontHelper.getInstance().getXlTypeface(getApplicationContext()));
        doneButton = (Button) findViewById(R.id.atlas_done_button);
        doneButton.setTypeface(AtlasFontHelper.getInstance().getTitleTypeface(getApplicationContext()));
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackActionAnalytics("Done", "Jump Test In Progress", null);
                getJumpTestController().stopJumpTest();
                animationUtility.nextState(AtlasJumpTestInProgressAnimationUtility.State.JUMP_DONE);
            }
        });

        animationUtility = new AtlasJumpTestInProgressAnimationUtility(uaLogo, jumpRing, doneButton, title);
        trackViewAnalytics("Jump Test In Progress");
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        animationUtility.registerCallback(this);
        animationUtility.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        animationUtility.unRegister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onAnimationsFinished(AtlasJumpTestInProgressAnimationUtility.State state) {
        if (state != AtlasJumpTestInProgressAnimationUtility.State.START) {
            Intent intent = new Intent(this, AtlasCalculatingJumpTestActivity.class);
            startActivityForResult(intent, 1337);
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The countdown screen reads the results of the screens after this one.
        if (requestCode == 1337) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    boolean restartJumpTestFromHere() {
        return false;
    }
}
