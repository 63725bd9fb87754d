/*
 * Time value that mirrors the seconds and nanos of TimeBase into two @Expose fields, s and n,
 * which Gson serialization and the Parcel methods read and write. The constructors and setTime
 * refresh the mirrors from the base. getTimeNanos pushes the mirrors back into the base first, so
 * an instance whose fields were set directly, such as by reflection, still reports that time.
 */
package io.uacf.datapoint.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.Arrays;

import unnamed.TimeBase;

public class SerializableTime extends TimeBase implements Parcelable {

	private SerializableTime(long seconds, long nanos) {
		super(seconds, nanos);
		// Field initializers run after super returns and reset s and n to zero, so these
		// assignments are what leave the mirrors matching the base.
		this.s = getSeconds();
		this.n = getNanos();
	}

	private SerializableTime() {
		this.s = getSeconds();
		this.n = getNanos();
	}

    public SerializableTime(Parcel in) {
        long seconds = in.readLong();
        // Read order must match writeToParcel, which writes s and then n.
        long nanos = in.readLong();

        setTime(seconds, nanos);
    }

	public static SerializableTime ofNanos(long nanos) {
		// Splits by truncating division: 2,500,000,000 gives 2 s and 500,000,000 ns, while
		// -1,500,000,000 gives -1 s and -500,000,000 ns.
		long seconds = nanos / 1000000000L;
		long nanoAfterSeconds = nanos - seconds * 1000000000L;
		return new SerializableTime(seconds, nanoAfterSeconds);
	}

	public static SerializableTime now() {
		return new SerializableTime();
	}

	public static final Creator<SerializableTime> CREATOR = new Creator<SerializableTime>() {
		@Override
		public SerializableTime createFromParcel(Parcel in) {
			return new SerializableTime(in);
		}

		@Override
		public SerializableTime[] newArray(int size) {
			return new SerializableTime[size];
		}
	};

	@Expose
	private long s = 0L;

	@Expose
	private long n = 0L;

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(s);
		dest.writeLong(n);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		SerializableTime that = (SerializableTime) obj;
		return s == that.s && n == that.n;
	}

	@Override
	public final int hashCode() {
		return Arrays.hashCode(new Object[]{s, n});
	}

	@Override
	public final long getTimeNanos() {

		// push the serialized fields into the base time before reading it
		setTime(s, n);

		return super.getTimeNanos();
	}

	@Override
	public final void setTime(long seconds, long nanos) {
		super.setTime(seconds, nanos);

		// keep the serialized fields in step with the base time
		this.s = getSeconds();
		this.n = getNanos();
	}
}
