/*
 * Shows the upsell screen and, when the user opts in with Bluetooth connected, launches
 * AtlasOobeActivity with request code 1020. Its outcome and the back, learn-more and cancel
 * presses are passed up to the caller as result codes: the child's code for RESULT_OK, 100 or a
 * cancelled 1020 request, 86 on back and 401 on learn more. Every returned result first clears the
 * pairing cache.
 */
package com.ua.qualevel.ui.oobe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ua.qualevel.analytics.AtlasAnalyticsUtil;
import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;
import com.ua.dalnelia.ui.connection.BluetoothConnectivityUtil;

public class AtlasUpsellActivity extends AppCompatActivity {

    /**
     * If the user presses Learn More, this result code is returned when the activity completes.
     */
    public static final int LEARN_MORE = 401;

    private BluetoothConnectivityUtil bluetoothConnectivityUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_atlas_oobe_upsell);

        TextView title = (TextView) findViewById(R.id.title);
        AtlasFontHelper atlasFontHelper = AtlasFontHelper.getInstance();
        title.setTypeface(atlasFontHelper.getXlTypeface(this));
        

        TextView subtitle = (TextView) findViewById(R.id.subtitle);
        subtitle.setTypeface(atlasFontHelper.getRegularTypeface(this));

        Button learnMore = (Button) findViewById(R.id.learn_more);
        learnMore.setTypeface(atlasFontHelper.getXlTypeface(this));

        Button continueButton = (Button) findViewById(R.id.bottom_button);
        continueButton.setTypeface(atlasFontHelper.getXlTypeface(this));

        bluetoothConnectivityUtil = new BluetoothConnectivityUtil.Builder(this).build();
    }

    public void onUpsellButtonPressed(View view) {
        // Without a Bluetooth connection no pairing is started, and the connectivity util is asked
        // to show its prompt instead.
        if (bluetoothConnectivityUtil.isConnected(this)) {

            AtlasAnalyticsUtil.trackActionAnalytics(this, "oobe_request", "atlas_oobe", null);
            Intent oobeIntent = new Intent(this, AtlasOobeActivity.class);
            startActivityForResult(oobeIntent, 1020);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        } else {
            bluetoothConnectivityUtil.showIfNotAlreadyShown(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Clear the pairing cache on any result.
        AtlasOobePairingCache.clearAll();

        // Results for request 3030 leave this screen open, though the cache was already cleared
        // above.
        if (requestCode == 3030) {
            return;

        } else if ((requestCode == 1020 && resultCode == Activity.RESULT_CANCELED)
                || resultCode == 100
                || resultCode == Activity.RESULT_OK) {
            // Because && binds tighter than ||, a result of 100 or RESULT_OK closes the screen for
            // any request, while RESULT_CANCELED does so only for request 1020; request 1020 with
            // result 86 leaves it open.
            setResult(resultCode);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(86);
        super.onBackPressed();
    }

    public void onLearnMorePressed(View view) {
        setResult(LEARN_MORE);
        finish();
    }

    public void onCancelPressed(View view) {
        // No result is set, so the caller receives RESULT_CANCELED, the Android default.
        finish();
    }
}
