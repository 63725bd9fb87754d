/*
 * Points to the list of activity types by its href alone, with no id, and passes through Parcel as
 * that one string. Two refs are equal exactly when their hrefs are equal, and the hash follows the
 * href, so they can serve as map keys.
 */
package com.ua.zenvenix.activitytype;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

import unnamed.UrlTemplate;

public class ActivityTypeListRef implements EntityListRef<ActivityType> {

	private final String href;
	
	public ActivityTypeListRef(String href) {
		this.href = href;
	}
	
	/**
	 * The href is read from the builder once, at construction, so later changes to the builder do
	 * not affect this ref.
	 */
	public ActivityTypeListRef(ActivityTypeListUrl urlBuilder) {
		this.href=urlBuilder.getUrl();
	}
	
	private ActivityTypeListRef(Parcel in) {
		this.href = in.readString();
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
	public boolean equals(Object o) {
		if(this == o)
			return true;
		if(o == null || getClass() != o.getClass())
			return false;
		
		ActivityTypeListRef that = (ActivityTypeListRef)o;
		// href must not be null, here or in hashCode, because both call methods on it.
		return href.equals(that.href);
	}

	/**
	 * @return result will always be null. 
	 */
	@Override
	public String getId() {
		return null;
	}

	@Override
	public int hashCode() {
		return href.hashCode();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.href);
	}
	
	public static Parcelable.Creator<ActivityTypeListRef> CREATOR = new Creator<ActivityTypeListRef>() {

		@Override
		public ActivityTypeListRef createFromParcel(Parcel source) {
			return new ActivityTypeListRef(source);
		}

		@Override
		public ActivityTypeListRef[] newArray(int size) {
			return new ActivityTypeListRef[size];
		}
	};

	public static class ActivityTypeListUrl extends UrlTemplate {

		public ActivityTypeListUrl() {
			super("/v7.2/activity_type/");
		}
	}
}
