/*
 * Sets up a simulated device that offers one mock workout for download. loadFromMap must run
 * first. It reads the options, sets the device address and builds mockWorkout. writeServices then
 * installs a service behavior, a workout download behavior and a notification value behavior on
 * the device found under that address. If no such device exists yet, it registers itself as a
 * listener under that address instead.
 */
package unnamed

class MockWorkoutSource : FotaServiceConfigurable
{
  // lateinit, so calling writeServices before loadFromMap fails with
  // UninitializedPropertyAccessException.
  private lateinit var deviceAddress: String
  lateinit var mockWorkout: MockWorkout
  private var startTime = 0
  private var distance: Int = DEFAULT_DISTANCE
  private var duration: Short = DEFAULT_DURATION
  private var strides: Short = DEFAULT_STRIDES
  private var calibration: Byte = DEFAULT_CALIBRATION
  private var timeSeriesInterval: Byte = DEFAULT_TIME_SERIES_INTERVAL
  private var isV2X = true
  private var isUntethered = true
  private var isRun = true

  override fun loadFromMap(data: Map<String, Any?>)
  {
    deviceAddress = ConfigParser.getStringOption("deviceAddress", "00:00:00:00:00:00", data)
    startTime = ConfigParser.getIntOption(data, "startTime", 0)
    distance = ConfigParser.getIntOption(data, "distance", 321869)
    // toShort keeps the low 16 bits. A duration of 40000 becomes -25536, which also shifts the
    // computed start time.
    duration = ConfigParser.getIntOption(data, "duration", 600).toShort()
    strides = ConfigParser.getIntOption(data, "strides", 2000).toShort()
    // toByte keeps the low 8 bits, so a calibration of 200 is stored as -56.
    calibration = ConfigParser.getIntOption(data, "calibration", 100).toByte()
    timeSeriesInterval = ConfigParser.getIntOption(data, "timeSeriesInterval", 5).toByte()
    isV2X = ConfigParser.getBooleanOption("isV2X", data)
    isUntethered = ConfigParser.getBooleanOption("isUntethered", data)
    isRun = ConfigParser.getBooleanOption("isRun", data)

    // no start time given: the workout ends now
    if (startTime == 0) startTime = (System.currentTimeMillis() / 1000).toInt() - duration

    val workoutBuilder = MockWorkout.Builder()
    workoutBuilder.setStartTime(startTime)
    workoutBuilder.setDistance(distance)
    workoutBuilder.setDuration(duration)
    workoutBuilder.setStrides(strides)
    workoutBuilder.setCalibration(calibration)
    workoutBuilder.setTimeSeriesInterval(timeSeriesInterval)
    workoutBuilder.setV2X(isV2X)
    workoutBuilder.setUntethered(isUntethered)
    workoutBuilder.setRun(isRun)

    mockWorkout = workoutBuilder.build()
  }

  override fun writeServices(deviceHub: SharedStateHolder, clientContext: PendingPair)
  {
    val device = deviceHub.findByKey(deviceAddress)
    if (device == null)
    {
      // No behaviors are installed on this path; the device only gets them if writeServices runs
      // again once the device exists.
      deviceHub.addListener(deviceAddress, this)
    }
    else
    {
      // Expands the 16-bit numbers 0x4006 and 0x4005 into full UUIDs. Their string forms are the
      // keys the device uses to look up behaviors.
      val downloadEndpoint = UuidUtils.fromShortId(V2_FILE_DOWNLOAD_ASSIGNED_NUM)
      val fileNotificationEndpoint = UuidUtils.fromShortId(V2_FILE_NOTIFICATION_ASSIGNED_NUM)

      device.putBehavior("SERVICE", AtlasServiceHandler(2))
      // Serves whatever workout the last loadFromMap built.
      device.putBehavior(downloadEndpoint.toString(), WorkoutServiceHandler(mockWorkout))
      device.putBehavior(fileNotificationEndpoint.toString(), ValueBehavior())
    }
  }

  companion object
  {
    private const val DEFAULT_DISTANCE = 321869
    private const val DEFAULT_DURATION: Short = 600
    private const val DEFAULT_STRIDES: Short = 2000
    private const val DEFAULT_CALIBRATION: Byte = 100
    private const val DEFAULT_TIME_SERIES_INTERVAL: Byte = 5

    const val V2_FILE_DOWNLOAD_ASSIGNED_NUM = 0x4006
    const val V2_FILE_NOTIFICATION_ASSIGNED_NUM = 0x4005
  }
}
