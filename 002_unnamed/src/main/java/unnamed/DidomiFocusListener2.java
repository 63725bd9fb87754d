/*
 * A focus-change listener that forwards the view and its focus state, together with the stored
 * host and index, to one of five static methods on bj. The method is chosen by the type code given
 * at construction.
 */
package unnamed;

import android.view.View;

public final class DidomiFocusListener2 implements View.OnFocusChangeListener {
	public final byte type;
	public final io.didomi.sdk.bj host;
	public final int index;

	public DidomiFocusListener2(io.didomi.sdk.bj host, int index, byte type) {
		this.type = type;
		this.host = host;
		this.index = index;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		byte type = this.type;
		int index = this.index;
		io.didomi.sdk.bj host = this.host;
		switch (type) {
			case 0:
				io.didomi.sdk.bj.k(host, index, view, hasFocus);
				break;
			case 1:
				io.didomi.sdk.bj.f(host, index, view, hasFocus);
				break;
			case 2:
				io.didomi.sdk.bj.i(host, index, view, hasFocus);
				break;
			case 3:
				io.didomi.sdk.bj.j(host, index, view, hasFocus);
				break;
			// Any type code other than 0 to 3 falls through to h.
			default:
				io.didomi.sdk.bj.h(host, index, view, hasFocus);
				break;
		}
	}
}
