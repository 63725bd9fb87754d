/*
 * Shows the shoe models in a vertical list, lets the user pick one, and then opens the naming
 * screen for it. The adapter reports each pick back through onModelSelected, which reveals the
 * continue button and, on short screens, hides the help text; the button itself reads the
 * adapter's current selection. Results from the naming screen that are not RESULT_CANCELED are
 * passed on to this screen's caller and close it, while a cancelled result leaves the list shown.
 */
package com.ua.qualevel.ui.oobe.modelselect;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.oobe.AtlasModelNamingActivity;
import com.ua.qualevel.ui.oobe.AtlasOobePairingCache;

/**
 * Activity that shows recycler view of hardcoded list of pair-able shoes
 */
public class AtlasModelSelectActivity extends AppCompatActivity implements AtlasModelSelectedListener {

    public static final int PAIRING_MODEL_SELECT_CODE = 1021;
    /**
     * Height in dp below which the help text is hidden once a model is picked; for example, 1600
     * px at density 2.75 gives about 582 dp and hides it, while 1920 px at density 3.0 gives 640
     * dp and keeps it.
     */
    private static final float SMALL_SCREEN_THRESHOLD = 616.0f;
    private AtlasModelSelectAdapter adapter;
    private RecyclerView recyclerView;
    private TextView helpText;
    private Button continueButton;
    private float heightDp;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // if the result is set to 0, let this activity handle the result
        // otherwise, set the result and close out the activity
        if (resultCode != RESULT_CANCELED) {
            setResult(resultCode);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        // set result as back pressed
        // such that the activity calling this will be able to handle adequately
        setResult(86);
        super.onBackPressed();
        overridePendingTransition(0,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas_model_select);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // Converts the pixel height to dp so it can be compared with SMALL_SCREEN_THRESHOLD
        // independent of screen density.
        heightDp = displayMetrics.heightPixels / displayMetrics.density;
        helpText = findViewById(R.id.atlas_model_select_help);

        continueButton = findViewById(R.id.atlas_model_select_button);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // only change to next activity if there's something selected
                AtlasModel model = adapter.getSelectedModel();
                // A null selection means no row has been tapped yet, so the click does nothing.
                if (model != null) {
                    startModelNamingActivity(model);
                }
            }
        });

        DividerItemDecoration dividingLine = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView = findViewById(R.id.atlas_model_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AtlasModelSelectAdapter(this);
        // The view cache holds as many item views as there are models, so rows scrolled away can
        // be reattached without being rebound.
        recyclerView.setItemViewCacheSize(AtlasModel.values().length);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(dividingLine);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onModelSelected(AtlasModel selectedModel) {
        if (selectedModel != null) {
            if(heightDp < SMALL_SCREEN_THRESHOLD) {
                // Hide the help text on smaller screens
                helpText.setVisibility(View.GONE);
            }
            continueButton.setVisibility(View.VISIBLE);
        }
    }

    private void startModelNamingActivity(AtlasModel model) {
        // The chosen model is stored in the shared pairing cache before launch; only the name's
        // string resource id travels in the intent, and the result comes back through
        // onActivityResult.
        AtlasOobePairingCache.setModel(model);
        Intent intent = new Intent(this, AtlasModelNamingActivity.class);
        intent.putExtra("atlasModelName", model.getModelName());
        startActivityForResult(intent, 1025);
    }
}
