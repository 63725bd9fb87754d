package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Builds a little-endian packet: a 19-byte header, then one record per time series interval.
 * Defaults give 600 / 5 = 120 records of 5 bytes, 120 * 5 + 19 = 619 bytes.
 */
public class PacketEncoder
{
	/**
	 * Written as the single byte that follows the time series interval in the header.
	 */
	private static final byte RESERVED_VALUE = 0;

	public static final int DEFAULT_DISTANCE = 321869;
	public static final short DEFAULT_DURATION = 10 * 60;
	public static final short DEFAULT_STRIDES = 2000;
	public static final byte DEFAULT_CALIBRATION = 100;
	public static final byte DEFAULT_TIME_SERIES_INTERVAL = 5;
	public static final byte DEFAULT_GROUND_CONTACT_TIME = 30;

	private ByteBuffer byteBuffer;
	private boolean isV2X;
	private int dataSize;

	public static class Builder
	{
		private int startTime = 0;
		private int distance = DEFAULT_DISTANCE;
		private short duration = DEFAULT_DURATION;
		private short strides = DEFAULT_STRIDES;
		private byte calibration = DEFAULT_CALIBRATION;
		private byte timeSeriesInterval = DEFAULT_TIME_SERIES_INTERVAL;
		private boolean untethered = true;
		private boolean isV2X = true;
		private boolean isRun = true;

		public final PacketEncoder build()
		{
			//use current time if no value specified
			if(0 == startTime)
			{
				// Seconds since the epoch, truncated to int.
				int currentTime = (int) (System.currentTimeMillis()/1000);
				// A startTime of 0 counts as unset, so even setStartTime(0) is replaced. The
				// workout is placed so that it ends now.
				startTime = currentTime - duration;
			}

			return new PacketEncoder(this);
		}

		public final void setDuration(short duration) { this.duration = duration; }
		public static short getDuration(Builder builder) { return builder.duration; }

		public final void setStartTime(int startTime)
		{
			this.startTime = startTime;
		}

		public static int getStartTime(Builder builder) { return builder.startTime; }

		public final void setDistance(int distance) { this.distance = distance; }
		public static int getDistance(Builder builder) { return builder.distance; }

		public final void setStrides(short strides) { this.strides = strides; }
		public static short getStrides(Builder builder) { return builder.strides; }

		public final void setCalibration(byte calibration) { this.calibration = calibration; }
		public static byte getCalibration(Builder builder) { return builder.calibration; }

		public static boolean isUntethered(Builder builder) { return builder.untethered; }
		public final void setUntethered(boolean untethered) { this.untethered = untethered; }

		public static byte getTimeSeriesInterval(Builder builder) { return builder.timeSeriesInterval; }
		public final void setTimeSeriesInterval(byte seconds) { this.timeSeriesInterval = seconds; }

		public static boolean isV2X(Builder builder) { return builder.isV2X; }
		public final void setV2X(boolean isV2X) { this.isV2X = isV2X; }

		public static boolean isRun(Builder builder) { return builder.isRun; }
		public final void setRun(boolean run) { isRun = run; }
	}

	private PacketEncoder(Builder builder)
	{
		//allocate a ByteBuffer to hold the FDC2 packet
		//the ByteBuffer will be of a calculated size given 19 header bytes plus 5 bytes (V2X) or 4 bytes
		//for each time series record
		byteBuffer = ByteBuffer.allocate(Builder.getDuration(builder) / Builder.getTimeSeriesInterval(builder) * (Builder.isV2X(builder) ? 5 : 4) + 19);
		// The order must be set before the first put, or the early fields are written big-endian.
		byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

		//set field values, and be sure to post each field's value using little endian ordering

		//workout start time - 4 bytes
		byteBuffer.putInt(Builder.getStartTime(builder));

		//distance - 4 bytes
		byteBuffer.putInt(Builder.getDistance(builder));

		//workout duration - 2 bytes
		byteBuffer.putShort(Builder.getDuration(builder));

		//strides - 2 bytes
		byteBuffer.putShort(Builder.getStrides(builder));

		//calibration - 1 byte
		byteBuffer.put(Builder.getCalibration(builder));

		//formatting - 1 byte
		byte fileFormat = 0x00;

		if(Builder.isV2X(builder))
		{
			// Bit 4 marks the V2X format, which uses 5-byte records instead of 4.
			fileFormat |= 0b00010000;
			isV2X = true;
		}
		if(Builder.isUntethered(builder))
		{
			// Untethered sets the two lowest format bits.
			fileFormat |= 0b00000011;
		}
		byteBuffer.put(fileFormat);

		//time series interval - 1 byte
		byteBuffer.put(Builder.getTimeSeriesInterval(builder));

		//reserved - 1 byte
		byteBuffer.put(RESERVED_VALUE);

		//time series records - number of series by any of various formats

		//time series record count - 3 bytes
		int timeSeriesRecordCount = Builder.getDuration(builder) / Builder.getTimeSeriesInterval(builder);
		// With defaults, 120 is written as 0x78, 0x00, 0x00.
		byte[] array = { (byte) (timeSeriesRecordCount & 0xFF), (byte) ((timeSeriesRecordCount >> 8) &0xFF), (byte) ((timeSeriesRecordCount >> 16) &0xFF) };
		byteBuffer.put(array);

		// Strides per record, truncated to a byte: 2000 / 120 = 16. If duration is below the
		// interval, the count is 0 and this division throws ArithmeticException.
		byte strideCount = (byte) (Builder.getStrides(builder) / timeSeriesRecordCount);
		// With defaults, 5 * 1000 / 5 / 16 = 62 in integer math. A strideCount of 0 throws
		// ArithmeticException.
		int gtcTime = (Builder.getTimeSeriesInterval(builder) * 1000 / 5 / strideCount);
		// Distance per stride in integer math: 321869 / 2000 = 160.
		int distance = (Builder.getDistance(builder) / Builder.getStrides(builder));
		if(Builder.isV2X(builder))
		{
			// Every record carries the same averaged values, computed once above.
			for(int idx = 0; idx < timeSeriesRecordCount; ++idx)
			{
				array = new byte[5];
				array[0] = DEFAULT_GROUND_CONTACT_TIME;

				//strides per 5 second interval, 6 lowest bits
				int strideCountBits = 0b00111111;
				array[1] = (byte) (strideCount & strideCountBits);

				//ground contact time (ms), lowest bits shifted into the top of this field
				int gctMsBits = 0b11000000;
				array[1] |= (byte) ((gtcTime << 6) & gctMsBits);

				//ground contact time, next 8 bits
				array[2] = (byte) (gtcTime >> 2);

				//distance (cm), lowest 2 bits
				array[2] |= (byte) ((distance & 0b00000011) << 6);

				//distance (cm), next 8 bits
				array[3] = (byte) (distance >> 2);

				//distance (cm), final 3 bits
				array[4] = (byte) ((distance >> 10) & 0b00000111);

				if(Builder.isRun(builder))
				{
					// The top bit of the last byte flags a run.
					array[4] |= 0b10000000;
				}

				byteBuffer.put(array);
			}
		}
		else
		{
			for(int idx = 0; idx < timeSeriesRecordCount; ++idx)
			{
				array = new byte[4];
				array[0] = DEFAULT_GROUND_CONTACT_TIME;

				//strides per 5-second interval
				int strideCountBits = 0b00001111;
				array[1] = (byte) (strideCount & strideCountBits);

				//ground contact time (ms)
				//mask the 4 LSB
				array[1] |= (byte) ((gtcTime << 4) & 0b11110000);
				array[2] = (byte) ((gtcTime >> 4) & 0xFF);

				//distance (cm)
				//shift left 5, mask over first 3 bits
				array[2] |= (byte) ((distance << 5) & 0b11100000);

				//distance (cm)
				//shift 3 more bits to the right to grab remaining 16 bits
				array[3] = (byte) (distance >> 3);

				byteBuffer.put(array);
			}
		}

		((Buffer) byteBuffer).position(0);
		// The position was rewound to 0, so this is the full allocated size, 619 bytes with
		// defaults.
		dataSize = byteBuffer.remaining();
	}

	public final int getDataSize() { return dataSize; }

	public final ByteBuffer getByteBuffer()
	{
		// The caller gets the live buffer, so reading from it moves the position this encoder set.
		return byteBuffer;
	}
}
