/*
 * Packs the app bar, status bar, background and per-key text styles, plus orientation and theme
 * ints, into one Parcelable value that is built through the nested Builder. merge layers another
 * provider over this one and returns a new provider without assigning to either input's fields.
 * Where both sides have a sub-style it is combined with that sub-style's own merge, and otherwise
 * whichever side is non-null is taken. writeToParcel and the Parcel constructor must keep the same
 * field order, because the stream carries no field names. The static defaultStyleProvider is
 * filled from DefaultStyles when the class is initialised.
 */
package io.uacf.thumbprint.ui.config.ui;

import android.content.pm.ActivityInfo;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.DefaultStyles;

public final class UacfStyleProvider implements Parcelable {

    /**
     * Used by the framework when unparcelling; it delegates to the private Parcel constructor.
     */
    public static final Creator<UacfStyleProvider> CREATOR = new Creator<UacfStyleProvider>() {
        @Override
        public UacfStyleProvider createFromParcel(Parcel in) {
            return new UacfStyleProvider(in);
        }

        @Override
        public UacfStyleProvider[] newArray(int size) {
            return new UacfStyleProvider[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them: app bar, status bar, text-style
     * count and pairs, background, orientation, theme.
     */
    private UacfStyleProvider(Parcel in) {
        appBarStyle = (UacfAppBarStyle) in.readParcelable(UacfAppBarStyle.class.getClassLoader());
        statusBarStyle = (UacfStatusBarStyle) in.readParcelable(UacfStatusBarStyle.class.getClassLoader());

        int size = in.readInt();
        // A count of zero leaves textStyles null, so a provider written with an empty or null map
        // reads back with null, and getTextStyle then returns null for every key.
        if (size > 0) {
            textStyles = new HashMap<>();
        }

        // Each entry is a serialized enum key followed by its parcelled style, matching the pairs
        // written in writeToParcel.
        for (int i = 0; i < size; i++) {
            UacfTextStyle.TextStyleKey textStyleKey = (UacfTextStyle.TextStyleKey) in.readSerializable();
            UacfTextStyle uacfTextStyle = in.readParcelable(UacfTextStyle.class.getClassLoader());
            textStyles.put(textStyleKey, uacfTextStyle);
        }

        backgroundStyle = in.readParcelable(UacfBackgroundStyle.class.getClassLoader());
        orientationMode = in.readInt();
        theme = in.readInt();
    }

    private UacfAppBarStyle appBarStyle;
    private UacfStatusBarStyle statusBarStyle;
    private UacfBackgroundStyle backgroundStyle;
    private Map<UacfTextStyle.TextStyleKey, UacfTextStyle> textStyles;
    private int orientationMode;
    private int theme;

    // ----------------------------------------------------------------------------------------
    // Static / Fields
    // ----------------------------------------------------------------------------------------
    static {
        // Runs when the class is initialised, so the default is assigned before any other code in
        // this class reads it.
        defaultStyleProvider = DefaultStyles.DEFAULT_UACF_STYLE_PROVIDER;
    }

    /**
     * Public and non-final, so any caller can replace the default at runtime.
     */
    public static UacfStyleProvider defaultStyleProvider;

    /**
     * The builder's map is shared, not copied, so calling putTextStyle on the same Builder after
     * build() also changes providers already built from it.
     */
    private UacfStyleProvider(Builder builder) {
        appBarStyle = builder.appBarStyle;
        statusBarStyle = builder.statusBarStyle;
        textStyles = builder.textStyles;
        backgroundStyle = builder.backgroundStyle;
        orientationMode = builder.orientationMode;
        theme = builder.theme;
    }

    /**
     * Values from styleProvider take priority over this provider's. With a null argument every
     * branch falls through to this provider's own values, so the result is a rebuilt copy of this.
     */
    public UacfStyleProvider merge(UacfStyleProvider styleProvider) {
        Builder builder = new Builder();

        // When both sides have an app bar style, UacfAppBarStyle.merge combines them; otherwise
        // the argument's style is used if present, else this one's, which may be null.
        if (appBarStyle != null && styleProvider != null && styleProvider.appBarStyle != null) {
            builder.setAppBarStyle(appBarStyle.merge(styleProvider.appBarStyle));
        } else {
            if (styleProvider != null && styleProvider.appBarStyle != null) {
                builder.setAppBarStyle(styleProvider.appBarStyle);
            } else {
                builder.setAppBarStyle(appBarStyle);
            }
        }

        // Same precedence as the app bar: merge when both exist, otherwise the argument's style,
        // then this one's.
        if (statusBarStyle != null && styleProvider != null && styleProvider.statusBarStyle != null) {
            builder.setStatusBarStyle(statusBarStyle.merge(styleProvider.statusBarStyle));
        } else {
            if (styleProvider != null && styleProvider.statusBarStyle != null) {
                builder.setStatusBarStyle(styleProvider.statusBarStyle);
            } else {
                builder.setStatusBarStyle(statusBarStyle);
            }
        }

        // The background is not combined with this provider's: the new one is built from the
        // argument alone, using its drawable id when positive and its color id otherwise. For
        // example, drawable 0 and color 7 give a background with only color 7 set.
        if (backgroundStyle != null && styleProvider != null && styleProvider.backgroundStyle != null) {
            UacfBackgroundStyle newBackground;

            UacfBackgroundStyle.UacfBackgroundStyleBuilder uacfBackgroundStyleBuilder = new UacfBackgroundStyle.UacfBackgroundStyleBuilder();
            if (styleProvider.backgroundStyle.backgroundDrawableId > 0) {
                uacfBackgroundStyleBuilder.setBackgroundDrawableId(styleProvider.backgroundStyle.backgroundDrawableId);
            } else {
                uacfBackgroundStyleBuilder.setBackgroundColorId(styleProvider.backgroundStyle.backgroundColorId);
            }

            newBackground = new UacfBackgroundStyle(uacfBackgroundStyleBuilder);
            builder.setBackgroundStyle(newBackground);
        } else {
            // With no background on one side, the other side's instance is reused as is.
            if (styleProvider != null && styleProvider.backgroundStyle != null) {
                builder.setBackgroundStyle(styleProvider.backgroundStyle);
            } else {
                builder.setBackgroundStyle(backgroundStyle);
            }
        }

        // Keys present in this provider are merged, and keys that exist only in styleProvider
        // are copied as they are. A key missing from styleProvider is passed as
        // merge(null), which keeps this provider's fields.
        if (textStyles != null && styleProvider != null && styleProvider.textStyles != null) {
            for (UacfTextStyle.TextStyleKey key : textStyles.keySet()) {
                builder.putTextStyle(key, getTextStyle(key).merge(styleProvider.getTextStyle(key)));
            }
            for (Map.Entry<UacfTextStyle.TextStyleKey, UacfTextStyle> entry : styleProvider.textStyles.entrySet()) {
                if (!textStyles.containsKey(entry.getKey())) {
                    builder.putTextStyle(entry.getKey(), entry.getValue());
                }
            }
        } else {
            if (styleProvider != null && styleProvider.textStyles != null) {
                for (Map.Entry<UacfTextStyle.TextStyleKey, UacfTextStyle> entry : styleProvider.textStyles.entrySet()) {
                    builder.putTextStyle(entry.getKey(), entry.getValue());
                }
            } else if (textStyles != null) {
                for (Map.Entry<UacfTextStyle.TextStyleKey, UacfTextStyle> entry : textStyles.entrySet()) {
                    builder.putTextStyle(entry.getKey(), entry.getValue());
                }
            }
        }

        // A non-null argument supplies both values even when they are 0 or
        // SCREEN_ORIENTATION_UNSPECIFIED, so an argument built without setTheme resets the theme
        // to 0.
        if (styleProvider != null) {
            builder.setOrientationMode(styleProvider.orientationMode);
            builder.setTheme(styleProvider.theme);
        } else {
            builder.setOrientationMode(orientationMode);
            builder.setTheme(theme);
        }
        return builder.build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the wire format read by the Parcel constructor; a field added here must
     * be read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appBarStyle, flags);
        dest.writeParcelable(statusBarStyle, flags);
        if (textStyles != null) {
            dest.writeInt(textStyles.size());
            for (UacfTextStyle.TextStyleKey textStyleKey : textStyles.keySet()) {
                dest.writeSerializable(textStyleKey);
                dest.writeParcelable(textStyles.get(textStyleKey), flags);
            }
        } else {
            dest.writeInt(0); // size is 0
        }
        dest.writeParcelable(backgroundStyle, flags);
        dest.writeInt(orientationMode);
        dest.writeInt(theme);
    }

    /**
     * Mutable collector for the provider's fields; the setters return void, so calls cannot be
     * chained.
     */
    public static final class Builder {
        private UacfAppBarStyle appBarStyle;
        private UacfStatusBarStyle statusBarStyle;
        private UacfBackgroundStyle backgroundStyle;
        private Map<UacfTextStyle.TextStyleKey, UacfTextStyle> textStyles;
        /**
         * Starts at SCREEN_ORIENTATION_UNSPECIFIED (-1) rather than the int default 0, which is
         * SCREEN_ORIENTATION_LANDSCAPE.
         */
        private int orientationMode = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        private int theme;

        public void setAppBarStyle(UacfAppBarStyle appBarStyle) {
            this.appBarStyle = appBarStyle;
        }

        public void setStatusBarStyle(UacfStatusBarStyle statusBarStyle) {
            this.statusBarStyle = statusBarStyle;
        }

        /**
         * The map is created lazily, so a Builder that never receives a text style yields a
         * provider whose textStyles is null; a repeated key overwrites the earlier style.
         */
        public void putTextStyle(UacfTextStyle.TextStyleKey key, UacfTextStyle textStyle) {
            if (textStyles == null) {
                textStyles = new HashMap<>();
            }
            this.textStyles.put(key, textStyle);
        }

        public void setBackgroundStyle(UacfBackgroundStyle backgroundStyle) {
            this.backgroundStyle = backgroundStyle;
        }

        public void setOrientationMode(int orientationMode) {
            this.orientationMode = orientationMode;
        }

        public UacfStyleProvider build() {
            return new UacfStyleProvider(this);
        }

        public void setTheme(int theme) {
            this.theme = theme;
        }
    }

    public UacfAppBarStyle getAppBarStyle() {
        return appBarStyle;
    }

    public UacfStatusBarStyle getStatusBarStyle() {
        return statusBarStyle;
    }

    /**
     * Returns null both when no map exists and when the key is absent.
     */
    public UacfTextStyle getTextStyle(UacfTextStyle.TextStyleKey key) {
        if (this.textStyles != null) {
            return this.textStyles.get(key);
        }

        return null;
    }

    public UacfBackgroundStyle getBackgroundStyle() {
        return backgroundStyle;
    }

    public int getOrientationMode() {
        return orientationMode;
    }

    public int getTheme() {
        return theme;
    }

    @Override
    public String toString() {
        return "UacfStyleProvider{" +
                "appBarStyle=" + appBarStyle +
                ", statusBarStyle=" + statusBarStyle +
                ", backgroundStyle=" + backgroundStyle +
                ", textStyles=" + textStyles +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UacfStyleProvider that = (UacfStyleProvider) o;
        // Equality uses the three sub-styles, the text-style map and theme, but not
        // orientationMode; comparing the boxed theme with that.theme compares the int values.
        return Objects.equals(appBarStyle, that.appBarStyle) &&
                Objects.equals(statusBarStyle, that.statusBarStyle) &&
                Objects.equals(backgroundStyle, that.backgroundStyle) && Objects.equals(textStyles, that.textStyles) && Integer.valueOf(theme).equals(that.theme);
    }

    /**
     * Hashes the same fields equals compares, so equal providers get equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(appBarStyle, statusBarStyle, backgroundStyle, textStyles, theme);
    }
}
