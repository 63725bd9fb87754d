/*
 * Failure screen for gear creation whose only job is to return a result to AtlasOobeGearActivity.
 * Retry sends RESULT_OK, cancel sends RESULT_CANCELED and back sends 86, and the caller reacts to
 * each code.
 */
package com.ua.qualevel.ui.oobe.gear;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;

public class AtlasOobeGearFailedActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas_oobe_gear_failed);

        TextView title = (TextView) findViewById(R.id.title);
        title.setTypeface(AtlasFontHelper.getInstance().getXlTypeface(this));

        TextView subTitle = (TextView) findViewById(R.id.subtitle);
        subTitle.setTypeface(AtlasFontHelper.getInstance().getRegularTypeface(this));
    }

    @Override
    public void onBackPressed() {
        setResult(86);
        super.onBackPressed();
    }

    /**
     * Takes a View parameter, the signature Android requires for a handler named in a layout's
     * onClick attribute.
     */
    public void onCancelPressed(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void onRetryPressed(View view) {

        setResult(RESULT_OK);
        finish();
    }
}
