/*
 * The sleep entity built for posting. It is created from a SleepBuilderImpl and carries flat
 * aggregate totals under the JSON key "aggregates". The base constructor handles shared fields and
 * the data source link, and this class adds the aggregates. Parcelling writes base fields first,
 * then the aggregates.
 */
package com.ua.zenvenix.sleep;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SleepPostImpl extends BaseSleepImpl {
	@SerializedName("aggregates")
	PostAggregates postAggregates;

	/**
	 * super runs first so shared fields and the data_source link are set before the aggregates are
	 * taken.
	 */
	public SleepPostImpl(SleepBuilderImpl b) {
		super(b);
		// The builder's aggregates object is assigned directly, not copied, so later changes to it
		// through the builder show here too.
		this.postAggregates = b.aggregates;
	}

	public SleepPostImpl() {
	}

	/**
	 * Reads the aggregates only after the base constructor has consumed the shared fields,
	 * mirroring writeToParcel.
	 */
	public SleepPostImpl(Parcel in) {
		super(in);
		this.postAggregates = in.readParcelable(PostAggregates.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.postAggregates, 0);
	}

	public static final Creator<SleepPostImpl> CREATOR = new Creator<SleepPostImpl>() {
		public SleepPostImpl createFromParcel(Parcel in) {
			return new SleepPostImpl(in);
		}

		public SleepPostImpl[] newArray(int size) {
			return new SleepPostImpl[size];
		}
	};

	/**
	 * Flat integer totals named by their JSON keys. The Parcel order starts with timesAwakened and
	 * timeToSleep, which differs from the declaration order; reading and writing must keep the
	 * same sequence.
	 */
	public static class PostAggregates implements Parcelable {
        @SerializedName("total_time_awake")
        int totalTimeAwake;

        @SerializedName("total_light_sleep")
        int totalLightSleep;

        @SerializedName("total_deep_sleep")
        int totalDeepSleep;

        @SerializedName("time_to_sleep")
        int timeToSleep;

        @SerializedName("times_awakened")
        int timesAwakened;

        @SerializedName("total_sleep")
        int totalSleep;

        public PostAggregates() {
		}

		/**
		 * Six ints are read back in the order writeToParcel wrote them; swapping any two would
		 * silently exchange their values.
		 */
		private PostAggregates(Parcel in) {
            this.timesAwakened = in.readInt();
            this.timeToSleep = in.readInt();
            this.totalTimeAwake = in.readInt();
            this.totalDeepSleep = in.readInt();
            this.totalLightSleep = in.readInt();
            this.totalSleep = in.readInt();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.timesAwakened);
            dest.writeInt(this.timeToSleep);
            dest.writeInt(this.totalTimeAwake);
            dest.writeInt(this.totalDeepSleep);
            dest.writeInt(this.totalLightSleep);
            dest.writeInt(this.totalSleep);
		}

		public static final Creator<PostAggregates> CREATOR = new Creator<PostAggregates>() {
			@Override
			public PostAggregates createFromParcel(Parcel in) {
				return new PostAggregates(in);
			}

			@Override
			public PostAggregates[] newArray(int size) {
				return new PostAggregates[size];
			}
		};
	}
}
