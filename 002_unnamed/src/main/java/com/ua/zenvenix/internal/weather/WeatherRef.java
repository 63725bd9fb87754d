/*
 * Reference to a Weather entity, identified by an href string. WeatherImpl.getRef builds it from
 * the self link, and LinkEntityRef's parcel handling carries it through parcels.
 */
package com.ua.zenvenix.internal.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.LinkEntityRef;

public class WeatherRef extends LinkEntityRef<Weather> implements EntityRef<Weather> {

    public WeatherRef(String href) {
        super(href);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Internal method used by Parcelable to quickly instantiate the object.
     * @param parcel Object to read from
     */
    private WeatherRef(Parcel parcel) {
        super(parcel);
    }

    /**
     * Android looks up this CREATOR field by name; createFromParcel uses the private constructor,
     * which hands the parcel to LinkEntityRef.
     */
    public static final Parcelable.Creator<WeatherRef> CREATOR = new Parcelable.Creator<WeatherRef>() {
        public WeatherRef createFromParcel (Parcel p) {
            return new WeatherRef(p);
        }

        public WeatherRef[] newArray (int size) {
            return new WeatherRef[size];
        }
    };

}
