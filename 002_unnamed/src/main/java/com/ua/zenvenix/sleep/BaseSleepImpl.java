/*
 * Holds the state shared by sleep entities: time range, time zones, an optional time series of
 * state events, external id and creation and update dates, plus nested parcelable types for
 * aggregate details and events. Gson fills the annotated fields by their JSON names. The builder
 * constructor copies a SleepBuilderImpl, works out hasTimeSeries and adds a data_source link. The
 * Parcel constructor and writeToParcel move the same fields in one fixed order, and subclasses
 * extend that order by calling super first and then appending their own fields.
 */
package com.ua.zenvenix.sleep;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.actigraphy.datasource.DataSource;
import com.ua.zenvenix.actigraphy.datasource.DataSourceImpl;
import com.ua.zenvenix.alldayactivitytimeseries.TimeZones;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;

import java.util.ArrayList;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public abstract class BaseSleepImpl extends BaseEntity implements Sleep
{
	/**
	 * Each SerializedName gives the JSON key that Gson reads into or writes from the field below
	 * it.
	 */
	@SerializedName("has_time_series")
	Boolean hasTimeSeries;

	@SerializedName("time_series")
	TimeSeries timeSeries;

	@SerializedName("external_id")
	String externalId;

	@SerializedName("start_datetime_utc")
	Date startDateTime;

	@SerializedName("end_datetime_utc")
	Date endDateTime;

	@SerializedName("timezones")
	TimeZones timeZones;

	@SerializedName("created_datetime")
	Date createdDateTime;

	@SerializedName("updated_datetime")
	Date updatedDateTime;

    /**
     * Link key under which the builder constructor stores the data source reference.
     */
    private static final String DATA_SOURCE_KEY = "data_source";

    /**
     * This field is transient and therefore not serialized by GSON.
     */
	transient EntityRef<DataSource> dataSourceRef;

    public BaseSleepImpl() {}

	/**
	 * Copies the builder's fields by reference, so the builder's Date, TimeZones and TimeSeries
	 * objects are shared with this entity rather than copied.
	 */
	public BaseSleepImpl(SleepBuilderImpl b) {
		this.externalId = b.externalId;
		this.startDateTime = b.startDateTime;
		this.endDateTime = b.endDateTime;
		this.timeZones = b.timeZones;
		this.timeSeries = b.timeSeries;

		// hasTimeSeries is true only for a non-null series with at least one event; for example, a
		// series with 0 events gives false, and one with 3 events gives true.
		this.hasTimeSeries = false;
		if (timeSeries != null && timeSeries.events.size() > 0)
            hasTimeSeries = true;

		if (b.dataSource != null && b.dataSource != null) {
			// The cast throws ClassCastException if the builder holds a DataSource that is not a
			// DataSourceImpl.
			DataSourceImpl datasource = (DataSourceImpl) b.dataSource;

			// The link is added only when the data source already has a reference; Link takes href
			// first and id second here.
			if (datasource.getRef() != null)
				setLink(DATA_SOURCE_KEY, new Link(datasource.getRef().getHref(), datasource.getRef().getId()));
		}
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, after the base entity's own
	 * data; any reorder on one side corrupts every later field.
	 */
	public BaseSleepImpl(Parcel in)
    {
		super(in);
		// readValue keeps a null Boolean, which a primitive read could not do.
		this.hasTimeSeries = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.timeSeries = in.readParcelable(TimeSeries.class.getClassLoader());
		this.externalId = in.readString();
		long tmpStartDateTime = in.readLong();
		// -1 stands for a null Date, so a Date whose time is exactly -1 ms also reads back as
		// null.
		this.startDateTime = tmpStartDateTime == -1 ? null : new Date(tmpStartDateTime);
		long tmpEndDateTime = in.readLong();
		this.endDateTime = tmpEndDateTime == -1 ? null : new Date(tmpEndDateTime);
		this.timeZones = in.readParcelable(TimeZones.class.getClassLoader());
		long tmpCreatedDateTime = in.readLong();
		this.createdDateTime = tmpCreatedDateTime == -1 ? null : new Date(tmpCreatedDateTime);
		long tmpUpdatedDateTime = in.readLong();
		this.updatedDateTime = tmpUpdatedDateTime == -1 ? null : new Date(tmpUpdatedDateTime);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public EntityRef getRef() {
		Link link = getLink("self");
		if (link == null)
            return null;

		return new SleepRef(link.getId(), link.getHref());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.hasTimeSeries);
		dest.writeParcelable(this.timeSeries, 0);
		dest.writeString(this.externalId);
		// Dates go out as epoch milliseconds, with -1 written for null to match the reading side.
		dest.writeLong(this.startDateTime != null ? this.startDateTime.getTime() : -1);
		dest.writeLong(this.endDateTime != null ? this.endDateTime.getTime() : -1);
		dest.writeParcelable(this.timeZones, 0);
		dest.writeLong(this.createdDateTime != null ? this.createdDateTime.getTime() : -1);
		dest.writeLong(this.updatedDateTime != null ? this.updatedDateTime.getTime() : -1);
	}

	/**
	 * Groups the five per-category Detail values. The Parcel order is timeToSleep, lightSleep,
	 * deepSleep, timesAwakened, awake, which differs from the declaration order but is the same
	 * for reading and writing.
	 */
	public static class AggregateDetails implements Parcelable {

		@SerializedName("awake")
		Detail awake;

		@SerializedName("deep_sleep")
		Detail deepSleep;

		@SerializedName("light_sleep")
		Detail lightSleep;

		@SerializedName("time_to_sleep")
		Detail timeToSleep;

		@SerializedName("times_awakened")
		Detail timesAwakened;

		/**
		 * Every Detail starts as a fresh object with sum 0, so a default-built instance has no
		 * null categories.
		 */
		public AggregateDetails() {
			this.timesAwakened = new Detail();
			this.awake = new Detail();
			this.deepSleep = new Detail();
			this.lightSleep = new Detail();
			this.timeToSleep = new Detail();
		}

		private AggregateDetails(Parcel in) {
			this.timeToSleep = in.readParcelable(Detail.class.getClassLoader());
			this.lightSleep = in.readParcelable(Detail.class.getClassLoader());
			this.deepSleep = in.readParcelable(Detail.class.getClassLoader());
			this.timesAwakened = in.readParcelable(Detail.class.getClassLoader());
			this.awake = in.readParcelable(Detail.class.getClassLoader());
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeParcelable(this.timeToSleep, 0);
			dest.writeParcelable(this.lightSleep, 0);
			dest.writeParcelable(this.deepSleep, 0);
			dest.writeParcelable(this.timesAwakened, 0);
			dest.writeParcelable(this.awake, 0);
		}

		public static final Creator<AggregateDetails> CREATOR = new Creator<AggregateDetails>() {
			@Override
			public AggregateDetails createFromParcel(Parcel in) {
				return new AggregateDetails(in);
			}

			@Override
			public AggregateDetails[] newArray(int size) {
				return new AggregateDetails[size];
			}
		};
	}

	/**
	 * Wraps a single integer sum, which is parcelled as one int.
	 */
	public static class Detail implements Parcelable {

		@SerializedName("sum")
		int sum;

		public Detail() {
		}

		private Detail(Parcel in) {
			this.sum = in.readInt();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.sum);
		}

		public static final Creator<Detail> CREATOR = new Creator<Detail>() {
			@Override
			public Detail createFromParcel(Parcel in) {
				return new Detail(in);
			}

			@Override
			public Detail[] newArray(int size) {
				return new Detail[size];
			}
		};
	}

	/**
	 * Carries the list of sleep state events. The base constructor checks its size to set
	 * hasTimeSeries.
	 */
	public static class TimeSeries implements Parcelable {

		final ArrayList<SleepStateEntry> events;

		public TimeSeries() {
			this.events = new ArrayList<SleepStateEntry>();
		}

		private TimeSeries(Parcel in) {
			// The list is rebuilt from the Parcel with the SleepStateEntry class loader so its
			// elements can be unparcelled.
			this.events = in.readArrayList(SleepStateEntry.class.getClassLoader());
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeList(this.events);
		}

		public static final Creator<TimeSeries> CREATOR = new Creator<TimeSeries>() {
			@Override
			public TimeSeries createFromParcel(Parcel in) {
				return new TimeSeries(in);
			}

			@Override
			public TimeSeries[] newArray(int size) {
				return new TimeSeries[size];
			}
		};
	}

}
