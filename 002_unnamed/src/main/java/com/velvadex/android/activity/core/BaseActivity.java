package com.velvadex.android.activity.core;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The phone app's base screen, which its Hilt bases (HostActivityBase, ShoeHomeActivityBase,
 * AtlasProductUpsellActivityBase) extend: an AppCompat activity, so every screen has the support
 * action bar and fragment manager that its fragments use.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
