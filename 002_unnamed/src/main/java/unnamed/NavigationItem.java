/*
 * An abstract navigation entry. Subclasses supply the analytics key, icon and title resources,
 * badge and subtitle visibility, click handling and reaction to fragment changes. The base holds a
 * highlighted flag, sub text and a title color.
 */
package unnamed;

import android.os.Bundle;

import com.velvadex.android.activity.core.HostActivity;

public abstract class NavigationItem {
    private boolean highlighted;
    private String subText;
    /**
     * A title color of 0 is the value until `setTitleColor` is called.
     */
    private int titleColor = 0;

    /**
     * Returns -1 unless a subclass overrides it.
     */
    public int getAccessibilityId() {
        return -1;
    }

    public abstract String getAnalyticsKey();

    public abstract int getIconRes();

    public String getSubText() {
        return this.subText;
    }

    public int getTitleColor() {
        return this.titleColor;
    }

    public abstract int getTitleRes();

    public boolean isHighlighted() {
        return this.highlighted;
    }

    public abstract boolean isNewIconVisible();

    public abstract boolean isSubTitleTextVisible();

    public abstract void onClick(HostActivity hostActivity);

    public abstract void onContentFragmentChanged(Class cls, Bundle bundle);

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setTitleColor(int i) {
        this.titleColor = i;
    }
}
