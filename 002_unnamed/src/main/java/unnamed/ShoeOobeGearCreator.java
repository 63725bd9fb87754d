package unnamed;

import com.ua.qualevel.ui.oobe.gear.callbacks.AtlasOobeGearCallback;
import com.velvadex.android.device.ShoeGearCreationBundle;

/**
 * The app's side of the shoe setup's gear step, handed to ShoeUiManager: looks up the shoe's gear
 * by its model and colour, and creates the user's gear for the paired shoe. The app's module also
 * hands it to the shoe library as its AtlasOobeGearCallback.
 */
public interface ShoeOobeGearCreator extends AtlasOobeGearCallback {

    void lookUpGearModel(int modelNumber, int colorId, ShoeOobeGearLookupCallback callback);

    void startGearCreation(ShoeGearCreationBundle shoeGearCreationBundle, ShoeOobeGearCompletionCallback callback);
}
