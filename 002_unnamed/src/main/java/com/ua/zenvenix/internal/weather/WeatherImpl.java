/*
 * Weather reading entity that Gson fills through field annotations and that crosses Android
 * component boundaries as a Parcelable. writeToParcel first lets BaseEntity write its own data,
 * then writes the measurements, location and condition. The Parcel constructor reads them back in
 * that same order after the super constructor, so any added field must go in the same position in
 * both. getRef derives a WeatherRef from the entity's "self" link.
 */
package com.ua.zenvenix.internal.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.BaseEntity;

import com.google.gson.annotations.SerializedName;
import unnamed.WeatherIcon;

/**
 * Weather reading whose JSON keys come from the SerializedName annotations; any measurement may be
 * null.
 */
public class WeatherImpl extends BaseEntity implements Weather {

    @SerializedName(value="temperature")
    Double temperature;

    @SerializedName(value="humidity")
    Double humidity;

    @SerializedName(value="wind_speed_avg")
    Double windSpeedAvg;

    @SerializedName(value="wind_speed_max")
    Double windSpeedMax;

    @SerializedName(value="wind_direction")
    Double windDirection;

    @SerializedName(value="location")
    WeatherLocation location;

    @SerializedName(value="condition")
    WeatherIcon condition;

    public WeatherImpl() {
        super();
    }

    public final Double getTemperature() {
        return temperature;
    }

    public final Double getWindDirection() {
        return windDirection;
    }

    public final Double getWindSpeedAvg() {
        return windSpeedAvg;
    }

    public final Double getWindSpeedMax() {
        return windSpeedMax;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final WeatherRef getRef() {
        // Without a "self" link the reading has no address, so null is returned instead of a ref.
        Link link = getLink("self");
        if (link == null) {
            return null;
        }
        return new WeatherRef(link.getHref());
    }

    public final WeatherIcon getCondition() {
        return condition;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // writeValue tags each Double with its type, so a null measurement survives the round trip
        // as null.
        dest.writeValue(temperature);
        dest.writeValue(humidity);
        dest.writeValue(windSpeedAvg);
        dest.writeValue(windSpeedMax);
        dest.writeValue(windDirection);
        dest.writeParcelable(location, flags);
        // The enum is stored as its ordinal, with -1 for a missing condition. For example, the
        // third constant is written as 2 and read back through values()[2], so both sides need the
        // same constant order.
        dest.writeInt(condition == null ? -1 : condition.ordinal());
    }

    public final Double getHumidity() {
        return humidity;
    }

    public final WeatherLocation getLocation() {
        return location;
    }

    public static final Parcelable.Creator<WeatherImpl> CREATOR = new Parcelable.Creator<WeatherImpl>() {
        public WeatherImpl createFromParcel (Parcel p) {
            return new WeatherImpl(p);
        }
        public WeatherImpl[] newArray (int size) {
            return new WeatherImpl[size];
        }
    };

    /**
     * Creates the entity from a Parcel object
     * @param parcel Object to read from
     */
    public WeatherImpl(Parcel parcel) {
        super(parcel);
        this.temperature = (Double) parcel.readValue(Double.class.getClassLoader());
        this.humidity = (Double) parcel.readValue(Double.class.getClassLoader());

        this.windSpeedAvg = (Double) parcel.readValue(Double.class.getClassLoader());
        this.windSpeedMax = (Double) parcel.readValue(Double.class.getClassLoader());
        this.windDirection = (Double) parcel.readValue(Double.class.getClassLoader());

        // Location is read with WeatherLocation's class loader so that the concrete Parcelable
        // class written by writeParcelable can be found.
        location = (WeatherLocation) parcel.readParcelable(WeatherLocation.class.getClassLoader());

        int ordinal = parcel.readInt();
        this.condition = ordinal == -1 ? null : WeatherIcon.values()[ordinal];
    }
}
