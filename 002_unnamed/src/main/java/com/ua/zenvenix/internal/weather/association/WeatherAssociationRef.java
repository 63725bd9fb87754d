/*
 * Reference to a weather association identified by a URI; storage and parcelling are handled by
 * LinkEntityRef, and CREATOR lets Android rebuild one from a Parcel.
 */
package com.ua.zenvenix.internal.weather.association;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.LinkEntityRef;

public class WeatherAssociationRef extends LinkEntityRef<WeatherAssociation> implements EntityRef<WeatherAssociation> {

    public WeatherAssociationRef(String uri) {
        super(uri);
    }

    /**
     * Private, so parcel reads go only through CREATOR.
     */
    private WeatherAssociationRef(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<WeatherAssociationRef> CREATOR = new Parcelable.Creator<WeatherAssociationRef>() {
        @Override
        public WeatherAssociationRef createFromParcel(Parcel in) {
            return new WeatherAssociationRef(in);
        }

        @Override
        public WeatherAssociationRef[] newArray(int size) {
            return new WeatherAssociationRef[size];
        }
    };

}
