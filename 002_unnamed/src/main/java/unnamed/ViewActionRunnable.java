/*
 * Runnable that performs one view action chosen by the byte code given at construction. Codes 0 to
 * 10 each map to a fixed call, and any other value, including negative bytes, goes to the default
 * branch. Some codes show the soft keyboard through InputMethodManager, and code 2 chains into
 * code 5.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import zendesk.core.ui.android.internal.xml.AccessibilityExtKt;
import androidx.core.content.ContextCompat;

public final class ViewActionRunnable implements Runnable
{
    public final byte actionType;
    public final View target;
    public ViewActionRunnable( View view, byte actionType )
    {
        this.actionType = actionType;
        target = view;
    }
    public final void run()
    {
        byte b = actionType;
        View view = target;
        switch ( b )
        {
        // Codes 6 to 10 and the default branch hand the view to calls in the io.didomi.sdk
        // package.
        case 6: // '\006'
            io.didomi.sdk.ag.b( view );
            return;

        case 7: // '\007'
            io.didomi.sdk.bj.g( view );
            return;

        case 8: // '\b'
            io.didomi.sdk.ek.i( view );
            return;

        case 9: // '\t'
            io.didomi.sdk.hh.b( view );
            return;

        // Codes 0 and 1 hand the view to AccessibilityExtKt.
        case 0: // '\0'
            AccessibilityExtKt.a( view );
            return;

        case 4: // '\004'
            view.setSystemUiVisibility( 2822 );
            return;

        case 1: // '\001'
            AccessibilityExtKt.b( view );
            return;

        case 2: // '\002'
            view.requestFocus();
            // Showing the keyboard is posted as code 5 so that it runs on a later turn of the
            // view's message queue, after the focus request.
            view.post( new ViewActionRunnable( view, (byte) 5 ) );
            return;

        case 5: // '\005'
            // Flag 1 is InputMethodManager.SHOW_IMPLICIT; code 3 below passes 0 and looks the
            // service up by name instead.
            ContextCompat.getSystemService( view.getContext(), InputMethodManager.class ).showSoftInput( view, 1 );
            return;

        case 10: // '\n'
            io.didomi.sdk.rg.f( view );
            return;

        case 3: // '\003'
            ( (InputMethodManager) view.getContext().getSystemService( "input_method" ) ).showSoftInput( view, 0 );
            return;

        default:
            io.didomi.sdk.uc.B( view );
            return;
        }
    }
}
