package unnamed

/**
 * The lifetime stats set-up of a pod that runs tethered to the phone (AtlasFlowType.TETHERED_LIFETIME_STATS):
 * its lifetime stats read is answered as [LifetimeStatsConfig] answers it.
 */
class TetheredLifetimeStatsConfig : LifetimeStatsConfig()
