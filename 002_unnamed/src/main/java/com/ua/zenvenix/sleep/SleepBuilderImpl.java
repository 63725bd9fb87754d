/*
 * Collects the values used to create a sleep entity for posting. BaseSleepImpl's builder
 * constructor reads the id, dates, time zones, time series and data source, and SleepPostImpl adds
 * the aggregates. The builder is Parcelable, so it can pass between Android components, with
 * reading and writing kept in one field order.
 */
package com.ua.zenvenix.sleep;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.actigraphy.datasource.DataSource;
import com.ua.zenvenix.alldayactivitytimeseries.TimeZones;

import java.util.Date;

public class SleepBuilderImpl implements Parcelable {
	String externalId;
	Date startDateTime;
	Date endDateTime;
	TimeZones timeZones;
	BaseSleepImpl.TimeSeries timeSeries;
	SleepPostImpl.PostAggregates aggregates;
	DataSource dataSource;
	/**
	 * These per-category counts start at -1 until set.
	 */
	int timeAwakeSeconds = -1;
	int lightSleepSeconds = -1;
	int deepSleepSeconds = -1;
	int timesAwakened = -1;
	int timeToSleepSeconds = -1;

	public SleepBuilderImpl() {
	}

	/**
	 * Must read fields in the same order writeToParcel writes them; each int after dataSource
	 * depends on every earlier field having been consumed.
	 */
	private SleepBuilderImpl(Parcel in) {
		this.externalId = in.readString();
		// Dates go through readValue and writeValue, so a null date survives the round trip.
		this.startDateTime = (Date) in.readValue(Date.class.getClassLoader());
		this.endDateTime = (Date) in.readValue(Date.class.getClassLoader());
		this.timeZones = in.readParcelable(TimeZones.class.getClassLoader());
		this.timeSeries = in.readParcelable(BaseSleepImpl.TimeSeries.class.getClassLoader());
		this.aggregates = in.readParcelable(SleepImpl.Aggregates.class.getClassLoader());
		// The dataSource field goes through readValue and writeValue, so null is kept.
		this.dataSource = (DataSource) in.readValue(DataSource.class.getClassLoader());
		this.timeAwakeSeconds = in.readInt();
		this.lightSleepSeconds = in.readInt();
		this.deepSleepSeconds = in.readInt();
		this.timesAwakened = in.readInt();
		this.timeToSleepSeconds = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.externalId);
		dest.writeValue(this.startDateTime);
		dest.writeValue(this.endDateTime);
		dest.writeParcelable(this.timeZones, 0);
		dest.writeParcelable(this.timeSeries, 0);
		dest.writeParcelable(this.aggregates, 0);
		dest.writeValue(this.dataSource);
		dest.writeInt(this.timeAwakeSeconds);
		dest.writeInt(this.lightSleepSeconds);
		dest.writeInt(this.deepSleepSeconds);
		dest.writeInt(this.timesAwakened);
		dest.writeInt(this.timeToSleepSeconds);
	}

	public static final Creator<SleepBuilderImpl> CREATOR = new Creator<SleepBuilderImpl>() {
		public SleepBuilderImpl createFromParcel(Parcel in) {
			return new SleepBuilderImpl(in);
		}

		public SleepBuilderImpl[] newArray(int size) {
			return new SleepBuilderImpl[size];
		}
	};
}
