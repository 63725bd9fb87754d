/*
 * Routes Google Map clicks by kind. Kind 0 calls FeedMapCardView.handleMapClick on the target
 * view. Any other kind reads a Function1 from the CallbackReference target and invokes it with the
 * clicked LatLng.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.velvadex.android.activity.feed.map.FeedMapCardView;

import kotlin.jvm.functions.Function1;

public final class MapClickHandler implements GoogleMap.OnMapClickListener {
	public final byte kind;
	public final Object target;
	
	public MapClickHandler(byte kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void onMapClick(LatLng latLng) {
		switch(kind) {
			case 0:
				FeedMapCardView.handleMapClick((FeedMapCardView) target, latLng);
				return;
			default:
				CallbackReference weakRef = (CallbackReference) target;
				// getClass throws on a null LatLng; a null callback from the reference drops the
				// click.
				latLng.getClass();
				Function1 callback = (Function1)weakRef.get();
				if (callback != null) {
					callback.invoke(latLng);
				}
				return;
		}
	}
}
