/*
 * Holds the points, scale and formatting settings for one split graph. Subclasses supply the type,
 * title, units, colors and value formatting. Assigning bar points also recomputes the value range,
 * and the formatters, application and user manager come in through field injection. Those injected
 * fields have to be set before isImperial or any formatter is used.
 */
package unnamed

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.activity.format.ElevationFormat
import com.velvadex.android.activity.format.PaceSpeedFormat
import com.velvadex.android.activity.format.StrideLengthFormat
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.graphs.splits.SplitInterval
import com.ua.zenvenix.MeasurementSystem
import com.ua.zenvenix.user.UserImpl
import com.ua.zenvenix.user.UserManagerImpl
import javax.inject.Inject

/**
 * Base class for split graph data implementations.
 */
abstract class BaseSplitGraphData {

    abstract val dataType: Int
    abstract val graphType: Int
    abstract val graphTitle: String
    abstract val graphUnitString: String
    /**
     * Subclasses turn a point's value into display text for the given split interval, and may
     * return null.
     */
    abstract fun formatValue(value: Float, splitInterval: SplitInterval): String?
    var isSpeed = false
    var isNegative = false

    abstract val graphTextColor: Int
    abstract val strokeColor: Int
    abstract val fillColor: Int
    abstract val graphTextColorOld: Int
    abstract val fillColorOld: Int
    abstract val hasTouchTitle: Boolean
    var useUaProductColor: Boolean = false

    var averageValue = 0f

    private var minValue: Float = 0.toFloat()
    var maxValue: Float = 0.toFloat()
        private set

    // A normal LineChart uses a list of Entrys for the data
    var linePoints: List<Entry> = ArrayList()
    // A BarChart uses a list of BarEntrys
    var points: List<BarEntry> = ArrayList()
        set(points) {
            // The range is rebuilt only for a non-empty list, so assigning an empty list keeps the
            // previous maxValue and minValue.
            field = points
            if (points.isNotEmpty()) {
                // maxValue starts at 0 rather than at the first point, so it never drops below 0.
                // For y values of -4 and -1 the result is maxValue 0 and minValue -4, while for
                // -3, 5 and 2 it is 5 and -3.
                maxValue = 0f
                minValue = points[0].y
                for (point in points) {
                    if (point.y > maxValue) {
                        maxValue = point.y
                    }
                    if (point.y < minValue) {
                        minValue = point.y
                    }
                }
            }
        }

    val isImperial: Boolean
        get() {
            // Casts the injected UserManager2 to UserManagerImpl, so this getter needs that
            // implementation injected.
            val user = (userManager as UserManagerImpl).currentUser

            // A missing current user makes the safe call yield null, which compares unequal to
            // IMPERIAL, so the result is false.
            return (user as UserImpl?)?.measurementSystem == MeasurementSystem.IMPERIAL
        }

    /**
     * Each lateinit field throws UninitializedPropertyAccessException if it is read before
     * injection has run.
     */
    @Inject
    lateinit var durationFormat: DurationFormat
    @Inject
    lateinit var paceSpeedFormat: PaceSpeedFormat
    @Inject
    lateinit var strideLengthFormat: StrideLengthFormat
    @Inject
    lateinit var elevationFormat: ElevationFormat

    @Inject
    lateinit var context: BaseApplication
    @Inject
    lateinit var userManager: UserManager2

    companion object
}
