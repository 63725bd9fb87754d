/*
 * The class carries one string through a Parcel: writeToParcel writes it and CREATOR reads it
 * back. Callers outside build instances with Builder.
 */
package io.uacf.thumbprint.ui.config.screen;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Settings of the change-email screen: the name of the screen it was launched from, reported with
 * its screen-viewed event. Travels in the email flow's intent and fragment arguments.
 */
public final class UacfChangeEmailConfig implements Parcelable {
    /**
     * Reads the same single string that writeToParcel writes, so the two must change together.
     */
    public static final Creator<UacfChangeEmailConfig> CREATOR = new Creator<UacfChangeEmailConfig>() {
        @Override
        public final UacfChangeEmailConfig[] newArray(int i) {
            return new UacfChangeEmailConfig[i];
        }

        @Override
        public final UacfChangeEmailConfig createFromParcel(Parcel parcel) {
            return new UacfChangeEmailConfig(parcel.readString());
        }
    };
    private final String launchingScreenName;

    /**
     * Private, so instances come only from Builder or CREATOR.
     */
    private UacfChangeEmailConfig(String launchingScreenName) {
        this.launchingScreenName = launchingScreenName;
    }

    public final String getLaunchingScreenName() {
        return this.launchingScreenName;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.launchingScreenName);
    }

    public static final class Builder {
        private String launchingScreenName;

        public final void setLaunchingScreenName(String str) {
            this.launchingScreenName = str;
        }

        /**
         * If the name was never set, it is null; Parcel writes and reads a null string as null.
         */
        public final UacfChangeEmailConfig build() {
            return new UacfChangeEmailConfig(launchingScreenName);
        }
    }
}
