package com.ralrevio.connector.capabilities;

import android.util.SparseArray;

import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.datatypes.TimePeriod;

/**
 * <p>X-Motion.
 * 
 * @see ActivityControl#addListener(ActivityControl.Listener)
 */
public interface XMotion extends Capability {
	
	/**
	 * Device orientation.
	 */
	public static enum DeviceOrientation {

		/**
		 * Not available
		 */
		NotAvailable(0x00),
		
		/**
		 * Display up, buttons left
		 */
		TopUp(0x01),

		/**
		 * Display up, buttons down
		 */
		TopDown(0x02),

		/**
		 * Display up, buttons right
		 */
		RightUp(0x03),

		/**
		 * Display up, buttons up
		 */
		RightDown(0x04),

		/**
		 * Display to sky
		 */
		FaceUp(0x05),

		/**
		 * Display to ground
		 */
		FaceDown(0x06);

		/**
		 * Lookup from wire code to constant. Filled once, when the enum class is initialised.
		 */
		private static final SparseArray<DeviceOrientation> byCode = new SparseArray<DeviceOrientation>();

		private final int code;

		static {
			// Each code must be unique. If two constants shared a code, the later one would
			// silently replace the earlier one in byCode.
			for (DeviceOrientation transition : DeviceOrientation.values()) {
				byCode.put(transition.getCode(), transition);
			}
		}

		private DeviceOrientation(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}

		/**
		 * Returns null for any code not listed here, so callers must handle null for unknown or
		 * future device values.
		 */
		public static DeviceOrientation fromCode(int transport) {
			return byCode.get(transport);
		}

	}

	/**
	 * X-Motion data.
	 */
	public static class Data extends Capability.Data {

		private final long mAccumMotionCount;

		private final TimePeriod mAccumMovingTime;

		private final TimePeriod mAccumCorrectPosTime;

		private final TimePeriod mAccumIncorrectPosTime;

		private final DeviceOrientation mDeviceOrientation;

		private final TimeInstant mLastMotionDeviceTime;

		/**
		 * The argument order here differs from the field order. Check the positions carefully when
		 * adding a parameter.
		 */
		public Data(TimeInstant time, long accumMotionCount, TimeInstant lastMotionDeviceTime,
				TimePeriod accumMovingTime, TimePeriod accumCorrectPosTime, TimePeriod accumIncorrectPosTime,
				DeviceOrientation deviceOrientation) {
			super(time);
			this.mAccumMotionCount = accumMotionCount;
			this.mLastMotionDeviceTime = lastMotionDeviceTime;
			this.mAccumMovingTime = accumMovingTime;
			this.mAccumCorrectPosTime = accumCorrectPosTime;
			this.mAccumIncorrectPosTime = accumIncorrectPosTime;
			this.mDeviceOrientation = deviceOrientation;
		}

		/**
		 * @return correct posture accumulation time.
		 */
		public TimePeriod getAccumCorrectPosTime() {
			return mAccumCorrectPosTime;
		}

		/**
		 * @return incorrect posture accumulation time.
		 */
		public TimePeriod getAccumIncorrectPosTime() {
			return mAccumIncorrectPosTime;
		}

		/**
		 * @return count of all motion.
		 */
		public long getAccumMotionCount() {
			return mAccumMotionCount;
		}

		/**
		 * @return total accumulated time user was moving
		 */
		public TimePeriod getAccumMovingTime() {
			return mAccumMovingTime;
		}

		/**
		 * @return device orientation
		 */
		public DeviceOrientation getDeviceOrientation() {
			return mDeviceOrientation;
		}

		/**
		 * @return time of change of device state to moving/not moving
		 */
		public TimeInstant getLastMotionDeviceTime() {
			return mLastMotionDeviceTime;
		}

		@Override
		public String toString() {
			// Labels omit the m prefix. getTime() is the superclass timestamp, not
			// lastMotionDeviceTime.
			return "Data [accumCorrectPosTime=" + mAccumCorrectPosTime + ", accumIncorrectPosTime="
					+ mAccumIncorrectPosTime + ", accumMotionCount=" + mAccumMotionCount + ", accumMovingTime="
					+ mAccumMovingTime + ", deviceOrientation=" + mDeviceOrientation + ", lastMotionDeviceTime="
					+ mLastMotionDeviceTime + ", getTime()=" + getTime() + "]";
		}

	}

	/**
	 * Listener for X-Motion data
	 */
	public static interface Listener {
		/**
		 * Callback providing x-motion data.
		 * @param xMotionData x-motion data
		 */
		public void onXMotionData(Data xMotionData);

		/**
		 * Callback indicating x-motion data has been reset.
		 */
		public void onXMotionDataReset();
	}

	/**
	 * Add a listener to x-motion data changed events.
	 * @param listener Listener to add.
	 */
	public void addListener(Listener listener);

	/**
	 * @return the current x-motion data
	 */
	public Data getXMotionData();

	/**
	 * Remove a x-motion data listener
	 * @param listener Listener to remove
	 */
	public void removeListener(Listener listener);

	/**
	 * Reset the x-motion data
	 */
	public void resetXMotionData();

}
