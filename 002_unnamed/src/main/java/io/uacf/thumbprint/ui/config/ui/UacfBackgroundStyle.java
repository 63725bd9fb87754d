/*
 * Parcelable background setting that names a drawable resource or a color resource. Each builder
 * setter zeroes the other id, so the setter called last wins. getBackground() turns the stored id
 * into a Drawable for an activity and prefers the drawable id. Parcel reading and writing both use
 * the order drawable id, then color id, and equals() and hashCode() cover both ids.
 */
package io.uacf.thumbprint.ui.config.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import androidx.core.content.ContextCompat;

public final class UacfBackgroundStyle implements Parcelable {
    public static final Creator<UacfBackgroundStyle> CREATOR = new Creator<UacfBackgroundStyle>() {
        @Override
        public final UacfBackgroundStyle[] newArray(int i) {
            return new UacfBackgroundStyle[i];
        }

        @Override
        public final UacfBackgroundStyle createFromParcel(Parcel parcel) {
            return new UacfBackgroundStyle(parcel, 0);
        }
    };
    /**
     * Both ids are package-private. A value of 0 means not set, which is how getBackground()
     * treats it.
     */
    int backgroundColorId;
    int backgroundDrawableId;

    @Override
    public final int describeContents() {
        return 0;
    }

    public UacfBackgroundStyle(UacfBackgroundStyleBuilder uacfBackgroundStyleBuilder, int i) {
        this(uacfBackgroundStyleBuilder);
    }

    public UacfBackgroundStyle(Parcel parcel, int i) {
        this(parcel);
    }

    /**
     * Reads the drawable id and then the color id, the same order writeToParcel() uses.
     */
    private UacfBackgroundStyle(Parcel parcel) {
        this.backgroundDrawableId = parcel.readInt();
        this.backgroundColorId = parcel.readInt();
    }

    /**
     * Package-private, so code in this package can build a style from a builder without the int
     * argument that the public constructor takes.
     */
    UacfBackgroundStyle(UacfBackgroundStyleBuilder uacfBackgroundStyleBuilder) {
        this.backgroundDrawableId = UacfBackgroundStyleBuilder.getBackgroundDrawableId(uacfBackgroundStyleBuilder);
        this.backgroundColorId = UacfBackgroundStyleBuilder.getBackgroundColorId(uacfBackgroundStyleBuilder);
    }

    /**
     * A non-zero drawable id wins. Otherwise a non-zero color id is resolved through ContextCompat
     * and wrapped in a ColorDrawable. When both ids are 0 the method returns null, so callers must
     * handle a missing background.
     */
    public final Drawable getBackground(FragmentActivity fragmentActivity) {
        if (this.backgroundDrawableId != 0) {
            return ContextCompat.getDrawable(fragmentActivity, this.backgroundDrawableId);
        }
        if (this.backgroundColorId != 0) {
            return new ColorDrawable(ContextCompat.getColor(fragmentActivity, this.backgroundColorId));
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UacfBackgroundStyle.class != obj.getClass()) {
            return false;
        }
        UacfBackgroundStyle uacfBackgroundStyle = (UacfBackgroundStyle) obj;
        // Two styles are equal only when both ids match.
        if (this.backgroundDrawableId != uacfBackgroundStyle.backgroundDrawableId || this.backgroundColorId != uacfBackgroundStyle.backgroundColorId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(this.backgroundDrawableId), Integer.valueOf(this.backgroundColorId)});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UacfBackgroundStyle{");
        sb.append("backgroundDrawableId=");
        sb.append(this.backgroundDrawableId);
        sb.append(", backgroundColorId=");
        sb.append(this.backgroundColorId);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.backgroundDrawableId);
        parcel.writeInt(this.backgroundColorId);
    }

    public static final class UacfBackgroundStyleBuilder {
        private int backgroundColorId;
        private int backgroundDrawableId;

        public static int getBackgroundColorId(UacfBackgroundStyleBuilder builder) {
            return builder.backgroundColorId;
        }

        public static int getBackgroundDrawableId(UacfBackgroundStyleBuilder builder) {
            return builder.backgroundDrawableId;
        }

        /**
         * Setting a color clears the drawable id; without this, getBackground() would still return
         * the drawable and ignore the color.
         */
        public final void setBackgroundColorId(int i) {
            this.backgroundColorId = i;
            this.backgroundDrawableId = 0;
        }

        /**
         * Setting a drawable clears the color id, so the style keeps only the id set last.
         */
        public final void setBackgroundDrawableId(int i) {
            this.backgroundDrawableId = i;
            this.backgroundColorId = 0;
        }
    }
}
