/*
 * Lets a tester load one of the preset jump data sets that are bundled as asset folders under
 * debug_tool. The folder names fill a RecyclerView list. Tapping a folder clears all data through
 * the helper, and then, inside the clear callback, parses each JSON file in that folder except
 * expected_result.json into a SyncReadDataTable and passes it to the helper to save. The order in
 * onCreate matters: the list names must be read before the adapter is built from them.
 */
package com.ua.qualevel.ui.jumptest.debugtool;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestDebugToolHelper;
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestDebugToolHelperCallback;
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestManager;
import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;
import com.ua.dalnelia.DeviceLog;
import com.fennora.core.mapping.UacfGsonFactory;

import io.uacf.dataseries.internal.SyncReadDataTable;
import io.uacf.userday.sdk.Time;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Atlas Jump Test Debug Tool - Set State Activity
 */
public class AtlasJumpTestDebugToolSetStateActivity extends AppCompatActivity {
    // Constants
    private static final String JSON_PATH = "debug_tool/";
    /**
     * This file is skipped when saving. The name is compared ignoring case.
     */
    private static final String EXPECTED_RESULT = "expected_result.json";

    // Adapter
    private AtlasJumpTestDebugToolSetStateRecyclerAdapter adapter;

    // Recycler View
    private RecyclerView recyclerView;
    /**
     * This stays null if listing the assets throws, and the adapter then receives null.
     */
    private List<String> recyclerViewData;

    // Items that will be used for retrieving and saving data
    private AtlasJumpTestDebugToolHelper helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas_jump_test_debug_tool_set_state);
        setUpToolbar();
        setUpDebugToolHelper();
        setUpRecyclerViewData();
        setUpRecyclerView();
    }

    // ----------------
    // View Setup
    // ----------------

    private void setUpDebugToolHelper() {
        // The manager is pointed at this helper before any item can be tapped.
        helper = AtlasJumpTestDebugToolHelper.getInstance();
        AtlasJumpTestManager.getInstance().setStoreInDebugToolHelper(helper);
    }

    private void setUpRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.setStateRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The callback captures the helper field, so a tap uses the helper set up in
        // setUpDebugToolHelper.
        adapter = new AtlasJumpTestDebugToolSetStateRecyclerAdapter(recyclerViewData, getRecyclerAdapterCallback());
        recyclerView.setAdapter(adapter);
    }

    // ----------------
    // Recycler View
    // ----------------

    private AtlasJumpTestDebugToolSetStateRecyclerAdapterCallback getRecyclerAdapterCallback() {
        return new AtlasJumpTestDebugToolSetStateRecyclerAdapterCallback() {
            @Override
            public void onItemClick(final String item, int position) {
                // Saving happens only inside onDataCleared, so the chosen files are written after
                // the clear has finished.
                helper.nukeItAll(new AtlasJumpTestDebugToolHelperCallback() {
                    @Override
                    public void onDataCleared() {
                        // The manager is pointed at the helper again right before the save.
                        AtlasJumpTestManager.getInstance().setStoreInDebugToolHelper(helper);
                        saveJumpTestDataWithItem(item);
                        // The toast appears even when a file failed to save, because
                        // saveJumpTestDataWithItem and saveDataInJson catch their errors and only
                        // log them.
                        Toast.makeText(AtlasJumpTestDebugToolSetStateActivity.this, "Data saved.",
                                        Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
    }

    // ----------------
    // Reading/Saving Data
    // ----------------

    private void setUpRecyclerViewData() {
        try {
            // This lists only the direct children of debug_tool. For example, a folder
            // debug_tool/setA shows up in the list as setA.
            String[] allOptions = getApplicationContext().getAssets().list("debug_tool");
            recyclerViewData = new ArrayList<>(Arrays.asList(allOptions));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void saveJumpTestDataWithItem(String item) {
        try {
            // JSON_PATH already ends with a slash, so the path becomes debug_tool/ plus the item,
            // and each file name is then joined to it with "/".
            String path = JSON_PATH + item;
            AssetManager manager = getApplicationContext().getAssets();
            String[] allJsons = manager.list(path);

            // The loop sits inside the IOException handler, so a file that fails to open stops the
            // remaining files from being saved. Parse errors are caught inside saveDataInJson and
            // do not stop the loop.
            for (String json : allJsons) {
                if (!json.equalsIgnoreCase(EXPECTED_RESULT)) {
                    String jsonPath = path + "/" + json;
                    DeviceLog.info("Saving data in json: " + jsonPath);
                    // The stream opened here is closed by saveDataInJson when it closes its
                    // reader.
                    saveDataInJson(manager.open(jsonPath));
                }
            }
        } catch (IOException exception) {
            DeviceLog.error("Error saving data: " + exception.getLocalizedMessage());
        }
    }

    private void saveDataInJson(InputStream inputStream) {
        if (inputStream != null) {
            // With this naming policy, a field such as fooBar reads the JSON key foo_bar.
            Gson gson = UacfGsonFactory.newInstance(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
            InputStreamReader reader = new InputStreamReader(inputStream);

            try {
                // A new Time is created for each file and saved together with that file's table.
                Time time = new Time();
                SyncReadDataTable response = gson.fromJson(new JsonReader(reader), SyncReadDataTable.class);
                // Nothing is saved when parsing yields null, for example for an empty document.
                if (response != null) {
                    helper.saveData(response, time);
                }
            } catch (Exception exception) {
                DeviceLog.error(exception.getLocalizedMessage());
            } finally {
                try {
                    // Closing the reader also closes the asset stream it wraps.
                    reader.close();
                } catch (IOException closeException) {
                    DeviceLog.error(closeException.getLocalizedMessage());
                }
            }
        }
    }

    // ----------------
    // Menu Item
    // ----------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            // The up indicator closes this screen and leaves any saved data in place.
            case android.R.id.home:
                finish();
                handled = true;
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    // ----------------
    // Toolbar
    // ----------------

    private void setUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.devices_toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.atlas_clear);

        FrameLayout actionBarCenterFrame = (FrameLayout) toolbar.findViewById(com.ua.dalnelia.ui.R.id.toolbar_center_frame);
        LinearLayout toolbarTitle = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.toolbar_atlas_title, actionBarCenterFrame, false);
        TextView toolbarTextView = (TextView) toolbarTitle.findViewById(R.id.title);

        Typeface titleTypeFace = AtlasFontHelper.getInstance().getTitleTypeface(getApplicationContext());
        toolbarTextView.setTypeface(titleTypeFace);
        toolbarTextView.setText("Debug Tool - Set State");

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        actionBarCenterFrame.removeAllViews();
        actionBarCenterFrame.addView(toolbarTitle);
    }
}
