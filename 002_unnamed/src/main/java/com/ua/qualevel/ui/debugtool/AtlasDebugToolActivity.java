/*
 * Builds its screen in code: one switch per SETTINGS row, placed in a vertical list inside a
 * ScrollView, each switch showing and changing one boolean preference.
 */
package com.ua.qualevel.ui.debugtool;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import unnamed.DeviceFilterConfig;

/**
 * The shoe debug tool (the app's device.debugtool.ShoeDebugToolActivity under another name): switches for the debug
 * settings DeviceFilterConfig reads from atlas_debug_shared_prefs_name; each change is written and reloaded at once.
 */
public class AtlasDebugToolActivity extends AppCompatActivity {

    /**
     * Each row is {preference key, switch label}. Adding a row adds a switch in that position, off
     * unless the key is already stored as true.
     */
    static final String[][] SETTINGS = {
            {"should_filter_all_shoes", "Filter all shoes"},
            {"should_use_iram_fw", "Use IRAM firmware"},
    };

    public static Intent getIntent(Context context) {
        return new Intent(context, AtlasDebugToolActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Shoe debug tool");
        // Runs before prefs is read so that DeviceFilterConfig has a context. The switches then
        // use whatever preferences object it holds.
        DeviceFilterConfig.setContext(this);
        SharedPreferences prefs = DeviceFilterConfig.prefs;
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (String[] setting : SETTINGS) {
            SwitchCompat toggle = new SwitchCompat(this);
            toggle.setText(setting[1]);
            toggle.setChecked(prefs.getBoolean(setting[0], false));
            toggle.setOnCheckedChangeListener((button, checked) -> {
                // apply puts the value into the in-memory preferences at once and writes the file
                // later, so loadConfig on the next line already sees it.
                prefs.edit().putBoolean(setting[0], checked).apply();
                DeviceFilterConfig.loadConfig();
            });
            list.addView(toggle);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
