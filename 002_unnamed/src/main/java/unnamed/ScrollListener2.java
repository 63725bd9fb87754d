/*
 * Scroll-change listener that picks its fragment handler by kind. Kind 0 calls the
 * complete-account handler and any other value calls the sign-up handler; both receive the view
 * and the new and old scroll positions.
 */
package unnamed;

import android.view.View;

import com.velvadex.android.activity.login.view.CompleteAccountFragment;
import com.velvadex.android.activity.login.view.SignUpFragment;
import com.velvadex.android.config.BaseFragment;

public final class ScrollListener2 implements View.OnScrollChangeListener {
    public final byte kind;
    public final BaseFragment fragment;

    public ScrollListener2(BaseFragment baseFragment, byte b) {
        this.kind = b;
        this.fragment = baseFragment;
    }

    @Override
    public final void onScrollChange(View view, int n, int n2, int n3, int n4) {
        switch (this.kind) {
            default: {
                // fragment is cast to the type that kind implies, so a mismatched pair throws
                // ClassCastException.
                SignUpFragment.onJoinFormScrolled((SignUpFragment)this.fragment, view, n, n2, n3, n4);
                return;
            }
            case 0: {
                CompleteAccountFragment.onDropdownLayoutChanged((CompleteAccountFragment)this.fragment, view, n, n2, n3, n4);
            }
        }
    }
}
