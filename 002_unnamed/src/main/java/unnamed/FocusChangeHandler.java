/*
 * Focus listener that dispatches on a kind byte fixed at construction, sharing one target object
 * and one int across three behaviours. Kinds 0 and 1 cast the target and pass the int, the view
 * and the focus flag to one of two static methods of its class. Any other kind treats the target
 * as a text cell and restyles its background when focus arrives.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.milenex.android2.R;

import zendesk.ui.android.conversation.textcell.TextCellView;
import androidx.core.content.ContextCompat;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final byte kind;
    public final Object target;
    public final int position;

    public FocusChangeHandler(byte b, int i, Object obj) {
        this.kind = b;
        this.target = obj;
        this.position = i;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        byte b = this.kind;
        int i = this.position;
        Object obj = this.target;
        switch (b) {
            case 0:
                io.didomi.sdk.ag.e((io.didomi.sdk.ag) obj, i, view, z);
                return;
            case 1:
                io.didomi.sdk.ag.f((io.didomi.sdk.ag) obj, i, view, z);
                return;
            default:
                TextCellView textCellView = (TextCellView) obj;
                if (z) {
                    // On gaining focus, the background is rebuilt from the cell's options, and the
                    // stored int is used as the stroke colour.
                    View view2 = textCellView.b;
                    ConfigOptions configOptions = textCellView.a.options;
                    GradientDrawable gradientDrawable = null;
                    Number number = configOptions.backgroundDrawableRes;
                    if (number != null) {
                        int intValue = number.intValue();
                        // The getClass calls throw NullPointerException early if the view or the
                        // loaded drawable is null, and the cast requires the resource to be a
                        // GradientDrawable.
                        view2.getClass();
                        Drawable drawable = ContextCompat.getDrawable(view2.getContext(), intValue);
                        drawable.getClass();
                        GradientDrawable gradientDrawable2 = (GradientDrawable) drawable;
                        // Mutating first keeps the stroke and colour changes off drawable state
                        // shared with other users of the same resource.
                        gradientDrawable2.mutate();
                        gradientDrawable2.setStroke(view2.getResources().getDimensionPixelSize(R.dimen.zuia_divider_size), i);
                        gradientDrawable = gradientDrawable2;
                    }
                    Number number2 = textCellView.a.options.backgroundColor;
                    if (number2 != null) {
                        int intValue2 = number2.intValue();
                        if (gradientDrawable != null) {
                            gradientDrawable.setColor(intValue2);
                        }
                    }
                    // With no drawable resource configured, gradientDrawable stays null, any
                    // background colour is ignored and the background is cleared.
                    view2.setBackground(gradientDrawable);
                    return;
                }
                int ignored = TextCellView.l;
                textCellView.b();
                return;
        }
    }
}
