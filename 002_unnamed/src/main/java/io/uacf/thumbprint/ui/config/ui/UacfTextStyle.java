/*
 * Describes one text appearance, made of a font, a color resource id and a size in pixels, which
 * is built through Builder, parcelled field by field and layered with merge. merge keeps this
 * style's value wherever the incoming style has no font or a non-positive color or size.
 * Builder.build rejects a missing font or a zero size by calling Checks.fail and returning null.
 * TextStyleKey names the slots under which UacfStyleProvider stores these styles.
 */
package io.uacf.thumbprint.ui.config.ui;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import unnamed.Checks;

/**
 * Used to describe initial parameters that would later be applied on thumbprint. If not provided
 * any parameters fields will fallback to any setting provided in parent style provider.
 */
public final class UacfTextStyle implements Parcelable {
    /**
     * A color resource id, not a color value; getColorId returns it when colorId is 0.
     */
    private static final int DEFAULT_FONT_COLOR = android.R.color.black;

    public static final Creator<UacfTextStyle> CREATOR = new Creator<UacfTextStyle>() {
        @Override
        public UacfTextStyle createFromParcel(Parcel in) {
            return new UacfTextStyle(in);
        }

        @Override
        public UacfTextStyle[] newArray(int size) {
            return new UacfTextStyle[size];
        }
    };

    /**
     * UacfStyleProvider writes these keys with writeSerializable, so they are stored by constant
     * name and a renamed constant no longer matches data parcelled under the old name.
     */
    public enum TextStyleKey {
        HEADER_1,
        HEADER_2,
        HEADER_2_BOLD,
        REGULAR,
        PARAGRAPH,
        PARAGRAPH_BOLD,
        DETAIL,
        LABEL,
        LABEL_2,
        ACTION,
        DESTRUCTIVE,
        BUTTON,
        BUTTON_VERIFY_NOW,
        DETAIL_VERIFY_NOW,
        INCORRECT_EMAIL_TEXT,
        INCORRECT_EMAIL_ACTION
    }

    private UacfFont uacfFont;
    private int colorId;
    private int sizeInPixels;

    private UacfTextStyle(Parcel in) {
        uacfFont = in.readParcelable(UacfFont.class.getClassLoader());
        colorId = in.readInt();
        sizeInPixels = in.readInt();
    }

    private UacfTextStyle(Builder builder) {
        uacfFont = builder.uacfFont;
        colorId = builder.colorId;
        sizeInPixels = builder.sizeInPixels;
    }

    /**
     * Example: this style has color 5 and size 12, the argument has a font, color 0 and size 16;
     * the result takes the argument's font, color 5 and size 16. A null argument yields a rebuilt
     * copy of this.
     */
    public UacfTextStyle merge(UacfTextStyle textStyle) {
        Builder builder = new Builder();
        builder.setFont(textStyle != null && textStyle.uacfFont != null ? textStyle.uacfFont : this.uacfFont);
        builder.setColorId(textStyle != null && textStyle.colorId > 0 ? textStyle.colorId : this.colorId);
        builder.setSizeInPixels(textStyle != null && textStyle.sizeInPixels > 0 ? textStyle.sizeInPixels : this.sizeInPixels);
        return builder.build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor: font, color id, size.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uacfFont, flags);
        dest.writeInt(colorId);
        dest.writeInt(sizeInPixels);
    }

    public static final class Builder {

        private UacfFont uacfFont;


        private int colorId;
        private int sizeInPixels;

        public void setColorId(int colorId) {
            this.colorId = colorId;
        }

        public void setSizeInPixels(int sizeInPixels) {
            this.sizeInPixels = sizeInPixels;
        }

        /**
         * Multiplies by the system's scaledDensity and truncates toward zero: 14 sp at 1.5 gives
         * 21 px, and 15 sp at 1.5 gives 22 (22.5 truncated). The metrics come from
         * Resources.getSystem(), not from a particular Context.
         */
        public void setSizeInSp(int sizeInSp) {
            this.sizeInPixels = (int) (sizeInSp * Resources.getSystem().getDisplayMetrics().scaledDensity);
        }

        public void setFont(UacfFont uacfFont) {
            this.uacfFont = uacfFont;
        }

        /**
         * Only font and size are required; a colorId of 0 is accepted and falls back to black in
         * getColorId.
         */
        public UacfTextStyle build() {
            if (uacfFont == null) {
                Checks.fail("Font cannot be null.");
                return null;
            }
            // 0 is the value left when neither size setter was called; a negative size passes this
            // check.
            if (sizeInPixels == 0) {
                Checks.fail("Size cannot be null.");
                return null;
            }

            return new UacfTextStyle(this);
        }
    }

    /**
     * @return client's font color if exists, otherwise returns default font color (black)
     */
    public int getColorId() {
        // merge, equals, hashCode and toString all use the stored 0 rather than this fallback.
        if (colorId != 0) {
            return colorId;
        }

        return DEFAULT_FONT_COLOR;
    }

    public int getSizeInPixels() {
        return sizeInPixels;
    }

    public UacfFont getFont() {
        return this.uacfFont;
    }

    @Override
    public String toString() {
        return "UacfTextStyle{" +
                "uacfFont=" + uacfFont +
                ", colorId=" + colorId +
                ", sizeInPixels=" + sizeInPixels +
                '}';
    }

    /**
     * Because the stored colorId is compared, a style with 0 and one set explicitly to the black
     * resource id are not equal, even though getColorId returns the same value for both.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UacfTextStyle that = (UacfTextStyle) o;
        return colorId == that.colorId &&
                sizeInPixels == that.sizeInPixels &&
                Objects.equals(uacfFont, that.uacfFont);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uacfFont, colorId, sizeInPixels);
    }
}
