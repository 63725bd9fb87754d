package com.ua.zenvenix.place;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

import unnamed.UrlTemplate;

/**
 * Reference to a place list by href only; it has no id, so getId always returns null.
 */
public class PlaceListRef implements EntityListRef<Place> {

    public static class PlaceListUrl extends UrlTemplate {
        private static final String DISTANCE_KEY = "distance";
        private static final String LOCATION_COORDS_KEY = "location_coords";

        public PlaceListUrl() {
            // Base path for place list queries, on the same API version as the user links.
            super("/v7.2/place/");
        }
    }

    /**
     * A parcelable object that reconstitutes a place list reference.
     */
    public static Parcelable.Creator<PlaceListRef> CREATOR =
            new Parcelable.Creator<PlaceListRef>() {
                @Override
                public PlaceListRef createFromParcel(Parcel in) {
                    return new PlaceListRef(in);
                }

                @Override
                public PlaceListRef[] newArray(int size) {
                    return new PlaceListRef[size];
                }
            };

    /**
     * The resource location.
     */
    private final String href;

    /**
     * Creates a new place list reference.
     * <p>
     * The href string is the link to the list resource.
     * @param href the link to the list resource.
     */
    public PlaceListRef(String href) {
        // The href is stored exactly as given, with no checks.
        this.href = href;
    }

    private PlaceListRef(Parcel in) {
        // Reads exactly the one string that writeToParcel writes; keep the two in step if fields
        // are added.
        href = in.readString();
    }

    private PlaceListRef(PlaceListUrl placeListUrl) {
        this.href = placeListUrl.getUrl();
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getHref() {
        return href;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(href);
    }
}
