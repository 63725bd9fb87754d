package com.ua.qualevel.ui.jumptest;

import android.os.Bundle;

import com.ua.qualevel.ui.R;

/**
 * Explains the jump score shown on the jump test results.
 */
public class AtlasJumpTestMoreInfoActivity extends AtlasJumpTestBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBodyFrameLayout(R.layout.activity_atlas_jump_test_more_info);
    }

    @Override
    boolean restartJumpTestFromHere() {
        return false;
    }

    @Override
    public boolean shouldShowTitle() {
        return true;
    }
}
