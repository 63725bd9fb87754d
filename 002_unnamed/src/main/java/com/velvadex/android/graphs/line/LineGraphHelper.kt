package com.velvadex.android.graphs.line

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.velvadex.android.R
import com.velvadex.android.activity.format.CadenceFormat
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.activity.format.ElevationFormat
import com.velvadex.android.activity.format.FootStrikeAngleFormat
import com.velvadex.android.activity.format.GroundContactTimeFormat
import com.velvadex.android.activity.format.PaceSpeedFormat
import com.velvadex.android.activity.format.StrideLengthFormat
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.graphs.filters.UacfBiquadFilter
import com.velvadex.android.graphs.filters.UacfRdpFilter
import com.velvadex.android.premium.PremiumManager
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.workout.WorkoutAttributionHelper
import com.velvadex.android.workout.WorkoutGraphHeartRateZonesView
import com.velvadex.android.workout.WorkoutGraphStatView
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.heartrate.HeartRateZone
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.workout.TimeSeriesData
import com.ua.zenvenix.workout.Workout
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DispatcherProvider
import unnamed.GraphParseListener
import unnamed.HeartRateZonesManager
import unnamed.UserManager2

/**
 * The workout graphs' helper (built by LineGraphHelper_Factory, its fields set by
 * LineGraphHelper_MembersInjector): from a workout's time series it lists the graphs the workout
 * can show (getConfigs) and builds each graph's series off the main thread (requestGraphData), with
 * the x axis's time labels, the stat header and the heart rate zones of the analysis cards. The type
 * codes are LineGraphData's; x values are minutes from the workout's start.
 */
class LineGraphHelper @Inject constructor() {
    lateinit var context: Context
    lateinit var premiumManager: PremiumManager
    lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper
    lateinit var elevationDataProvider: Provider<LineGraphData.ElevationData>
    lateinit var speedDataProvider: Provider<LineGraphData.SpeedData>
    lateinit var heartRateDataProvider: Provider<LineGraphData.HeartRateData>
    lateinit var powerDataProvider: Provider<LineGraphData.PowerData>
    lateinit var cadenceDataProvider: Provider<LineGraphData.CadenceData>
    lateinit var strideLengthDataProvider: Provider<LineGraphData.StrideLengthData>
    lateinit var groundContactTimeDataProvider: Provider<LineGraphData.GroundContactTimeData>
    lateinit var footStrikeAngleDataProvider: Provider<LineGraphData.FootStrikeAngleData>
    lateinit var cadenceFormat: CadenceFormat
    lateinit var elevationFormat: ElevationFormat
    lateinit var paceSpeedFormat: PaceSpeedFormat
    lateinit var userManager: UserManager2
    lateinit var durationFormat: DurationFormat
    lateinit var heartRateZonesManager: HeartRateZonesManager
    lateinit var strideLengthFormat: StrideLengthFormat
    lateinit var groundContactTimeFormat: GroundContactTimeFormat
    lateinit var footStrikeAngleFormat: FootStrikeAngleFormat
    lateinit var biquadFilter: UacfBiquadFilter
    lateinit var rdpFilter: UacfRdpFilter
    lateinit var rolloutManager: RolloutManager
    lateinit var workoutAttributionHelper: WorkoutAttributionHelper
    lateinit var dispatcherProvider: DispatcherProvider

    private var workout: Workout? = null
    private var activityType: ActivityType? = null
    private val cache = HashMap<Int, LineGraphData?>()

    /** Sets the workout whose graphs are built next; the series built for another workout are dropped. */
    @Synchronized
    fun init(workout: Workout?, activityType: ActivityType?) {
        if (this.workout !== workout) {
            cache.clear()
        }
        this.workout = workout
        this.activityType = activityType
    }

    /** The workout's route: no graph here is drawn from it. */
    fun setRoute(route: Route?) {
    }

    @Synchronized
    fun clearCache() {
        cache.clear()
    }

    /**
     * The graphs the time series can show, in the analysis screen's order: pace or speed, heart rate
     * and its zones, cadence, power, stride length; each drawn over the elevation when the workout
     * has one. Heart rate, its zones and power are premium graphs. Null without a time series.
     */
    fun getConfigs(timeSeries: TimeSeriesData?): List<LineGraphDisplay>? {
        timeSeries ?: return null
        val hasElevation = timeSeries.positionTimeSeries?.any { it.elevation != null } == true
        fun withElevation(type: Int) = if (hasElevation) listOf(type, 1) else listOf(type)
        val configs = ArrayList<LineGraphDisplay>()
        if ((timeSeries.speedTimeSeries?.size ?: 0) > 0) {
            configs.add(LineGraphDisplay(withElevation(0)))
        } else if (hasElevation) {
            configs.add(LineGraphDisplay(listOf(1)))
        }
        if ((timeSeries.heartRateTimeSeries?.size ?: 0) > 0) {
            configs.add(LineGraphDisplay(withElevation(2), true))
            configs.add(LineGraphDisplay(listOf(3), true))
        }
        if ((timeSeries.strideCadenceTimeSeries?.size ?: 0) > 0) {
            configs.add(LineGraphDisplay(withElevation(4)))
        }
        if ((timeSeries.powerTimeSeries?.size ?: 0) > 0) {
            configs.add(LineGraphDisplay(withElevation(5), true))
        }
        if ((timeSeries.strideLengthTimeSeries?.size ?: 0) > 0) {
            configs.add(LineGraphDisplay(withElevation(7)))
        }
        return configs
    }

    /**
     * Builds the config's series off the main thread and hands them to the listener on it; null
     * when the workout has no data for the config's first type.
     */
    fun requestGraphData(config: LineGraphDisplay, listener: GraphParseListener) {
        CoroutineScope(dispatcherProvider.main).launch {
            val data = withContext(dispatcherProvider.io) {
                val series = config.types.mapNotNull { getGraphData(it) }
                if (series.isEmpty() || series[0].type != config.types[0]) null else series
            }
            listener.onGraphParsingFinished(data)
        }
    }

    /** The config's series without their points, for the premium upsell's header. */
    fun generateLineGraphDataForMvp(config: LineGraphDisplay): List<LineGraphData> {
        return config.types.map { newData(it) }
    }

    /** Minutes from the start, one label a minute up to the workout's last sample. */
    fun getXAxisLabels(): List<String> {
        val series = workout?.timeSeriesData
        val offsets = listOfNotNull(
            series?.speedTimeSeries?.lastOrNull()?.offset,
            series?.heartRateTimeSeries?.lastOrNull()?.offset,
            series?.positionTimeSeries?.lastOrNull()?.offset,
            series?.strideCadenceTimeSeries?.lastOrNull()?.offset,
            series?.powerTimeSeries?.lastOrNull()?.offset,
            series?.strideLengthTimeSeries?.lastOrNull()?.offset
        )
        val minutes = ((offsets.maxOrNull() ?: 0.0) / 60.0).toInt()
        return (0..minutes).map { durationFormat.format(it * 60) }
    }

    /** The header over a graph: its highest value. */
    fun getWorkoutGraphStatView(data: LineGraphData, newScreen: Boolean): View {
        val statView = WorkoutGraphStatView(context, WorkoutGraphStatView.GraphStatViewType.ONE)
        val value = if (data.points.isEmpty()) null else data.getYAxisLabel(
            if (data.invertY()) data.minPoint else data.maxPoint, true)
        statView.populateStat(statView, context.getString(R.string.maximum), value ?: "-")
        return statView
    }

    fun getMvpStatView(data: LineGraphData, newScreen: Boolean): View {
        return getWorkoutGraphStatView(data, newScreen)
    }

    /** One line a zone: its name and its range of beats a minute. */
    fun generateHeartRateZonesView(heartRateZones: List<HeartRateZone>?, newScreen: Boolean): View? {
        if (heartRateZones.isNullOrEmpty()) {
            return null
        }
        val zonesView = WorkoutGraphHeartRateZonesView(context, newScreen)
        val list = zonesView.findViewById<LinearLayout>(R.id.hr_zones_list)
        for (zone in heartRateZones) {
            val line = com.velvadex.android.ui.widget.TextView(context)
            zonesView.populateZoneNew(line, zone.start, zone.end)
            line.text = zone.name + " " + line.text
            list.addView(line)
        }
        return zonesView
    }

    /** The minutes spent in each zone, one bar a zone. */
    fun getHeartRateZoneBarEntries(data: LineGraphData, heartRateZones: List<HeartRateZone>?): List<BarEntry> {
        val zones = heartRateZones ?: return emptyList()
        val minutes = FloatArray(zones.size)
        val points = data.points
        for (i in 1 until points.size) {
            val zone = zones.indexOfFirst { points[i].y >= it.start && points[i].y <= it.end }
            if (zone >= 0) {
                minutes[zone] += points[i].x - points[i - 1].x
            }
        }
        return zones.indices.map { BarEntry(it.toFloat(), minutes[it]) }
    }

    /**
     * Splits the series where it has gaps: the sampled stretches in the solid style and the gaps
     * between them, up to xMax, in the dashed style.
     */
    fun applyWalkingFilter(
        dataSet: CustomLineDataSet, xMax: Float, solid: LineDataSetFormat, dashed: LineDataSetFormat
    ): MutableList<CustomLineDataSet> {
        val result = ArrayList<CustomLineDataSet>()
        var stretch = ArrayList<Entry>()
        val entries = dataSet.values.filter { it.x <= xMax }
        for (entry in entries) {
            val last = stretch.lastOrNull()
            if (last != null && entry.x - last.x > GAP_MINUTES) {
                result.add(styled(stretch, solid))
                result.add(styled(arrayListOf(last, entry), dashed))
                stretch = ArrayList()
            }
            stretch.add(entry)
        }
        if (stretch.isNotEmpty()) {
            result.add(styled(stretch, solid))
        }
        return result
    }

    private fun styled(entries: List<Entry>, format: LineDataSetFormat): CustomLineDataSet {
        val set = CustomLineDataSet(entries, format.label)
        format.formatLineDataSet(set)
        return set
    }

    private fun newData(type: Int): LineGraphData {
        val data: LineGraphData = when (type) {
            0 -> speedDataProvider.get().also {
                it.setIsSpeed(activityType?.let { type -> activityTypeManagerHelper.shouldUseSpeed(type) } == true)
            }
            1 -> elevationDataProvider.get()
            2, 3 -> heartRateDataProvider.get()
            4 -> cadenceDataProvider.get()
            5 -> powerDataProvider.get()
            7 -> strideLengthDataProvider.get()
            8 -> groundContactTimeDataProvider.get()
            else -> footStrikeAngleDataProvider.get()
        }
        data.type = type
        return data
    }

    /** The type's series from the workout's time series, simplified; null when it has no samples. */
    @Synchronized
    private fun getGraphData(type: Int): LineGraphData? {
        if (cache.containsKey(type)) {
            return cache[type]
        }
        val series = workout?.timeSeriesData
        val data = newData(type)
        val raw: List<Entry> = when (type) {
            0 -> series?.speedTimeSeries?.filter { it.speed > 0.0 || activityType?.let { t -> activityTypeManagerHelper.shouldUseSpeed(t) } == true }
                ?.map { Entry(minutes(it.offset), speedValue(it.speed, data.isImperial)) }
            1 -> series?.positionTimeSeries?.mapNotNull { p -> p.elevation?.let { Entry(minutes(p.offset), it.toFloat()) } }
            2, 3 -> series?.heartRateTimeSeries?.map { Entry(minutes(it.offset), it.bpm.toFloat()) }
            4 -> series?.strideCadenceTimeSeries?.map { Entry(minutes(it.offset), it.cadence.toFloat()) }
            5 -> series?.powerTimeSeries?.map { Entry(minutes(it.offset), it.power.toFloat()) }
            7 -> series?.strideLengthTimeSeries?.map { Entry(minutes(it.offset), it.strideLength.toFloat()) }
            else -> null
        }.orEmpty()
        if (raw.isEmpty()) {
            cache[type] = null
            return null
        }
        val points = rdpFilter.simplify(raw, data.getRdpEpsilon(raw.size))
        data.points = points
        data.setMaxMin(points.maxByOrNull { it.y }, points.minByOrNull { it.y })
        cache[type] = data
        return data
    }

    private fun minutes(offsetSeconds: Double) = (offsetSeconds / 60.0).toFloat()

    /** Metres a second as the graph shows them: speed in km or miles an hour, pace in minutes a km or mile. */
    private fun speedValue(metresPerSecond: Double, imperial: Boolean): Float {
        val useSpeed = activityType?.let { activityTypeManagerHelper.shouldUseSpeed(it) } == true
        val unitMetres = if (imperial) 1609.344 else 1000.0
        if (useSpeed) {
            return (metresPerSecond * 3600.0 / unitMetres).toFloat()
        }
        return if (metresPerSecond <= 0.0) 0f else (unitMetres / metresPerSecond / 60.0).toFloat()
    }

    private fun <T : com.ua.zenvenix.workout.BaseTimeSeriesEntry<*>> com.ua.zenvenix.workout.TimeSeries<T>.lastOrNull(): T? =
        if (size > 0) entryAt(size - 1) else null

    companion object {
        /** A gap of more than this many minutes between samples is drawn dashed. */
        private const val GAP_MINUTES = 0.5f
    }
}
