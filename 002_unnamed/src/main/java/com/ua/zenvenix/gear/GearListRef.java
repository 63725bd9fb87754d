/*
 * A parcelable reference to a gear list that holds only an href string. The reference can be made
 * from a ready URL, rebuilt from a Parcel, or assembled by the Builder. The Builder starts from
 * the base path "/v7.2/gear/" and adds zero-padded color code and style number parameters through
 * UrlTemplate. Its build step refuses to make a reference unless enough criteria are set; in that
 * case it logs an error and returns null.
 */
package com.ua.zenvenix.gear;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

import java.util.Locale;

import unnamed.UrlTemplate;
import unnamed.BindingFailures;

/**
 * Reference to a {@link GearList}
 */
public class GearListRef implements EntityListRef<Gear> {

    // Params names
    public static final String GEAR_COLOR_CODE_PARAM_NAME = "color_code";
    public static final String GEAR_STYLE_NUMBER_PARAM_NAME = "style_number";

    // Number patterns
    public static final String GEAR_COLOR_CODE_FORMAT = "%03d";
    public static final String GEAR_STYLE_NUMBER_FORMAT = "%07d";

    private String href;

    public GearListRef(final String href) {
        this.href = href;
    }

    // /////////
    // EntityRef
    // /////////

    @Override
    public final String getId() {
        // A list reference points at no single entity, so there is no id to return.
        return null;
    }

    @Override
    public final String getHref() {
        return href;
    }

    // /////////
    // Parcelable
    // /////////

    private GearListRef(Parcel in) {
        // Reads back the single string that writeToParcel writes; the two must stay in the same
        // order.
        href = in.readString();
    }

    public static final Parcelable.Creator<GearListRef> CREATOR = new Parcelable.Creator<GearListRef>() {
        @Override
        public GearListRef createFromParcel(Parcel in) {
            return new GearListRef(in);
        }

        @Override
        public GearListRef[] newArray(int size) {
            return new GearListRef[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(href);
    }

    // /////////
    // Builder
    // /////////
    public static Builder getBuilder() {
        return new Builder();
    }

    public static class Builder extends UrlTemplate {

        /**
         * Each field stays null until set, and build tests them for null to decide whether the
         * criteria suffice.
         */
        String styleNumber;
        String colorCode;
        String brand;
        String recommendSku;

        private Builder() {
            // Every gear list href starts from this base path, with parameters appended by
            // UrlTemplate.
            super("/v7.2/gear/");
        }

        /**
         * Set color code of gear.
         */
        public final void setColorCode(int colorCode) {
            // Locale.US keeps the digits ASCII. For example, 7 becomes "007", while 1234 stays
            // "1234", since %03d pads but never truncates.
            this.colorCode = String.format(Locale.US, GEAR_COLOR_CODE_FORMAT, colorCode);
            addParam(GEAR_COLOR_CODE_PARAM_NAME, this.colorCode);
        }

        /**
         * Sets a style number of gear.
         */
        public final void setStyleNumber(int styleNumber) {
            // Pads to seven digits, e.g. 4321 becomes "0004321".
            this.styleNumber = String.format(Locale.US, GEAR_STYLE_NUMBER_FORMAT, styleNumber);
            addParam(GEAR_STYLE_NUMBER_PARAM_NAME, this.styleNumber);
        }

        public final GearListRef build() {
            // Passes when recommendSku or brand is set, or when both styleNumber and colorCode
            // are. For example, calling only setStyleNumber(12) leaves colorCode null, so the
            // check fails.
            if (recommendSku == null && brand == null && (styleNumber == null || colorCode == null)) {
                BindingFailures.logError("A gear list needs a recommended SKU, a brand, or a style number and a color code");
                // Callers must handle this null result.
                return null;
            }

            return new GearListRef(this);
        }
    }

    private GearListRef(Builder b) {
        // The href is whatever URL UrlTemplate has assembled from the base path and the parameters
        // added so far.
        href = b.getUrl();
    }
}
