/*
 * Window-insets listener that passes the view and its insets to one of two helpers, chosen by
 * kind.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import zendesk.core.ui.android.internal.xml.InsetType;
import zendesk.core.ui.android.internal.xml.SystemWindowInsetsKt;

public final class InsetsApplier implements View.OnApplyWindowInsetsListener {
	// Selects which inset handling runs.
	public final byte kind;
	/**
	 * For kind 0 this must be an AnchorSide[] and otherwise an InsetType[]; any other array fails
	 * the cast with ClassCastException.
	 */
	public final Enum[] types;

	public InsetsApplier(Enum[] types, byte kind) {
		this.kind = kind;
		this.types = types;
	}

	@Override
	public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
		final WindowInsets result;
		switch (this.kind) {
			case 0:
				// Kind 0 returns the incoming insets after applying them; any other kind returns
				// whatever SystemWindowInsetsKt.a gives back.
				CompatApi.applyInsets((AnchorSide[])this.types, view, insets);
				result = insets;
				break;
			default:
				result = SystemWindowInsetsKt.a((InsetType[])this.types, view, insets);
		}

		return result;
	}
}
