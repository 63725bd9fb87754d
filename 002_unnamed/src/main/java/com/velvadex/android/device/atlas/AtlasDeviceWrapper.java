/*
 * Keeps the state of one Atlas shoe and sends it commands over its BLE connection. Stored values
 * such as firmware, steps, distance, gear id and calibration live in a DeviceWrapperCache keyed by
 * the device address. The getters read from it, and getShoeData combines it with the user's gear
 * record into one AtlasShoeData. Command methods (workout start and stop, RSC notifications,
 * calibration, today's steps, lifetime stats, workout sync) check the connection and the matching
 * feature field, then enqueue a request whose AtlasShoe$ callback reports back through the static
 * accessors. init must run before getCalibrationFactor, and resetDeviceConnectionCallbacks clears
 * the features when the link is torn down.
 */
package com.velvadex.android.device.atlas;

import android.content.Context;

import com.google.gson.Gson;
import com.velvadex.android.R;
import com.velvadex.android.activity.core.ExternalActivityLaunchManager;
import com.velvadex.android.activity.device.atlas.DeviceWrapperCache;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dal.workouts.PendingWorkoutSource;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeHomeDistanceUtil;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.velvadex.android.device.atlas.v2.AtlasV2WorkoutVisitor;
import com.velvadex.android.device.data.DeviceWrapper;
import com.velvadex.android.device.managers.DeviceSyncNotificationManager;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.sensor.HwSensorEnum;
import com.velvadex.android.sensor.SensorDataEmitter;
import com.velvadex.android.support.SupportManager;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.ua.qualevel.control.shoehome.AtlasShoeData;
import com.ua.dalnelia.Device;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.actigraphy.datasource.DataSource;
import com.ua.zenvenix.actigraphy.datasource.DataSourceBuilder;
import com.ua.zenvenix.actigraphy.datasource.DataSourceImpl;
import com.ua.zenvenix.gear.GearImpl;
import com.ua.zenvenix.gear.user.UserGear;
import com.ua.zenvenix.gear.user.UserGearImpl;
import com.ua.zenvenix.gear.user.UserGearRef;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.user.Gender;
import com.ua.zenvenix.user.UserImpl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import com.ua.qualevel.control.calibration.AtlasCalibrationCallback;
import com.ua.qualevel.deviceinfo.AtlasSetupData;
import unnamed.BleDeviceConnection;
import com.ua.qualevel.core.feature.workout.AtlasAutoStartState;
import unnamed.DeviceInfoFeature;
import unnamed.AtlasDeviceConnection;
import unnamed.AtlasWorkoutFeature;
import unnamed.DeviceInfoReader;
import com.ua.qualevel.core.feature.workout.AtlasWorkoutState;
import com.ua.zenvenix.actigraphy.datasource.DataSourceManager;
import unnamed.WriteRequest;
import unnamed.DataSourceStore;
import unnamed.ControlPointReadRequest;
import unnamed.AtlasCalibrationFeature;
import unnamed.FirmwareUpdateStateListener;
import unnamed.SoftwareRevisionCallback;
import unnamed.AtlasLifetimeStatsApi;
import com.ua.dalnelia.DeviceCallback;
import unnamed.DistanceResetFeature;
import unnamed.ControlPointRequest;
import unnamed.Logger3;
import unnamed.AtlasDateTimeFeature;
import unnamed.ControlPointCallbackWrapper;
import unnamed.ControlPointType;
import com.ua.logging.tags.UaLogTags;
import com.ua.dalnelia.DeviceConnection;
import unnamed.CalibrationCallbackWrapper;
import unnamed.DistanceResult;
import unnamed.AtlasCalibrationWriter;
import unnamed.AtlasCharacteristic;
import com.ua.zenvenix.gear.GearManager;
import unnamed.AtlasScanData;
import unnamed.AtlasV2WorkoutReader;
import com.ua.zenvenix.gear.GearManagerImpl;
import unnamed.AtlasActivityFeatureImpl;
import unnamed.AtlasLifetimeStatsFeature;
import unnamed.AtlasScanManager;
import unnamed.BaseDeviceManager;
import unnamed.AtlasActivityFeature;
import unnamed.DeviceLogCallback;
import unnamed.DispatcherProvider;
import unnamed.DeviceDataEmitter;
import unnamed.AtlasDeviceStatsFeature;
import unnamed.AtlasLogDownloader;
import unnamed.AtlasV2Device;
import unnamed.AtlasV2FallbackDevice;
import unnamed.BleBatteryMonitorFeature;
import unnamed.UserManager2;
import unnamed.ActivityTypeException;

/**
 * Atlas device wrapper is in charge of maintaining the state of an Atlas shoe and all communications with the device.
 */
@SuppressWarnings("MethodWithTooManyParameters")
public abstract class AtlasDeviceWrapper extends DeviceWrapper
{
	/**
	 * Also returned by getTag and used as the tag for every Logger3 call in this class.
	 */
	private final static String TAG = "b";
	@Inject
	AtlasDataEmitter atlasDataEmitter;

	@Inject
	DeviceDataEmitter deviceDataEmitter;

	@Inject
	Context appContext;

	@Inject
	ExternalActivityLaunchManager externalActivityLaunchManager;

	@Inject
	DeviceSyncNotificationManager notificationManager;

	@Inject
	SupportManager supportManager;

	@Inject
	RecordTimer recordTimer;

	@Inject
	AnalyticsManager analytics;

	@Inject
	SensorDataEmitter sensorDataEmitter;

	@Inject
	UserManager2 userManager;

	@Inject
	DataSourceManager dataSourceManager;

	@Inject
	SyncDataEmitter syncDataEmitter;

	@Inject
	ActivityTypeManagerHelper activityTypeManagerHelper;

	@Inject
	SelectedGearManager selectedGearManager;

	@Inject
	DispatcherProvider dispatcherProvider;

	@Inject
	PendingWorkoutManager pendingWorkoutManager;

	@SuppressWarnings("CanBeFinal")
	@Inject
	AtlasShoeManagerImpl atlasShoeManager;

	@Inject
	GearManager gearManager;

	protected DeviceInfoFeature bleDeviceInfoFeature;

	protected AtlasDateTimeFeature atlasDateTimeFeature;

	protected AtlasDeviceStatsFeature atlasDeviceStatsFeature;

	protected AtlasLifetimeStatsFeature atlasLifetimeStatsFeature;

	protected BleBatteryMonitorFeature bleBatteryMonitorFeature;

	// Calibration Feature
	protected AtlasCalibrationFeature atlasCalibrationFeature;

	protected AtlasActivityFeature atlasActivityFeature;

	protected DistanceResetFeature rscFeature;
	/**
	 * Three states: null until enableRscOnConnection or a connected setRscMeasurementEnabled call
	 * sets it, then true or false; read by helper classes through getRscMeasurement.
	 */
	private Boolean rscMeasurement = null;

	/**
	 * We keep the configuration of the current device in our SharedPrefs cache object
	 */
	DeviceWrapperCache deviceWrapperCache;

	/**
	 * Starts UNKNOWN. onStartWorkout and importWorkoutFile branch on it, and helper classes change
	 * it through setWorkoutState.
	 */
	private AtlasWorkoutState workoutState = AtlasWorkoutState.UNKNOWN;

	/**
	 * Starts UNKNOWN, which getAutoStartStateCache reports as null. setWorkoutAutoStart and the
	 * static setAutoStartState overwrite it, and updateUserGear logs its name.
	 */
	private AtlasAutoStartState autoStartState = AtlasAutoStartState.UNKNOWN;

	/**
	 * Guards workoutSyncInFlight so that the flag reads and writes in isWorkoutSyncInFlight and
	 * setWorkoutSyncInFlight are seen across threads.
	 */
	private Object workoutSyncLock = new Object();
	private boolean workoutSyncInFlight;

	/**
	 * Written by helper classes through setPreviousTimeDelta and only logged here, in the
	 * connection info line of updateUserGear.
	 */
	private long previousTimeDelta;

	protected AtlasSetupData atlasSetupData;

	String deviceManufacturer;

	protected AtlasWorkoutFeature atlasWorkoutFeature;

	private Gson gson = new Gson();

	/**
	 * Supplies the log downloader and is set from outside through setAtlasFeatureSet.
	 * downloadDeviceLogs dereferences it whenever the connection and device are non-null.
	 */
	private AtlasDeviceConnection atlasFeatureSet;

	/**
	 * Each wrapper has its own parser, used only by getDataFromScanRecord.
	 */
	private AtlasScanManager atlasScanManager = new AtlasScanManager();

	private AtlasShoe$MyBatteryCallback myBatteryCallback;

	/**
	 * Reset to false by every init call.
	 */
	boolean hasPreviouslyConnected;

	private AtlasShoe$MyDeviceConnectionCallback deviceConnectionCallback;

	/**
	 * Non-null while a gear task exists. updateUserGear starts no new task until
	 * clearCreateOrUpdateUserGearTask sets this back to null.
	 */
	private AtlasShoe$MyCreateOrUpdateUserGearTask createOrUpdateUserGearTask;
	/**
	 * Built with this wrapper at construction. While isWaiting is true, updateUserGear does
	 * nothing; the lifetime stats and today's steps requests mark it as waiting before they send.
	 */
	protected AtlasShoe$UpdateGearLatch updateGearLatch = new AtlasShoe$UpdateGearLatch(this);

	// Static accessors used by the AtlasShoe$ helper classes
	public static AtlasDeviceConnection getAtlasFeatureSet(AtlasDeviceWrapper wrapper)
	{
		return wrapper.atlasFeatureSet;
	}

	public static AtlasShoe$MyBatteryCallback getMyBatteryCallback(AtlasDeviceWrapper wrapper)
	{
		return wrapper.myBatteryCallback;
	}

	public static long getPreviousTimeDelta(AtlasDeviceWrapper wrapper)
	{
		return wrapper.previousTimeDelta;
	}

	public static Boolean getRscMeasurement(AtlasDeviceWrapper wrapper)
	{
		return wrapper.rscMeasurement;
	}

	public static AtlasWorkoutState getWorkoutState(AtlasDeviceWrapper wrapper)
	{
		return wrapper.workoutState;
	}

	public static void setAtlasFeatureSet(AtlasDeviceWrapper wrapper, AtlasDeviceConnection atlasFeatureSet)
	{
		wrapper.atlasFeatureSet = atlasFeatureSet;
	}

	public static void setAutoStartState(AtlasDeviceWrapper wrapper, AtlasAutoStartState autoStartState)
	{
		wrapper.autoStartState = autoStartState;
	}

	public static void clearCreateOrUpdateUserGearTask(AtlasDeviceWrapper wrapper)
	{
		wrapper.createOrUpdateUserGearTask = null;
	}

	public static void setMyBatteryCallback(AtlasDeviceWrapper wrapper, AtlasShoe$MyBatteryCallback myBatteryCallback)
	{
		wrapper.myBatteryCallback = myBatteryCallback;
	}

	public static void setPreviousTimeDelta(AtlasDeviceWrapper wrapper, long previousTimeDelta)
	{
		wrapper.previousTimeDelta = previousTimeDelta;
	}

	public static void setWorkoutState(AtlasDeviceWrapper wrapper, AtlasWorkoutState workoutState)
	{
		wrapper.workoutState = workoutState;
	}

	public static String getTag()
	{
		return TAG;
	}

	@Override
	public DeviceCallback getDeviceCallback()
	{
		// Created lazily and then reused, so repeated calls return the same object until
		// resetDeviceConnectionCallbacks cancels it and sets it to null.
		if(deviceConnectionCallback == null)
		{
			deviceConnectionCallback = new AtlasShoe$MyDeviceConnectionCallback(this, 0);
		}
		return deviceConnectionCallback;
	}

	/**
	 * CONNECTION LOGIC
	 */

	public void enableRscOnConnection()
	{
		// Only records the wish. Unlike setRscMeasurementEnabled, it neither needs a connection
		// nor touches rscFeature.
		rscMeasurement = true;
	}

	/**
	 * Initializes a DeviceWrapper.
	 *
	 * @param binder the device manager
	 * @param device the device to initialize with
	 */
	@Override
	public void init(BaseDeviceManager binder, Device device)
	{
		// The base init is expected to set device, and the cache lookup below needs
		// device.getAddress().
		super.init(binder, device);
		// This creates the cache keyed by device.getAddress(). getCalibrationFactor reads the field directly,
		// so it relies on init having run first.
		getDeviceWrapperCache();
		hasPreviouslyConnected = false;
	}

	/**
	 * DATA GETTERS
	 */

	public DeviceWrapperCache getDeviceWrapperCache()
	{
		// The cache is created at most once per wrapper. It is keyed by device.getAddress(), so device has to
		// be set before the first call.
		if(deviceWrapperCache == null)
		{
			// The cache is built with the application context, so it does not hold on to any
			// screen context.
			deviceWrapperCache = new DeviceWrapperCache(appContext);
			deviceWrapperCache.init(device.getAddress());
		}
		return deviceWrapperCache;
	}

	public Date getTodaysStepsSyncDateCache()
	{
		Date todaysStepSyncDate = null;
		// A stored value of zero or less counts as never synced, and the method returns null
		// instead of a Date at the epoch.
		long timeSecondsInMs = getDeviceWrapperCache().getTodaysStepsSyncDate();
		if(timeSecondsInMs > 0)
		{
			todaysStepSyncDate = new Date(timeSecondsInMs);
		}
		return todaysStepSyncDate;
	}

	public Double getCurrentDistanceCache()
	{
		return getDeviceWrapperCache().getCurrentDistance();
	}

	public Integer getLifetimeStepsCache()
	{
		return getDeviceWrapperCache().getLifetimeSteps();
	}

	public Double getWorkoutDurationCache()
	{
		return getDeviceWrapperCache().getWorkoutDuration();
	}

	public int getWorkoutTime()
	{
		return getDeviceWrapperCache().getLifetimeWorkoutTime();
	}

	public int getWorkoutSteps()
	{
		return getDeviceWrapperCache().getWorkoutSteps();
	}

	public int getLifetimeActiveTime()
	{
		return getDeviceWrapperCache().getLifetimeActiveTime();
	}

	public int getWorkoutDistance()
	{
		return getDeviceWrapperCache().getWorkoutDistance();
	}

	public int getTodaysStepsCache()
	{
		return getDeviceWrapperCache().getTodaysSteps();
	}

	public String getUserGearId()
	{
		return getDeviceWrapperCache().getUserGearId();
	}

	public boolean getHasUpdateCache()
	{
		return getDeviceWrapperCache().getHasUpdate();
	}

	/**
	 * Whether the shoe starts workouts by itself, as last read or set: null while its auto start
	 * state is unknown.
	 */
	public Boolean getAutoStartStateCache()
	{
		// UNKNOWN maps to null and DISABLED to false. Any other state, such as
		// ACTIVITY_MODE_ENABLED, maps to true.
		return autoStartState == AtlasAutoStartState.UNKNOWN ? null : autoStartState != AtlasAutoStartState.DISABLED;
	}

	/**
	 * Keeps the user's auto start choice for the shoe (the V2 workout reader that the connection
	 * gives has no auto start setting to write it to).
	 */
	public void setWorkoutAutoStart(boolean enabled)
	{
		// Only the in-memory state changes; nothing is written to the shoe or to the cache.
		autoStartState = enabled ? AtlasAutoStartState.ACTIVITY_MODE_ENABLED : AtlasAutoStartState.DISABLED;
		MmfLogger.info(AtlasDeviceWrapper.class, "Auto start " + autoStartState + " for " + getDeviceAddress());
	}

	public String getFirmwareCache()
	{
		return getDeviceWrapperCache().getFirmware();
	}

	public Integer getBatteryCache()
	{
		return getDeviceWrapperCache().getBatteryLevel();
	}

	public double getCalibrationFactor()
	{
		return deviceWrapperCache.getCalibrationFactor();
	}

	public abstract void getUpdateState(FirmwareUpdateStateListener callback);

	public MeasurementSystem getDisplayMeasurement()
	{
		// Each step of the chain can be null (manager, current user, setting), and any null gives
		// a null result. The user is cast to UserImpl to read the setting.
		UserManager2 um = userManager;
		if(um != null)
		{
			if(um.getCurrentUser() != null)
			{
				if(((UserImpl)um.getCurrentUser()).getDisplayMeasurementSystem() != null)
				{
					return ((UserImpl)um.getCurrentUser()).getDisplayMeasurementSystem();
				}
			}
		}

		return null;
	}

	public double getTotalDistance(DistanceResult shoeDistanceResult)
	{
		double totalDistance = 0;
		if(shoeDistanceResult != null)
		{

			// A missing height is passed as 0 and a missing gender counts as not female. The
			// distance util therefore always gets numbers, and the result is in meters.
			double height = 0;
			if(getUserHeight() != null)
			{
				height = getUserHeight();
			}
			boolean isFemale = (Gender.FEMALE == getGender());

			double totalDistanceMeters = AtlasShoeHomeDistanceUtil.getTotalDistance(shoeDistanceResult.totalSteps, shoeDistanceResult.totalDistance, shoeDistanceResult.totalTime, height, isFemale);
			totalDistance = totalDistanceMeters;
		}
		else
		{
			// With a null result the method returns 0 instead of throwing.
			MmfLogger.error(AtlasDeviceWrapper.class, "Total Distance cannot be calculated on null result");
		}
		return totalDistance;
	}

	public double getTotalDistance()
	{
		return getDeviceWrapperCache().getTotalDistance();
	}

	public long getLastSyncedCache()
	{
		return getDeviceWrapperCache().getLastSyncDate();
	}

	public UserGear getUserGear()
	{
		UserGear userGear = null;
		// A null id means no gear is linked yet. The method returns null and logs instead of
		// querying the gear manager.
		String id = getUserGearId();
		if(id != null)
		{
			UserGearRef.Builder builder = UserGearRef.getBuilder();
			builder.setId(id);
			UserGearRef dbUserGearRef = builder.build();

			try
			{
				// A fetch failure is logged with its exception, and the method returns null as if
				// no gear were linked.
				userGear = ((GearManagerImpl)gearManager).fetchUserGear(dbUserGearRef);
			}
			catch(ActivityTypeException e)
			{
				Logger3.logWithException(Collections.singletonList(UaLogTags.NETWORK), TAG, e, "Error Fetching User Gear");
			}

		}
		else
		{
			Logger3.error(Collections.singletonList(UaLogTags.GENERAL), TAG, "WTF user gear id is null");
		}
		return userGear;
	}

	public String getCachedHardwareVersion()
	{
		return getDeviceWrapperCache().getHardwareVersion();
	}

	public AtlasShoeData getShoeData()
	{
		AtlasShoeData data = new AtlasShoeData();
		// Identity fields come from the device and cache first, so they are filled even when no
		// gear record can be fetched.
		data.setDevice(getDevice());
		data.setDeviceAddress(getDeviceAddress());
		data.setSerialNumber(getSerialNumber());
		data.setHardwareVersion(getCachedHardwareVersion());
		data.setUserGearId(getUserGearId());
		UserGear userGear = getUserGear();
		if(userGear != null)
		{

			UserGearImpl keeperData = (UserGearImpl)userGear;
			GearImpl gearData = ((GearImpl)keeperData.getGear());
			data.setGearId(((LinkEntityRef)gearData.getRef()).getId());
			data.setName(keeperData.getName());
			data.setShoeSize(keeperData.getShoeSize());
			data.setShoeModel(gearData.getModelName());
			data.setColorway(gearData.getColorway());
			String mileageValue = gearData.getModelNumber();
			// A null model number gives 0. Otherwise the string is parsed as a decimal int and
			// stored as the device model.
			int miles = 0;
			if(mileageValue != null)
			{
				miles = Integer.parseInt(mileageValue);
			}
			data.setDeviceModel(miles);
			// Boolean.TRUE.equals turns a null retired flag into false without unboxing it.
			data.setRetired(Boolean.TRUE.equals(keeperData.getRetired()));
			Boolean isDefaultValue = keeperData.getIsDefault();
			boolean isDefault = false;
			if(isDefaultValue != null)
			{
				isDefault = isDefaultValue;
			}
			data.setDefault(isDefault);
			// A null order becomes 0, the same default as a null default flag becoming false
			// above.
			Integer selectedOrder = keeperData.getSelectedOrder();
			int selectedOrderInt = 0;
			if(selectedOrder != null)
			{
				selectedOrderInt = selectedOrder;
			}
			data.setSortOrder(selectedOrderInt);
		}
		else
		{
			// Get model information from the scan record
			AtlasScanData data2 = getDataFromScanRecord(getDevice());
			// Without gear, the model can only come from the advertised scan record, and it stays
			// unset when no record can be parsed.
			if(data2 != null)
			{
				data.setDeviceModel(data2.getModel());
			}
		}

		// These cached values are set whichever branch ran above.
		data.setTotalDistance(getTotalDistance());
		data.setTodaysSteps(getTodaysStepsCache());
		data.setTodaysStepsSyncDate(getTodaysStepsSyncDateCache());
		data.setWorkoutDistance(getWorkoutDistance());
		data.setFirmwareVersion(getFirmwareCache());
		data.setHasFirmwareUpdate(getHasUpdateCache());
		return data;
	}

	public AtlasScanData getDataFromScanRecord(Device dev)
	{
		AtlasScanData oldScanData = null;
		// A device with no stored scan record gives null, and the error is logged.
		byte[] scanRecord = dev.getScanRecord();
		if(scanRecord != null)
		{
			oldScanData = atlasScanManager.parseScanData(scanRecord);
		}
		else
		{
			Logger3.error(Collections.singletonList(UaLogTags.ATLASV2), TAG, "Cannot get scan record from device.");
		}
		return oldScanData;
	}

	public int getMidnightInSeconds()
	{
		// Clears milliseconds, seconds, minutes and the 12-hour field, and forces AM, so the
		// calendar lands on the start of the current day in the default time zone.
		Calendar older = Calendar.getInstance(Locale.getDefault());
		older.set(Calendar.MILLISECOND, 0);
		older.set(Calendar.SECOND, 0);
		older.set(Calendar.MINUTE, 0);
		older.set(Calendar.HOUR, 0);
		older.set(Calendar.AM_PM, Calendar.AM);

		// Milliseconds are divided down to whole seconds and narrowed to int. For example,
		// 86,400,000 ms becomes 86,400.
		Long result = older.getTimeInMillis() / 1000;
		return result.intValue();
	}

	@Override
	public HwSensorEnum getType()
	{
		HwSensorEnum ret = null;
		// Both V2 device classes report ATLAS_V2, and any other device gives null.
		if(device instanceof AtlasV2Device || device instanceof AtlasV2FallbackDevice)
		{
			ret = HwSensorEnum.ATLAS_V2;
		}
		return ret;
	}

	@Override
	public boolean isConnected()
	{
		// The inherited connection is cast to BleDeviceConnection, so a connection of another type
		// would fail with a ClassCastException here.
		return deviceConnection != null && ((BleDeviceConnection)deviceConnection).isConnected();
	}

	public boolean hasStrideLength()
	{
		boolean hasStrideLength = false;
		// Same class test as getType, so only the two V2 device classes have stride length.
		if(device instanceof AtlasV2Device || device instanceof AtlasV2FallbackDevice)
		{
			hasStrideLength = true;
		}
		return hasStrideLength;
	}

	public void downloadDeviceLogs(final DeviceLogCallback callback)
	{
		// Without a connection or device, or when the feature set has no downloader, the callback
		// is never called.
		if(deviceConnection != null && device != null)
		{
			AtlasLogDownloader atlasLogDownloader = atlasFeatureSet.getLogDownloader();
			if(atlasLogDownloader != null)
			{
				atlasLogDownloader.downloadLog(appContext, callback);
			}
		}
	}

	@Override
	public void resetDeviceConnectionCallbacks()
	{
		// The callback is removed from the connection before it is cancelled, so the connection
		// stops delivering events to it. Setting it to null makes getDeviceCallback build a new
		// one next time.
		if(deviceConnectionCallback != null)
		{
			if(deviceConnection != null)
			{
				BleDeviceConnection connection = (BleDeviceConnection)deviceConnection;
				connection.removeCallback(deviceConnectionCallback);
			}
			deviceConnectionCallback.cancel();
			deviceConnectionCallback = null;
		}

		if(rscFeature != null)
		{
			// Turning notifications off needs a live link. When already disconnected, the feature
			// is just dropped.
			if(isConnected())
			{
				rscFeature.setNotificationsEnabled(false);
			}
			rscFeature = null;
		}
		// Once these are null, the command methods take their feature-is-null branches until new
		// features are assigned.
		if(atlasActivityFeature != null)
		{
			atlasActivityFeature = null;
		}
		if(atlasWorkoutFeature != null)
		{
			atlasWorkoutFeature = null;
		}
		if(bleBatteryMonitorFeature != null)
		{
			bleBatteryMonitorFeature = null;
		}
		if(bleDeviceInfoFeature != null)
		{
			bleDeviceInfoFeature = null;
		}
	}

	public boolean isWorkoutSyncInFlight()
	{
		boolean isInFlight;
		synchronized(workoutSyncLock)
		{
			isInFlight = workoutSyncInFlight;
		}
		return isInFlight;
	}

	public void setWorkoutSyncInFlight(boolean workoutSyncInFlight)
	{
		synchronized(workoutSyncLock)
		{
			this.workoutSyncInFlight = workoutSyncInFlight;
		}
	}

	public abstract boolean shouldShowResetAnalytics();

	public final void readSoftwareRevision(final SoftwareRevisionCallback callback)
	{
		// Read software rev if connected
		if(isConnected())
		{
			// When not connected or without the info feature, the call does nothing and the
			// callback never fires.
			if(bleDeviceInfoFeature != null)
			{
				DeviceInfoReader reader = (DeviceInfoReader)bleDeviceInfoFeature;
				ControlPointReadRequest request = ControlPointReadRequest.create(ControlPointType.SOFTWARE_REVISION_STRING.uuid, 3000L, new ControlPointCallbackWrapper(reader, callback, (byte)15), 1);
				// The read is queued on the reader's own connection and is not sent right away.
				reader.connection.enqueueAction(request);
			}
		}
	}

	@SuppressWarnings("VariableNotUsedInsideIf")
	public final void updateUserGear()
	{

		// While the latch waits for lifetime stats or today's steps, the call is dropped without
		// logging, so a gear update only starts after those reads finish.
		if(!updateGearLatch.isWaiting())
		{
			if(deviceConnection == null)
			{
				MmfLogger.error(this.getClass(), "Should not Update gear with null connection");
				return;
			}

			// Create or Update the Gear only if all data is ready
			if(createOrUpdateUserGearTask == null && getSerialNumber() != null && getFirmwareCache() != null && getLifetimeStepsCache() != null)
			{
				// Writes a connection summary (name, firmware, auto start, hardware version, time
				// delta) to the log before the task starts.
				String info = appContext.getString(R.string.connection_shoe_info, device.getName(), getFirmwareCache(), autoStartState.name(), getCachedHardwareVersion(), previousTimeDelta);
				MmfLogger.info(getClass(), info, UaLogTags.CONNECTION, UaLogTags.ATLAS, UaLogTags.BLUETOOTH);

				createOrUpdateUserGearTask = new AtlasShoe$MyCreateOrUpdateUserGearTask(this);
				createOrUpdateUserGearTask.execute();
			}
			// data is not ready and no task has been started
			else if(createOrUpdateUserGearTask == null)
			{

				MmfLogger.error(this.getClass(), "Gear Update Failure: updateUserGearIfAllDataAvailable");
			}
			else if(createOrUpdateUserGearTask.isRunning())
			{
				// a previous update task is still running
				MmfLogger.error(this.getClass(), "Gear Update is still running");
			}
		}

	}

	public void writeCalibrationFactor(double calibrationFactor, AtlasCalibrationCallback calibrationCallback)
	{
		if(atlasCalibrationFeature != null)
		{
			// The wrapper passes the caller's callback to the helper, which holds this wrapper for
			// the result.
			AtlasShoe$AtlasV2CalibrationFactorCallback atlasV2CalibrationFactorCallback = new AtlasShoe$AtlasV2CalibrationFactorCallback(this, calibrationCallback);
			AtlasCalibrationWriter writer = (AtlasCalibrationWriter)atlasCalibrationFeature;
			// The factor is sent as a single byte: (factor * 100 - 75) * 4
			int calibrationValue = (int)Math.round((calibrationFactor * 100.0 - 75.0) * 4.0);
			// The cast keeps only the low 8 bits. For example, 1.1 gives 140, which is sent as the
			// byte 0x8C.
			byte[] payload = {(byte)calibrationValue};
			// The written value is also passed to the callback wrapper together with the writer
			// and the helper callback.
			ControlPointRequest request = ControlPointRequest.create(AtlasCharacteristic.ATLAS_V2_WORKOUT_DATA.uuid, payload, 3000L, new CalibrationCallbackWrapper(writer, calibrationValue, atlasV2CalibrationFactorCallback));
			writer.connection.enqueueAction(request);
		}
		else
		{
			MmfLogger.error(this.getClass(), "does NOT support the calibration feature");
		}
	}

	public void requestShoeLifeStatsFromShoe()
	{
		MmfLogger.info(AtlasDeviceWrapper.class, appContext.getString(R.string.sync_started, "Lifetime Stats", device.getName()), UaLogTags.ATLAS, UaLogTags.SYNC);
		if(atlasLifetimeStatsFeature == null)
		{
			MmfLogger.error(AtlasDeviceWrapper.class, appContext.getString(R.string.sync_failed, "Lifetime Stats", device.getName(), "Lifetime Stats feature is null"), UaLogTags.ATLAS, UaLogTags.SYNC);
			return;
		}

		// The latch is set only after the null check, so a missing feature never leaves it
		// waiting.
		updateGearLatch.setWaitForLifeStats();
		((AtlasLifetimeStatsApi)atlasLifetimeStatsFeature).readLifetimeStats(new AtlasShoe$MyAtlasDeviceInfoReadLifeStatsCallback(this));
	}

	public void requestShoeTodaysStepsFromShoe()
	{
		DeviceConnection deviceConnection = getDeviceConnection();
		// Same test as isConnected, but on the value from getDeviceConnection.
		boolean isConnected = deviceConnection != null && ((BleDeviceConnection)deviceConnection).isConnected();
		if(isConnected)
		{
			if(atlasActivityFeature == null)
			{
				MmfLogger.info(AtlasDeviceWrapper.class, ": unable to read today's steps, atlasActivityFeature is null");
				// Update UI with last time and steps
				atlasDataEmitter.updateAtlasTodaysSteps(getTodaysStepsSyncDateCache(), getTodaysStepsCache(), getDeviceAddress());
				return;
			}
			// Grab midnight for future calls
			int cachedMidnight = getMidnightInSeconds();
			// Set just before the write, so updateUserGear holds off until the steps callback
			// releases the latch.
			updateGearLatch.setWaitForTodaysSteps();
			AtlasShoe$MyAtlasDeviceInfoReadTodaysStepsCallback callback = new AtlasShoe$MyAtlasDeviceInfoReadTodaysStepsCallback(AtlasDeviceWrapper.this);
			AtlasActivityFeatureImpl activityFeature = (AtlasActivityFeatureImpl)atlasActivityFeature;
			// Command 35 carries midnight in seconds as a little endian int
			byte[] payload = ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN).put((byte)35).putInt(cachedMidnight).array();
			WriteRequest requestBuilder = new WriteRequest();
			requestBuilder.command = 35;
			requestBuilder.payload = payload;
			requestBuilder.callback = callback;
			// The filled builder object is copied into a new request, and only that copy is sent.
			WriteRequest request = new WriteRequest(requestBuilder);
			activityFeature.write(request);
		}
		else
		{
			String devId = getDeviceAddress();
			MmfLogger.info(AtlasDeviceWrapper.class, "Not connected to shoe, getting todays steps from shared prefs for:" + devId);
			// When offline, the cached steps go to the same emitter call as the online fallback
			// above.
			atlasDataEmitter.updateAtlasTodaysSteps(getTodaysStepsSyncDateCache(), getTodaysStepsCache(), getDeviceAddress());
		}
	}

	public final void logAtlasInfo(int battery, int autostart, String firmwareVersion)
	{
		String mAutoStart;
		// Codes 0 to 2 map to readable names, and any other value is logged as Unknown.
		switch(autostart)
		{
			case 0:
				mAutoStart = "Disabled";
				break;

			case 1:
				mAutoStart = "Enabled in Mile";
				break;

			case 2:
				mAutoStart = "Enabled in Kilometer";
				break;

			default:
				mAutoStart = "Unknown";
				break;
		}

		Logger3.infoFormat("Atlas Info. Device Name: %s Device ID: %s Battery Level: %s Firmware: %s  AutoStart: %S", device.getName(), device.getAddress(), String.valueOf(battery), firmwareVersion, mAutoStart);
	}

	public void onStartWorkout()
	{
		// A workout already marked active is stopped first, so the start below sends a fresh start
		// command.
		if(workoutState == AtlasWorkoutState.ACTIVE)
		{
			setWorkoutActive(false);
		}
		setWorkoutActive(true);
		setRscMeasurementEnabled(true);
	}

	public void onStopWorkout()
	{
		MmfLogger.info(AtlasDeviceWrapper.class, "Requesting lifetime stats from shoe");
		// The lifetime stats read is requested before the stop command. It also sets the gear
		// latch.
		requestShoeLifeStatsFromShoe();
		setWorkoutActive(false);
		setRscMeasurementEnabled(false);
	}

	public void setRscMeasurementEnabled(boolean enabled)
	{
		if(isConnected())
		{
			// The wish is only recorded while connected. When offline, rscMeasurement keeps its
			// last value and only a failure is logged.
			rscMeasurement = enabled;
			if(rscFeature != null)
			{
				int addStringID = R.string.workout_rsc_enabled;
				if(!enabled)
				{
					addStringID = R.string.workout_rsc_disabled;
				}
				MmfLogger.info(this.getClass(), appContext.getString(addStringID, device.getName()), UaLogTags.ATLAS, UaLogTags.WORKOUT);
				// The feature call uses the same flag that was just stored, so the field and the
				// notification setting stay in step.
				rscFeature.setNotificationsEnabled(enabled);
			}
			else
			{
				int addStringID = R.string.workout_rsc_enable_failed;
				String failString = "Feature is null";
				if(!enabled)
				{
					addStringID = R.string.workout_rsc_disable_failed;
					failString = "Feature is null";
				}
				MmfLogger.error(this.getClass(), appContext.getString(addStringID, device.getName(), failString), UaLogTags.ATLAS, UaLogTags.WORKOUT);
			}
		}
		else
		{
			int addStringID = R.string.workout_rsc_enable_failed;
			String failString = "Device is null or not connected";
			if(!enabled)
			{
				addStringID = R.string.workout_rsc_disable_failed;
			}
			MmfLogger.error(this.getClass(), appContext.getString(addStringID, device.getName(), failString), UaLogTags.ATLAS, UaLogTags.WORKOUT);
		}
	}

	public boolean setWorkoutActive(boolean active)
	{
		boolean workoutSet = false;
		if(isConnected())
		{
			MmfLogger.debug(getClass(), "set workout active " + active);
			if(atlasWorkoutFeature != null)
			{
				if(active)
				{

					if(getDisplayMeasurement() == MeasurementSystem.IMPERIAL)
					{
						((AtlasV2WorkoutReader)atlasWorkoutFeature).startWorkoutRecording(new AtlasShoe$StartWorkoutCallback(this, 0));
					}
					else
					{
						((AtlasV2WorkoutReader)atlasWorkoutFeature).startWorkoutRecording(new AtlasShoe$StartWorkoutCallback(this, 0));

					}
				}
				else
				{
					((AtlasV2WorkoutReader)atlasWorkoutFeature).stopWorkoutRecording(new AtlasShoe$StopWorkoutCallback(this, 0));
				}
				workoutSet = true;
			}
			else
			{
				MmfLogger.warn(getClass(), "setWorkoutActive(" + active + ") ignored, workout feature is null.");
			}
		}
		else
		{
			MmfLogger.debug(getClass(), " setWorkoutActive(" + active + ") ignored, device is null or not connected");
		}
		return workoutSet;
	}

	public void syncWorkouts()
	{
		if(isConnected())
		{
			importWorkoutFile();
		}
		else
		{
			String deviceAddress = getDeviceAddress();
			MmfLogger.error(AtlasDeviceWrapper.class, "Not connected, cannot sync workouts on " + deviceAddress);
		}
	}

	public boolean importWorkoutFile()
	{
		// Only an INACTIVE state reads workouts straight away. ACTIVE or UNKNOWN first sends a
		// stop, with a workout-sync callback attached.
		if(workoutState == AtlasWorkoutState.INACTIVE)
		{
			syncWorkoutsFromShoe();
		}
		else
		{
			if(atlasWorkoutFeature != null)
			{
				// The workout may still be running, so it is stopped first
				((AtlasV2WorkoutReader)atlasWorkoutFeature).stopWorkoutRecording(new AtlasShoe$MyWorkoutSyncWorkoutCallback(this, 0));
			}
		}
		// Returns true in every case, including when the workout feature is null and nothing is
		// sent.
		return true;
	}

	public final Double getUserHeight()
	{
		// Same null chain as getDisplayMeasurement, but for the stored height.
		UserManager2 um = userManager;
		if(um != null)
		{
			if(um.getCurrentUser() != null)
			{
				if(((UserImpl)um.getCurrentUser()).getHeight() != null)
				{
					return ((UserImpl)um.getCurrentUser()).getHeight();
				}
			}
		}

		return null;
	}

	public Gender getGender()
	{
		// Same null chain again, so a missing user or gender gives null and getTotalDistance
		// treats the user as not female.
		UserManager2 um = userManager;
		if(um != null)
		{
			if(um.getCurrentUser() != null)
			{
				if(((UserImpl)um.getCurrentUser()).getGender() != null)
				{
					return ((UserImpl)um.getCurrentUser()).getGender();
				}
			}
		}

		return null;
	}

	public final void syncWorkoutsFromShoe()
	{
		// Prevent double tap to sync
		if(atlasWorkoutFeature != null && !isWorkoutSyncInFlight())
		{
			// Start the pull of workouts
			MmfLogger.info(AtlasDeviceWrapper.class, appContext.getString(R.string.sync_started, "Workouts", device.getName()), UaLogTags.ATLAS, UaLogTags.SYNC, UaLogTags.WORKOUT);

			// This is the date we will read from the shoe
			long workoutLastReadDateMillis = getDeviceWrapperCache().getLastWorkoutReadDate();
			MmfLogger.info(AtlasDeviceWrapper.class, appContext.getString(R.string.sync_workouts_time, String.valueOf(workoutLastReadDateMillis), device.getName()), UaLogTags.ATLAS, UaLogTags.SYNC, UaLogTags.WORKOUT);

			// Build up workout visitor
			AtlasV2WorkoutVisitor workoutVisitor = new AtlasV2WorkoutVisitor();
			workoutVisitor.setGson(gson);
			workoutVisitor.setUser(userManager.getCurrentUser());
			workoutVisitor.setDeviceName(device.getName());
			// Retrieve workouts from shoe
			setWorkoutSyncInFlight(true);
			((AtlasV2WorkoutReader)atlasWorkoutFeature).readWorkoutsSinceDate(new Date(workoutLastReadDateMillis), workoutVisitor, new AtlasShoe$AtlasV2WorkoutSyncReadCallback(this, workoutVisitor));
		}
		else if(atlasWorkoutFeature == null)
		{
			MmfLogger.error(AtlasDeviceWrapper.class, appContext.getString(R.string.sync_failed, "Workout", device.getName(), "Null Workout Feature"), UaLogTags.ATLAS, UaLogTags.SYNC, UaLogTags.WORKOUT);
		}
		else
		{
			// If the workout is in flight
			MmfLogger.error(AtlasDeviceWrapper.class, appContext.getString(R.string.sync_in_flight, "Workout", device.getName()), UaLogTags.ATLAS, UaLogTags.SYNC, UaLogTags.WORKOUT);
		}
	}

	public abstract PendingWorkoutSource getWorkoutSource();

	public abstract String getAttribution();

	public void updateUserGearCache(UserGear userGear)
	{
		// The cached fields are refreshed from the gear record, so later getters such as
		// getUserGearId return its values.
		DeviceWrapperCache reference = getDeviceWrapperCache();
		reference.updateFromUserGear(userGear);
	}

	/**
	 * Handle update data source call
	 *
	 * @param dataSourceRef reference to the data source
	 */
	public boolean updateDataSource(EntityRef<DataSource> dataSourceRef)
	{
		// A fetch or update failing with ActivityTypeException gives false, and any completed
		// update call gives true.
		try
		{
			// The existing data source is fetched first so that its id carries over into the
			// rebuilt entity. Hardware version, firmware and device identifiers are then
			// taken from the cache and device.
			DataSource dataSource = ((DataSourceStore)dataSourceManager).fetchDataSource(dataSourceRef);
			DataSourceBuilder builder = new DataSourceBuilder();

			builder.setHardwareVersion(getCachedHardwareVersion());
			builder.setFirmwareVersion(getFirmwareCache());
			builder.setName(device.getName());
			builder.setDeviceAddress(device.getAddress());
			builder.setId(((DataSourceImpl)dataSource).getId());

			DataSourceImpl dataSourceImpl = new DataSourceImpl(builder);

			// The new entity replaces the stored one under the same id.
			DataSource updatedDataSource = ((DataSourceStore)dataSourceManager).updateDataSource(dataSourceImpl);
			return true;
		}
		catch(ActivityTypeException e)
		{
			MmfLogger.error(this.getClass(), "Could not Update Data Source");
			return false;
		}
	}
}
