package unnamed

/**
 * Lifetime stats configuration.
 *
 * This provides configurable device specific lifetime stats responses
 */
open class LifetimeStatsConfig : FotaServiceConfigurable {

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
  lateinit var mockLifetimeStats: RawStatsEncoder

  override fun writeServices(deviceManager: SharedStateHolder, listener: PendingPair) {
    val device = deviceManager.findByKey(deviceAddress)
    // Without a matching device the response is never set; the config is queued under this address
    // instead.
    if (device == null) {
      // No device for this address: hand this config to the manager instead
      deviceManager.addListener(deviceAddress, this)
      return
    }

    // The response is keyed by the UUID string built from the assigned number.
    val uuid: String = UuidUtils.fromShortId(LIFETIME_STATS_ASSIGNED_NUM).toString()
    device.putBehavior(uuid, LifetimeStatsResponder(mockLifetimeStats))
  }

  /**
   * Every key that is absent falls back to its default, so an empty map yields the default stats.
   */
  override fun loadFromMap(configItems: Map<String, Any?>) {
    deviceAddress =
      ConfigParser.getStringOption("deviceAddress", "00:00:00:00:00:00", configItems)
    lifetimeSteps =
      ConfigParser.getIntOption(configItems, "lifetimeSteps", DEFAULT_LIFETIME_STEPS)
    activeTime =
      ConfigParser.getIntOption(configItems, "activeTime", DEFAULT_TOTAL_ACTIVE_TIME)
    workoutTime =
      ConfigParser.getIntOption(configItems, "workoutTime", DEFAULT_TOTAL_WORKOUT_TIME)
    workoutSteps =
      ConfigParser.getIntOption(configItems, "workoutSteps", DEFAULT_TOTAL_WORKOUT_STEPS)
    workoutDistance =
      ConfigParser.getIntOption(configItems, "workoutDistance", DEFAULT_TOTAL_WORKOUT_DISTANCE)

    val statsBuilder = RawStatsEncoder.Stats()

    statsBuilder.setLifetimeSteps(lifetimeSteps)
    statsBuilder.setActiveTime(activeTime)
    statsBuilder.setWorkoutTime(workoutTime)
    statsBuilder.setWorkoutSteps(workoutSteps)
    statsBuilder.setWorkoutDistance(workoutDistance)

    // Must run after the fields are loaded, since the builder reads their current values;
    // syncLifetimeStats needs this to have run first.
    mockLifetimeStats = RawStatsEncoder(statsBuilder, 0)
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
