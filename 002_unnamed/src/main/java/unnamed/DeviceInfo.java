/*
 * Serializable record of app and device details. The first constructor builds an instance from
 * decoded fields and a presence bitmask: it fails when required fields are absent and defaults the
 * optional ones. The second takes manufacturer, model and OS version from the running device's
 * Build values and sets the platform to android.
 */
package unnamed;

import android.os.Build;

@SerializableMarker
public final class DeviceInfo {
    public static final DeviceInfoCompanion Companion = new DeviceInfoCompanion();
    public final byte bitFlagsA;
    public final byte bitFlagsB;
    public final byte bitFlagsC;
    public final byte bitFlagsD;
    public final String brand;
    public final String appName;
    public final String appVersion;
    public final String extraInfo2;
    public final Extras extras;
    public final Float density;
    public final String extraInfo;
    public final String locale;
    public final String manufacturer;
    public final String model;
    public final String osVersion;
    public final String platform;
    public final int screenHeight;
    public final int screenWidth;

    public DeviceInfo(int i, String str, String str2, String str3, String str4, String str5, String str6, String str7, int i2, int i3, Float f, String str8, byte b, byte b2, byte b3, byte b4, Extras extras, String str9, String str10) {
        // 495 is bits 0 to 3 and 5 to 8 (1+2+4+8+32+64+128+256), and all of them must be set. That
        // makes app name, app version, manufacturer, model, platform, OS version and both screen
        // sizes required. For example, a mask of 479 lacks only bit 4, so it passes and brand is
        // left null.
        if (495 != (i & 495)) {
            SerializationUtils.throwMissingFields(i, 495, DeviceInfoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.appName = str;
        this.appVersion = str2;
        this.manufacturer = str3;
        this.model = str4;
        // Bit 4 and bits 9 to 17 mark optional fields. A clear bit gives null for object fields
        // and 0 for the byte flags.
        if ((i & 16) == 0) {
            this.brand = null;
        } else {
            this.brand = str5;
        }
        this.platform = str6;
        this.osVersion = str7;
        this.screenWidth = i2;
        this.screenHeight = i3;
        if ((i & 512) == 0) {
            this.density = null;
        } else {
            this.density = f;
        }
        if ((i & 1024) == 0) {
            this.locale = null;
        } else {
            this.locale = str8;
        }
        if ((i & 2048) == 0) {
            this.bitFlagsA = 0;
        } else {
            this.bitFlagsA = b;
        }
        if ((i & 4096) == 0) {
            this.bitFlagsB = 0;
        } else {
            this.bitFlagsB = b2;
        }
        if ((i & 8192) == 0) {
            this.bitFlagsC = 0;
        } else {
            this.bitFlagsC = b3;
        }
        if ((i & 16384) == 0) {
            this.bitFlagsD = 0;
        } else {
            this.bitFlagsD = b4;
        }
        if ((32768 & i) == 0) {
            this.extras = null;
        } else {
            this.extras = extras;
        }
        if ((65536 & i) == 0) {
            this.extraInfo = null;
        } else {
            this.extraInfo = str9;
        }
        if ((i & 131072) == 0) {
            this.extraInfo2 = null;
        } else {
            this.extraInfo2 = str10;
        }
    }

    public DeviceInfo(String str, String str2, int i, int i2, Float f, String str3, byte b, byte b2) {
        String str4 = Build.MANUFACTURER;
        String str5 = Build.MODEL;
        String str6 = Build.VERSION.RELEASE;
        // The three Build strings are checked for null before they are stored.
        StringUtils.checkNotNull(str4, str5, str6);
        this.appName = str;
        this.appVersion = str2;
        this.manufacturer = str4;
        this.model = str5;
        this.brand = null;
        this.platform = "android";
        this.osVersion = str6;
        this.screenWidth = i;
        this.screenHeight = i2;
        this.density = f;
        this.locale = str3;
        // bitFlagsA is fixed at 1 and bitFlagsC at 0, while the other two flags come from the
        // arguments; brand and the extras fields start as null.
        this.bitFlagsA = 1;
        this.bitFlagsB = b;
        this.bitFlagsC = 0;
        this.bitFlagsD = b2;
        this.extras = null;
        this.extraInfo = null;
        this.extraInfo2 = null;
    }
}
