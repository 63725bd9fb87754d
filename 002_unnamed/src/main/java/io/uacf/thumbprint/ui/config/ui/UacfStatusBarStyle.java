/*
 * Parcelable status bar setting made of a system UI visibility value and a status bar color
 * resource id. Instances come from the builder, from a Parcel, or from merge(). merge() overlays
 * another style on this one and returns a new object. The Parcel constructor and writeToParcel()
 * share the order visibility, then color id, and equals() and hashCode() compare both values.
 */
package io.uacf.thumbprint.ui.config.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class UacfStatusBarStyle implements Parcelable {
    /**
     * CREATOR hands the Parcel to the public constructor, whose int argument is ignored.
     */
    public static final Creator<UacfStatusBarStyle> CREATOR = new Creator<UacfStatusBarStyle>() {
        @Override
        public final UacfStatusBarStyle[] newArray(int i) {
            return new UacfStatusBarStyle[i];
        }

        @Override
        public final UacfStatusBarStyle createFromParcel(Parcel parcel) {
            return new UacfStatusBarStyle(parcel, 0);
        }
    };
    private int statusBarColorResId;
    private int systemUiVisibility;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The int parameter is unused; the call only forwards to the private builder constructor.
     */
    public UacfStatusBarStyle(UacfStatusBarStyleBuilder uacfStatusBarStyleBuilder, int i) {
        this(uacfStatusBarStyleBuilder);
    }

    public UacfStatusBarStyle(Parcel parcel, int i) {
        this(parcel);
    }

    private UacfStatusBarStyle(UacfStatusBarStyleBuilder uacfStatusBarStyleBuilder) {
        this.systemUiVisibility = UacfStatusBarStyleBuilder.getSystemUiVisibility(uacfStatusBarStyleBuilder);
        this.statusBarColorResId = UacfStatusBarStyleBuilder.getStatusBarColorResId(uacfStatusBarStyleBuilder);
    }

    /**
     * Reads visibility first and color second, matching writeToParcel().
     */
    private UacfStatusBarStyle(Parcel parcel) {
        this.systemUiVisibility = parcel.readInt();
        this.statusBarColorResId = parcel.readInt();
    }

    // Positive values of the given style win; the rest fall back to this style.
    public final UacfStatusBarStyle merge(UacfStatusBarStyle uacfStatusBarStyle) {
        // Example: this style has visibility 4 and color id 5, and the argument has visibility 0
        // and color id 9. The result has visibility 4 and color id 9. A null argument gives a copy
        // of this style, and any non-positive value, including a negative flag combination, counts
        // as unset.
        UacfStatusBarStyleBuilder uacfStatusBarStyleBuilder = new UacfStatusBarStyleBuilder();
        uacfStatusBarStyleBuilder.setSystemUiVisibility((uacfStatusBarStyle == null || uacfStatusBarStyle.systemUiVisibility <= 0) ? this.systemUiVisibility : uacfStatusBarStyle.systemUiVisibility);
        uacfStatusBarStyleBuilder.setStatusBarColorResId((uacfStatusBarStyle == null || uacfStatusBarStyle.statusBarColorResId <= 0) ? this.statusBarColorResId : uacfStatusBarStyle.statusBarColorResId);
        return new UacfStatusBarStyle(uacfStatusBarStyleBuilder, 0);
    }

    public final int getSystemUiVisibility() {
        return this.systemUiVisibility;
    }

    public final int getStatusBarColorResId() {
        return this.statusBarColorResId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UacfStatusBarStyle.class != obj.getClass()) {
            return false;
        }
        UacfStatusBarStyle uacfStatusBarStyle = (UacfStatusBarStyle) obj;
        // Both fields must match for two styles to be equal.
        if (this.systemUiVisibility != uacfStatusBarStyle.systemUiVisibility || this.statusBarColorResId != uacfStatusBarStyle.statusBarColorResId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(this.systemUiVisibility), Integer.valueOf(this.statusBarColorResId)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.systemUiVisibility);
        parcel.writeInt(this.statusBarColorResId);
    }

    /**
     * Mutable holder whose unset values stay 0. When its result is passed to merge(), those zeros
     * fall back to the base style.
     */
    public static final class UacfStatusBarStyleBuilder {
        private int statusBarColorResId;
        private int systemUiVisibility;

        /**
         * These static getters let the outer constructor read the builder's private fields.
         */
        public static int getStatusBarColorResId(UacfStatusBarStyleBuilder builder) {
            return builder.statusBarColorResId;
        }

        public static int getSystemUiVisibility(UacfStatusBarStyleBuilder builder) {
            return builder.systemUiVisibility;
        }

        public final void setSystemUiVisibility(int i) {
            this.systemUiVisibility = i;
        }

        public final void setStatusBarColorResId(int i) {
            this.statusBarColorResId = i;
        }
    }
}
