/*
 * Parcelable value object that holds two optional strings for an email verification screen: the
 * launching screen name and a body title. Instances come either from the builder or from a Parcel.
 * writeToParcel() and the private Parcel constructor must keep the same field order,
 * launchingScreenName then bodyTitle, or the two values swap when the object is restored.
 * equals(), hashCode() and toString() all cover both fields and accept nulls.
 */
package io.uacf.thumbprint.ui.config.screen;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class UacfEmailVerificationConfig implements Parcelable {
    /**
     * Android rebuilds instances through CREATOR. It calls the public Parcel constructor with an
     * extra 0, which that constructor ignores.
     */
    public static final Creator<UacfEmailVerificationConfig> CREATOR = new Creator<UacfEmailVerificationConfig>() {
        @Override
        public final UacfEmailVerificationConfig[] newArray(int i) {
            return new UacfEmailVerificationConfig[i];
        }

        @Override
        public final UacfEmailVerificationConfig createFromParcel(Parcel parcel) {
            return new UacfEmailVerificationConfig(parcel, 0);
        }
    };
    private String bodyTitle;
    private String launchingScreenName;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The int parameter is unused; the call only forwards to the private builder-based
     * constructor.
     */
    public UacfEmailVerificationConfig(UacfEmailVerificationConfigBuilder uacfEmailVerificationConfigBuilder, int i) {
        this(uacfEmailVerificationConfigBuilder);
    }

    public UacfEmailVerificationConfig(Parcel parcel, int i) {
        this(parcel);
    }

    /**
     * Reads in the order writeToParcel() writes: launching screen name first, then body title.
     */
    private UacfEmailVerificationConfig(Parcel parcel) {
        this.launchingScreenName = parcel.readString();
        this.bodyTitle = parcel.readString();
    }

    /**
     * Copies the builder's current values, so changing the builder later does not affect this
     * config.
     */
    private UacfEmailVerificationConfig(UacfEmailVerificationConfigBuilder uacfEmailVerificationConfigBuilder) {
        this.launchingScreenName = UacfEmailVerificationConfigBuilder.getLaunchingScreenName(uacfEmailVerificationConfigBuilder);
        this.bodyTitle = UacfEmailVerificationConfigBuilder.getBodyTitle(uacfEmailVerificationConfigBuilder);
    }

    public final String getLaunchingScreenName() {
        return this.launchingScreenName;
    }

    public final String getBodyTitle() {
        return this.bodyTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UacfEmailVerificationConfig.class != obj.getClass()) {
            return false;
        }
        UacfEmailVerificationConfig uacfEmailVerificationConfig = (UacfEmailVerificationConfig) obj;
        // Objects.equals treats two nulls as equal, so two configs with both fields unset compare
        // equal.
        if (!Objects.equals(this.launchingScreenName, uacfEmailVerificationConfig.launchingScreenName) || !Objects.equals(this.bodyTitle, uacfEmailVerificationConfig.bodyTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals() checks, so equal configs get the same hash
        // code.
        return Objects.hash(new Object[]{this.launchingScreenName, this.bodyTitle});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UacfEmailVerificationConfig{");
        sb.append("launchingScreenName='");
        sb.append(this.launchingScreenName);
        sb.append('\'');
        sb.append(", bodyTitle='");
        sb.append(this.bodyTitle);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.launchingScreenName);
        parcel.writeString(this.bodyTitle);
    }

    /**
     * Mutable holder whose values the config's constructor reads through the static getters below.
     */
    public static final class UacfEmailVerificationConfigBuilder {
        private String bodyTitle;
        private String launchingScreenName;

        public static String getBodyTitle(UacfEmailVerificationConfigBuilder builder) {
            return builder.bodyTitle;
        }

        public static String getLaunchingScreenName(UacfEmailVerificationConfigBuilder builder) {
            return builder.launchingScreenName;
        }

        public final void setLaunchingScreenName(String str) {
            this.launchingScreenName = str;
        }
    }
}
