/*
 * One-argument Kotlin function that routes an event to one of four ShoeFragment static handlers.
 * The handler is chosen by a byte given at construction: 0 for a connection state, 1 for shoe
 * data, 2 for an Integer, and any other value for an Exception.
 */
package unnamed;

import com.velvadex.android.device.shoehome.detail.ShoeFragment;
import com.ua.qualevel.control.shoehome.AtlasShoeData;

import kotlin.jvm.functions.Function1;

public final class ShoeFragmentCallback implements Function1 {

   public final byte callbackType;

   public final ShoeFragment fragment;

   public ShoeFragmentCallback(ShoeFragment shoeFragment, byte callbackType) {
      this.callbackType = callbackType;
      this.fragment = shoeFragment;
   }

   public final Object invoke(Object convert) {
      ShoeFragment shoeFragment = this.fragment;
      switch (callbackType) {
         case 0:
            return ShoeFragment.onConnectionState(shoeFragment, (ConnectionStateChange) convert);
         case 1:
            return ShoeFragment.onShoeData(shoeFragment, (AtlasShoeData) convert);
         case 2:
            return ShoeFragment.onIntValue(shoeFragment, (Integer) convert);
         // Any unlisted type lands here, so its argument must be an Exception or the cast fails.
         default:
            return ShoeFragment.onError(shoeFragment, (Exception) convert);
      }
   }
}
