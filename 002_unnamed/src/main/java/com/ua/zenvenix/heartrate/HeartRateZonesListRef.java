package com.ua.zenvenix.heartrate;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

import unnamed.BindingFailures;
import unnamed.UrlTemplate;

/**
 * Represents a Heart Rate Zones Collection reference which aggregates a set of {@link com.ua.zenvenix.heartrate.HeartRateZones Heart Rate Zones}.
 *
 * You can use this object as a reference to retrieve more information about the
 * Heart Rate Zones collection.
 */
public class HeartRateZonesListRef implements EntityListRef<HeartRateZones>{
	private final String href;

	public HeartRateZonesListRef(String href) {
		this.href=href;
	}

	private HeartRateZonesListRef(HeartRateZonesRefBuilder builder) {
		this.href=builder.getUrl();
	}

	private HeartRateZonesListRef(Parcel in) {
		this.href=in.readString();
	}

    @Override
    public final String getId() {
        // A list reference has no id of its own, so this always returns null.
        return null;
    }

    @Override
	public final String getHref() {
		return href;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeString(href);
	}

	public static Parcelable.Creator<HeartRateZonesListRef> CREATOR = new Parcelable.Creator<HeartRateZonesListRef>() {
	    public HeartRateZonesListRef createFromParcel(Parcel in) {
			    return new HeartRateZonesListRef(in);
	    }

	    public HeartRateZonesListRef[] newArray(int size) {
	        return new HeartRateZonesListRef[size];
	    }
	};

	public static class HeartRateZonesRefBuilder extends UrlTemplate{
		/**
		 * Query parameter that build() requires.
		 */
		private static final String	USER_ID="user";

		public HeartRateZonesRefBuilder() {
			super("/v7.2/heart_rate_zones/");
		}

		/**
		 * Returns null after reporting a failure when no "user" parameter was set. The href is the
		 * builder's path only.
		 */
		public final HeartRateZonesListRef build() {
			if(getParam(USER_ID)!=null){
				return new HeartRateZonesListRef(this);
			}
			else {
				// Whatever fail does, build() still returns null on this branch.
				BindingFailures.fail("User or User ID must be supplied.");
				return null;
			}
		}
	}

}
