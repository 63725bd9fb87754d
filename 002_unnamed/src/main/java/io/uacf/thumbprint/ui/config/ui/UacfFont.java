/*
 * Parcelable font choice that resolves to a Typeface, either from a font resource id or from a
 * family name with a style. Each static factory sets one source. getTypeface() uses the resource
 * id when it is non-zero, then the family name, and otherwise returns null. The string constants
 * hold family names that can be passed to fromFamilyName(). Parcel reading and writing use the
 * order resource id, family name, style.
 */
package io.uacf.thumbprint.ui.config.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import androidx.core.content.res.ResourcesCompat;

public final class UacfFont implements Parcelable {
    public static final String CASUAL = "casual";
    public static final String CURSIVE = "cursive";
    public static final Creator<UacfFont> CREATOR = new Creator<UacfFont>() {
        @Override
        public final UacfFont[] newArray(int i) {
            return new UacfFont[i];
        }

        @Override
        public final UacfFont createFromParcel(Parcel parcel) {
            return new UacfFont(parcel, 0);
        }
    };
    public static final String MONOSPACE = "monospace";
    public static final String SANS_SERIF = "sans-serif";
    public static final String SANS_SERIF_BLACK = "sans-serif-black";
    public static final String SANS_SERIF_CONDENSED = "sans-serif-condensed";
    public static final String SANS_SERIF_CONDENSED_LIGHT = "sans-serif-condensed-light";
    public static final String SANS_SERIF_CONDENSED_MEDIUM = "sans-serif-condensed-medium";
    public static final String SANS_SERIF_LIGHT = "sans-serif-light";
    public static final String SANS_SERIF_MEDIUM = "sans-serif-medium";
    public static final String SANS_SERIF_SMALLCAPS = "sans-serif-smallcaps";
    public static final String SANS_SERIF_THIN = "sans-serif-thin";
    public static final String SERIF = "serif";
    public static final String SERIF_MONOSPACE = "monospace";
    private String familyName;
    private int fontResId;
    private int style;

    @Override
    public final int describeContents() {
        return 0;
    }

    public UacfFont(Parcel parcel, int i) {
        this(parcel);
    }

    /**
     * Private, so instances come only from the static factories or a Parcel. Fields start as 0,
     * null and 0.
     */
    private UacfFont() {
    }

    /**
     * The read order must match writeToParcel(): fontResId, familyName, style.
     */
    private UacfFont(Parcel parcel) {
        this.fontResId = parcel.readInt();
        this.familyName = parcel.readString();
        this.style = parcel.readInt();
    }

    public static UacfFont fromFamilyName(String str) {
        UacfFont uacfFont = new UacfFont();
        uacfFont.familyName = str;
        return uacfFont;
    }

    /**
     * Style 1 is Typeface.BOLD, and getTypeface() passes it to Typeface.create().
     */
    public static UacfFont fromBoldFamilyName(String str) {
        UacfFont uacfFont = new UacfFont();
        uacfFont.familyName = str;
        uacfFont.style = 1;
        return uacfFont;
    }

    /**
     * Leaves familyName null and style 0. Because getTypeface() needs a non-zero id, fromResId(0)
     * gives a font that resolves to null.
     */
    public static UacfFont fromResId(int i) {
        UacfFont uacfFont = new UacfFont();
        uacfFont.fontResId = i;
        return uacfFont;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UacfFont.class != obj.getClass()) {
            return false;
        }
        UacfFont uacfFont = (UacfFont) obj;
        // All three fields are compared, so a bold font and a regular font of the same family are
        // not equal.
        if (this.fontResId != uacfFont.fontResId || this.style != uacfFont.style || !Objects.equals(this.familyName, uacfFont.familyName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(this.fontResId), this.familyName, Integer.valueOf(this.style)});
    }

    /**
     * Example: fromBoldFamilyName("serif") has fontResId 0, so the first branch is skipped and
     * Typeface.create("serif", 1) is returned. A font built with both sources set would use only
     * the resource id.
     */
    public final Typeface getTypeface(Context context) {
        if (this.fontResId != 0) {
            return ResourcesCompat.getFont(context, this.fontResId);
        }
        if (this.familyName != null) {
            return Typeface.create(this.familyName, this.style);
        }
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UacfFont{");
        sb.append("fontResId=");
        sb.append(this.fontResId);
        sb.append(", familyName='");
        sb.append(this.familyName);
        sb.append('\'');
        sb.append(", style=");
        sb.append(this.style);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.fontResId);
        parcel.writeString(this.familyName);
        parcel.writeInt(this.style);
    }
}
