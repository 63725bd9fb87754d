/*
 * A single callback that receives a Bundle through onMapCreated.
 */
package unnamed;

import android.os.Bundle;

public interface MapReadyListener
{
   void onMapCreated(Bundle bundle);
}
