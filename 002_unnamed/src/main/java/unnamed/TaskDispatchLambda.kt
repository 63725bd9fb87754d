/*
 * Bundles many unrelated one-argument functions into one class. Each instance holds a kind fixed
 * at construction, and every invoke casts its argument to the type that kind expects, so a
 * mismatched argument fails with ClassCastException. Results range from Unit and Booleans to
 * connections, locator lists and objects parsed from byte arrays. The companion holds ready
 * instances for kinds 0 to 14; higher kinds come from direct construction or from the FilterTheme
 * constructor.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.health.platform.client.permission.Permission
import com.amplitude.android.internal.locators.ComposeViewTargetLocator
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL
import java.util.Objects

// One shared function class; kind selects which of the small functions below runs.
class TaskDispatchLambda(private val kind: Byte) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // kind is a Byte, so any value outside 0 to 22, such as 23 or -1, falls through to the
        // else branch and is treated as DataPointBatch bytes.
        return when (kind.toInt()) {
            // Kinds 0, 3, 5, 6, 7 and 8 only perform the cast or read the value, then return Unit;
            // their only effect is the type check.
            0 -> {
                val layoutScope = p1 as LayoutScope
                Unit
            }
            1 -> {
                val owningFragment = (p1 as FragmentState).owningFragment
                owningFragment
            }
            2 -> {
                val visibleFragments = (p1 as FragmentState).fragments.visibleFragments()
                visibleFragments
            }
            3 -> {
                val layoutScope = p1 as LayoutScope
                Unit
            }
            4 -> {
                // Masks uiMode with 48 and compares the result with 32: uiMode 33 gives 33 and 48
                // = 32, so true; 17 gives 16, so false.
                val resources = p1 as Resources
                (resources.configuration.uiMode and 48) == 32
            }
            5 -> {
                val list = p1 as List<*>
                Unit
            }
            6 -> {
                val activity = (p1 as IntHolder).value
                Unit
            }
            7 -> {
                val list = p1 as List<*>
                Unit
            }
            8 -> {
                val requireActivity = (p1 as IntHolder).value
                Unit
            }
            9 -> {
                val urlString = (p1 as Fireable).url
                // openConnection only builds the connection object, so the instrumented
                // HttpURLConnection is returned unconnected; a malformed url throws from URL(),
                // and a non-HTTP scheme fails the cast.
                val conn = FirebasePerfUrlConnection.instrument(URL(urlString).openConnection()) as HttpURLConnection
                conn
            }
            10 -> {
                val user = p1 as UserField
                user.key == "age"
            }
            11 -> {
                val user = p1 as UserField
                user.key == "gender"
            }
            12 -> {
                val controller = p1 as PlayerController
                controller.release()
                Unit
            }
            13 -> {
                val view = p1 as View
                val group = view as? ViewGroup
                // A leaf view yields null, while a ViewGroup is wrapped in a ViewGroupSequence.
                if (group != null) ViewGroupSequence(8.toByte(), group) else null
            }
            14 -> {
                val diagnosticLogger = p1 as DiagnosticLogger
                val list = mutableListOf<Any>()
                // The Compose locator is added, ahead of the default one, only when both class
                // names resolve; the default locator is always added and always last.
                if (PainterFactory.isClassAvailable("androidx.compose.ui.node.Owner", null) &&
                    PainterFactory.isClassAvailable("com.amplitude.android.internal.locators.ComposeViewTargetLocator", null)
                ) {
                    list.add(ComposeViewTargetLocator(diagnosticLogger))
                }
                list.add(DefaultViewTargetLocator())
                list
            }
            15 -> {
                val urlString = (p1 as Fireable).url
                Logger4.log(5, "Error firing CLICKED event tracker [$urlString]")
                Unit
            }
            // Kind 16 never returns a value; it throws on every call.
            16 -> throw ClassCastException()
            17 -> {
                val bytes = p1 as ByteArray
                val threatList = ThreatListMessage.parseFrom(bytes)
                val confidenceScore = threatList.getConfidenceScore()
                // The version is null when the message has none, not a default value.
                val threatListVersion = if (threatList.hasThreatListVersion()) threatList.getThreatListVersion() else null
                Logger3.create(confidenceScore, threatListVersion)
            }
            18 -> {
                val activeMode = p1 as BaseFocusNode
                // The FilterTheme constructor maps to this kind; the argument is cast but not
                // otherwise used.
                true
            }
            19 -> {
                val bytes = p1 as ByteArray
                val requestProto = DataPointUidMessage.parseFrom(bytes)
                // requireNonNull makes a null list fail with NullPointerException before the
                // wrapper is built.
                var dataPointUids = Objects.requireNonNull(requestProto.dataPointUidList)
                ParcelableItemList(dataPointUids)
            }
            20 -> {
                val destination = ((p1 as PlanContext).current() as ConnectionId).destination
                val graph = destination as DestinationGraph
                // Each node is cast to NavDestination as it is walked, so a node of another type
                // throws; the branch itself always yields null.
                val iterator = generateSequence(graph, NavDestinationLambda.NEXT).iterator()
                while (iterator.hasNext()) {
                    val node = iterator.next() as NavDestination
                }
                null
            }
            21 -> {
                val bytes = p1 as ByteArray
                val scopeProto = PermissionMessage.parseFrom(bytes)
                var id = Objects.requireNonNull(scopeProto)
                Permission(id)
            }
            22 -> {
                val bytes = p1 as ByteArray
                val settingsProto = SettingsMessage.parseFrom(bytes)
                ParcelableEntry(type = Objects.requireNonNull(settingsProto.getType()), key = settingsProto.getKey(), value = settingsProto.getValue(), reason = settingsProto.getReason())
            }
            else -> {
                val bytes = p1 as ByteArray
                val requestProto = DataPointBatch.parseFrom(bytes)
                var dataPoints = Objects.requireNonNull(requestProto.dataPointList)
                DataPointList(dataPoints)
            }
        }
    }

    /**
     * filterTheme is discarded, and every instance built this way behaves as kind 18.
     */
    constructor(filterTheme: FilterTheme) : this(18)

    companion object {
        // Shared instances for kinds 0 to 14; kind is immutable, so one instance can be reused by
        // many callers.
        @JvmField val KIND_0: TaskDispatchLambda = TaskDispatchLambda(0)
        @JvmField val KIND_1: TaskDispatchLambda = TaskDispatchLambda(1)
        @JvmField val KIND_2: TaskDispatchLambda = TaskDispatchLambda(2)
        @JvmField val KIND_3: TaskDispatchLambda = TaskDispatchLambda(3)
        @JvmField val KIND_4: TaskDispatchLambda = TaskDispatchLambda(4)
        @JvmField val KIND_5: TaskDispatchLambda = TaskDispatchLambda(5)
        @JvmField val KIND_6: TaskDispatchLambda = TaskDispatchLambda(6)
        @JvmField val KIND_7: TaskDispatchLambda = TaskDispatchLambda(7)
        @JvmField val KIND_8: TaskDispatchLambda = TaskDispatchLambda(8)
        @JvmField val KIND_9: TaskDispatchLambda = TaskDispatchLambda(9)
        @JvmField val KIND_10: TaskDispatchLambda = TaskDispatchLambda(10)
        @JvmField val KIND_11: TaskDispatchLambda = TaskDispatchLambda(11)
        @JvmField val KIND_12: TaskDispatchLambda = TaskDispatchLambda(12)
        @JvmField val KIND_13: TaskDispatchLambda = TaskDispatchLambda(13)
        @JvmField val KIND_14: TaskDispatchLambda = TaskDispatchLambda(14)
    }
}
