package unnamed

/**
 * The profile header's stats row: a primary stat, and a second and third one that may be missing.
 */
class ProfileHeaderStatsContainer(
    val primaryStat: ProfileHeaderStat,
    val secondaryStat: ProfileHeaderStat?,
    val tertiaryStat: ProfileHeaderStat?,
)
