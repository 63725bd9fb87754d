/*
 * Writes one view property, picked by type, and keeps accessibility in step. On SDK levels at or
 * above minSdk, the value goes straight to a helper. Below that level, it is stored as a view tag
 * under tagKey. Only when it differs from the current tag is the view's accessibility delegate
 * wrapped and installed, the tag set, and ViewCompat.f called with flag.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ViewTagSetter {
    public final byte type;
    public final int tagKey;
    public final Class tagClass;
    public final byte flag;
    public final byte minSdk;

    public ViewTagSetter(int tagKey, Class tagClass, int flag, int minSdk, byte type) {
        this.type = type;
        this.tagKey = tagKey;
        this.tagClass = tagClass;
        this.flag = (byte) flag;
        this.minSdk = (byte) minSdk;
    }

    public final void setValueIfChanged(View view, Object o) {
        if (Build.VERSION.SDK_INT >= this.minSdk) {
            // Type 0 sets title text, type 1 sets state text, and any other type sets a Boolean
            // flag.
            switch (this.type) {
                case 0:
                    ViewPropertyHelper.setTitleText(view, (CharSequence) o);
                    break;
                case 1:
                    ViewStatePropertyHelper.setStateText(view, (CharSequence) o);
                    break;
                default:
                    ViewPropertyHelper.setFlag(view, (Boolean) o);
                    break;
            }
            return;
        }
        AccessibilityDelegateWrapper wrapper = null;
        Object current = null;
        int i = this.tagKey;
        if (Build.VERSION.SDK_INT >= this.minSdk) {
            switch (this.type) {
                case 0:
                    current = ViewPropertyHelper.getTitleText(view);
                    break;
                case 1:
                    current = ViewStatePropertyHelper.getStateText(view);
                    break;
                default:
                    current = ViewPropertyHelper.getFlag(view);
                    break;
            }
        } else {
            // A tag whose class is not tagClass counts as unset, leaving current null.
            Object tag = view.getTag(i);
            if (this.tagClass.isInstance(tag))
                current = tag;
        }
        boolean isDifferent;
        switch (this.type) {
            case 0:
                // TextUtils.equals compares contents and treats two nulls as equal.
                isDifferent = !TextUtils.equals((CharSequence) current, (CharSequence) o);
                break;
            case 1:
                isDifferent = !TextUtils.equals((CharSequence) current, (CharSequence) o);
                break;
            default:
                // Null counts as false, so a missing tag and a new false value match, and nothing
                // is written.
                boolean currentFlag = current != null ? (Boolean) current : false;
                boolean newFlag = o != null ? (Boolean) o : false;
                isDifferent = !(currentFlag == newFlag);
                break;
        }
        if (isDifferent) {
            WeakHashMap map = ViewCompat.a;
            View.AccessibilityDelegate delegate = ViewDelegateHelper.getAccessibilityDelegate(view);
            if (delegate != null) {
                // A bridge already carries a wrapper, which is reused. Any other delegate is
                // wrapped, and with no delegate at all a fresh wrapper is passed to ViewCompat.j.
                if (delegate instanceof AccessibilityDelegateBridge) {
                    wrapper = ((AccessibilityDelegateBridge) delegate).wrapper;
                } else {
                    wrapper = new AccessibilityDelegateWrapper(delegate);
                }
            }
            ViewCompat.j(view, wrapper == null ? new AccessibilityDelegateWrapper() : wrapper);
            view.setTag(i, o);
            ViewCompat.f(this.flag, view);
        }
    }
}
