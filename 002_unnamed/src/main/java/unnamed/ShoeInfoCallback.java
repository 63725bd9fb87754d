/*
 * Callback pair that receives either updated AtlasShoeData or the exception from a failed update.
 */
package unnamed;

import com.ua.qualevel.control.shoehome.AtlasShoeData;

public interface ShoeInfoCallback {
    public void onAtlasShoeInfoUpdated(AtlasShoeData atlasShoeData);

    public void onAtlasShoeInfoUpdateFailed(Exception exc);
}
