/*
 * Parcelable description of an app bar: a layout resource, toolbar and title view ids, a shadow
 * flag, a home-as-up indicator and a title string. Instances are made from the mutable builder,
 * restored from a Parcel, or produced by merge(). merge() layers one style over another and
 * returns a new object without changing either input. The Parcel constructor and writeToParcel()
 * share one field order and carry the boolean as an int. equals(), hashCode() and toString() all
 * cover the same six fields.
 */
package io.uacf.thumbprint.ui.config.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class UacfAppBarStyle implements Parcelable {
    /**
     * CREATOR passes an extra 0 to the public Parcel constructor, which ignores it.
     */
    public static final Creator<UacfAppBarStyle> CREATOR = new Creator<UacfAppBarStyle>() {
        @Override
        public final UacfAppBarStyle[] newArray(int i) {
            return new UacfAppBarStyle[i];
        }

        @Override
        public final UacfAppBarStyle createFromParcel(Parcel parcel) {
            return new UacfAppBarStyle(parcel, 0);
        }
    };
    private int appBarLayout;
    private boolean appBarShadowEnabled;
    private int homeAsUpIndicator;
    private String titleString;
    private int titleTextViewId;
    private int toolbarId;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The int argument is unused; the call only forwards to the private builder constructor.
     */
    public UacfAppBarStyle(UacfAppBarStyleBuilder uacfAppBarStyleBuilder, int i) {
        this(uacfAppBarStyleBuilder);
    }

    public UacfAppBarStyle(Parcel parcel, int i) {
        this(parcel);
    }

    private UacfAppBarStyle(UacfAppBarStyleBuilder uacfAppBarStyleBuilder) {
        this.appBarLayout = UacfAppBarStyleBuilder.getAppBarLayout(uacfAppBarStyleBuilder);
        this.toolbarId = UacfAppBarStyleBuilder.getToolbarId(uacfAppBarStyleBuilder);
        this.titleTextViewId = UacfAppBarStyleBuilder.getTitleTextViewId(uacfAppBarStyleBuilder);
        this.appBarShadowEnabled = UacfAppBarStyleBuilder.isAppBarShadowEnabled(uacfAppBarStyleBuilder);
        this.homeAsUpIndicator = UacfAppBarStyleBuilder.getHomeAsUpIndicator(uacfAppBarStyleBuilder);
        this.titleString = UacfAppBarStyleBuilder.getTitleString(uacfAppBarStyleBuilder);
    }

    /**
     * The read order must match writeToParcel(): layout, toolbar id, title view id, shadow flag,
     * home-as-up indicator, title.
     */
    private UacfAppBarStyle(Parcel parcel) {
        boolean shadowEnabled = true;
        this.appBarLayout = parcel.readInt();
        this.toolbarId = parcel.readInt();
        this.titleTextViewId = parcel.readInt();
        // Only an int equal to exactly 1 restores true. 0 or any other value restores false.
        if (parcel.readInt() != 1) {
            shadowEnabled = false;
        }
        this.appBarShadowEnabled = shadowEnabled;
        this.homeAsUpIndicator = parcel.readInt();
        this.titleString = parcel.readString();
    }

    // Values set in the given style win; unset ones (non-positive ids, null title) fall back to this style.
    public final UacfAppBarStyle merge(UacfAppBarStyle uacfAppBarStyle) {
        // Example: this style has toolbarId 5 and titleString "A", and the argument has toolbarId
        // 0 and titleString null. The result keeps 5 and "A". If the argument is null, the result
        // is a copy of this style.
        UacfAppBarStyleBuilder uacfAppBarStyleBuilder = new UacfAppBarStyleBuilder();
        int hasTitleString = 0;
        uacfAppBarStyleBuilder.setAppBarLayout((uacfAppBarStyle == null || uacfAppBarStyle.appBarLayout <= 0) ? this.appBarLayout : uacfAppBarStyle.appBarLayout);
        uacfAppBarStyleBuilder.setToolbarId((uacfAppBarStyle == null || uacfAppBarStyle.toolbarId <= 0) ? this.toolbarId : uacfAppBarStyle.toolbarId);
        uacfAppBarStyleBuilder.setTitleTextViewId((uacfAppBarStyle == null || uacfAppBarStyle.titleTextViewId <= 0) ? this.titleTextViewId : uacfAppBarStyle.titleTextViewId);
        // A boolean has no unset value, so a non-null argument's shadow flag always wins, even
        // when it is false.
        uacfAppBarStyleBuilder.setAppBarShadowEnabled(uacfAppBarStyle == null ? this.appBarShadowEnabled : uacfAppBarStyle.appBarShadowEnabled);
        uacfAppBarStyleBuilder.setHomeAsUpIndicator((uacfAppBarStyle == null || uacfAppBarStyle.homeAsUpIndicator <= 0) ? this.homeAsUpIndicator : uacfAppBarStyle.homeAsUpIndicator);
        // hasTitleString becomes 1 only when the argument exists and has a non-null title. Any
        // non-null title, whatever its content, replaces this style's title.
        if (!(uacfAppBarStyle == null || uacfAppBarStyle.titleString == null)) {
            hasTitleString = 1;
        }
        uacfAppBarStyleBuilder.setTitleString(hasTitleString != 0 ? uacfAppBarStyle.titleString : this.titleString);
        // Builds a new instance, so neither this style nor the argument is changed.
        return new UacfAppBarStyle(uacfAppBarStyleBuilder, 0);
    }

    public final int getAppBarLayout() {
        return this.appBarLayout;
    }

    public final int getToolbarId() {
        return this.toolbarId;
    }

    public final int getTitleTextViewId() {
        return this.titleTextViewId;
    }

    public final boolean isAppBarShadowEnabled() {
        return this.appBarShadowEnabled;
    }

    public final int getHomeAsUpIndicator() {
        return this.homeAsUpIndicator;
    }

    public final String getTitleString() {
        return this.titleString;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UacfAppBarStyle.class != obj.getClass()) {
            return false;
        }
        UacfAppBarStyle uacfAppBarStyle = (UacfAppBarStyle) obj;
        // Compares the ints and the boolean directly and the title with Objects.equals, so two
        // null titles match.
        if (this.appBarLayout != uacfAppBarStyle.appBarLayout || this.toolbarId != uacfAppBarStyle.toolbarId || this.titleTextViewId != uacfAppBarStyle.titleTextViewId || this.appBarShadowEnabled != uacfAppBarStyle.appBarShadowEnabled || this.homeAsUpIndicator != uacfAppBarStyle.homeAsUpIndicator || !Objects.equals(this.titleString, uacfAppBarStyle.titleString)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boxes the same six fields that equals() checks, so equal styles produce the same hash
        // code.
        return Objects.hash(new Object[]{Integer.valueOf(this.appBarLayout), Integer.valueOf(this.toolbarId), Integer.valueOf(this.titleTextViewId), Boolean.valueOf(this.appBarShadowEnabled), Integer.valueOf(this.homeAsUpIndicator), this.titleString});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UacfAppBarStyle{");
        sb.append("appBarLayout=");
        sb.append(this.appBarLayout);
        sb.append(", toolbarId=");
        sb.append(this.toolbarId);
        sb.append(", titleTextViewId=");
        sb.append(this.titleTextViewId);
        sb.append(", appBarShadowEnabled=");
        sb.append(this.appBarShadowEnabled);
        sb.append(", homeAsUpIndicator=");
        sb.append(this.homeAsUpIndicator);
        sb.append(", titleString='");
        sb.append(this.titleString);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int shadowFlag;
        // These writes fix the order that the Parcel constructor reads back. Adding a field means
        // changing both methods together.
        parcel.writeInt(this.appBarLayout);
        parcel.writeInt(this.toolbarId);
        parcel.writeInt(this.titleTextViewId);
        // The boolean is written as 1 or 0 so that the reader's check against 1 restores it
        // correctly.
        if (this.appBarShadowEnabled) {
            shadowFlag = 1;
        } else {
            shadowFlag = 0;
        }
        parcel.writeInt(shadowFlag);
        parcel.writeInt(this.homeAsUpIndicator);
        parcel.writeString(this.titleString);
    }

    /**
     * Plain mutable holder. Fields left unset stay 0, false or null. When a built style is passed
     * to merge(), those values let the ids and title fall back to the base style.
     */
    public static final class UacfAppBarStyleBuilder {
        private int appBarLayout;
        private boolean appBarShadowEnabled;
        private int homeAsUpIndicator;
        private String titleString;
        private int titleTextViewId;
        private int toolbarId;

        /**
         * These static accessors let the outer class read the builder's private fields in its
         * constructor.
         */
        public static int getAppBarLayout(UacfAppBarStyleBuilder builder) {
            return builder.appBarLayout;
        }

        public static boolean isAppBarShadowEnabled(UacfAppBarStyleBuilder builder) {
            return builder.appBarShadowEnabled;
        }

        public static int getHomeAsUpIndicator(UacfAppBarStyleBuilder builder) {
            return builder.homeAsUpIndicator;
        }

        public static String getTitleString(UacfAppBarStyleBuilder builder) {
            return builder.titleString;
        }

        public static int getTitleTextViewId(UacfAppBarStyleBuilder builder) {
            return builder.titleTextViewId;
        }

        public static int getToolbarId(UacfAppBarStyleBuilder builder) {
            return builder.toolbarId;
        }

        public final void setAppBarLayout(int i) {
            this.appBarLayout = i;
        }

        public final void setToolbarId(int i) {
            this.toolbarId = i;
        }

        public final void setTitleTextViewId(int i) {
            this.titleTextViewId = i;
        }

        public final void setAppBarShadowEnabled(boolean enabled) {
            this.appBarShadowEnabled = enabled;
        }

        public final void setHomeAsUpIndicator(int i) {
            this.homeAsUpIndicator = i;
        }

        public final void setTitleString(String str) {
            this.titleString = str;
        }
    }
}
