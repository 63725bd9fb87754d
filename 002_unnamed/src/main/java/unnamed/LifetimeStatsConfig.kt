package unnamed

/**
 * Lifetime stats configuration.
 *
 * This provides configurable device specific lifetime stats responses
 */
open class LifetimeStatsConfig : SyncConfig {

  protected lateinit var deviceAddress: String

  var lifetimeSteps: Int = DEFAULT_LIFETIME_STEPS
    private set
  var activeTime: Int = DEFAULT_TOTAL_ACTIVE_TIME
    private set
  var workoutTime: Int = DEFAULT_TOTAL_WORKOUT_TIME
    private set
  var workoutSteps: Int = DEFAULT_TOTAL_WORKOUT_STEPS
    private set
  var workoutDistance: Int = DEFAULT_TOTAL_WORKOUT_DISTANCE
    private set
  lateinit var mockLifetimeStats: LifetimeStats

  override fun syncLifetimeStats(deviceManager: DeviceManager, listener: SyncListeners?) {
    val device = deviceManager.findDevice(deviceAddress)
    // Without a matching device the response is never set; the config is queued under this address
    // instead.
    if (device == null) {
      // No device for this address: hand this config to the manager instead
      deviceManager.queueConfig(deviceAddress, this)
      return
    }

    // The response is keyed by the UUID string built from the assigned number.
    val uuid: String = FlowFactory.uuidFor(LIFETIME_STATS_ASSIGNED_NUM).toString()
    device.setResponse(uuid, LifetimeStatsRequest(mockLifetimeStats))
  }

  /**
   * Every key that is absent falls back to its default, so an empty map yields the default stats.
   */
  override fun loadConfig(configItems: Map<*, *>) {
    deviceAddress =
      ConfigValues.loadString("deviceAddress", "00:00:00:00:00:00", configItems)
    lifetimeSteps =
      ConfigValues.loadInt(configItems, "lifetimeSteps", DEFAULT_LIFETIME_STEPS)
    activeTime =
      ConfigValues.loadInt(configItems, "activeTime", DEFAULT_TOTAL_ACTIVE_TIME)
    workoutTime =
      ConfigValues.loadInt(configItems, "workoutTime", DEFAULT_TOTAL_WORKOUT_TIME)
    workoutSteps =
      ConfigValues.loadInt(configItems, "workoutSteps", DEFAULT_TOTAL_WORKOUT_STEPS)
    workoutDistance =
      ConfigValues.loadInt(configItems, "workoutDistance", DEFAULT_TOTAL_WORKOUT_DISTANCE)

    val statsBuilder = LifetimeStats.Builder()

    statsBuilder.setLifetimeSteps(lifetimeSteps)
    statsBuilder.setActiveTime(activeTime)
    statsBuilder.setWorkoutTime(workoutTime)
    statsBuilder.setWorkoutSteps(workoutSteps)
    statsBuilder.setWorkoutDistance(workoutDistance)

    // Must run after the fields are loaded, since the builder reads their current values;
    // syncLifetimeStats needs this to have run first.
    mockLifetimeStats = LifetimeStats(statsBuilder, 0)
  }

  companion object {
    // Used as a default value if one is not set in the loaded config
    private const val DEFAULT_LIFETIME_STEPS = 10000
    private const val DEFAULT_TOTAL_ACTIVE_TIME = 80000
    private const val DEFAULT_TOTAL_WORKOUT_TIME = 40000
    private const val DEFAULT_TOTAL_WORKOUT_STEPS = 3000
    private const val DEFAULT_TOTAL_WORKOUT_DISTANCE = 5000

    // Assigned number from which the UUID for the mock response is built.
    const val LIFETIME_STATS_ASSIGNED_NUM: Int = 0x4004
  }
}
