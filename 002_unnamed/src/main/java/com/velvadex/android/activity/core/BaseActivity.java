package com.velvadex.android.activity.core;

import com.velvadex.android.config.RootActivity;

/**
 * The phone app's base screen, which its Hilt bases (HostActivityBase, ShoeHomeActivityBase,
 * AtlasProductUpsellActivityBase) extend: an AppCompat activity (through RootActivity, whose
 * setUpWindowInsets the screens call), so every screen has the support action bar and fragment
 * manager that its fragments use.
 */
public abstract class BaseActivity extends RootActivity {
}
