/*
 * Implements a no-argument callback whose two constructors fill the same slots with different
 * types, so invoke casts them back according to kind. Kind 0 passes host, fragment, text and flag
 * to ConversationFragment.z and returns its result. Kind 1 logs, then handles the privacy center
 * back stack in one of three ways. In the signup flow it calls onFinish at once. When the previous
 * route is privacy_center_main it pops one entry. Otherwise it pops down to that route. Whenever a
 * pop reports failure, onFinish is called instead.
 */
package unnamed

import android.util.Log
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

// Kind 0 forwards to ConversationFragment; kind 1 finishes the DataConsents screen.
class DataConsentsCompletion : () -> Any? {
    /**
     * Branch selector: the first constructor sets 0 and the second sets 1, and invoke treats any
     * nonzero value as the navigation branch.
     */
    val kind: Byte
    /**
     * These three untyped slots hold host, fragment and text for kind 0 but logger, onFinish and
     * navController for kind 1, so the casts in invoke only hold for the constructor that set
     * kind.
     */
    val context: Any
    val callback: Any
    val data: Any
    val isSignupFlow: Boolean

    constructor(host: ConversationHost, fragment: ConversationFragment, text: String, flag: Boolean) {
        kind = 0
        context = host
        callback = fragment
        data = text
        isSignupFlow = flag
    }

    constructor(logger: DebugLogger, isSignupFlow: Boolean, onFinish: Function0<*>, navController: HostNavigationController) {
        kind = 1
        context = logger
        this.isSignupFlow = isSignupFlow
        callback = onFinish
        data = navController
    }

    override fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> return ConversationFragment.z(
                context as ConversationHost,
                callback as ConversationFragment,
                data as String,
                isSignupFlow
            )
            else -> {
                val w = context as DebugLogger
                val bShouldFinishWithSuccess = callback as Function0<*>
                val p = data as HostNavigationController
                w.debug("PrivacyCenterNavHost", "Consents accepted from DataConsents screen")

                if (isSignupFlow) {
                    w.debug("PrivacyCenterNavHost", "Signup flow detected; finishing PrivacyCenterActivity with success result")
                    bShouldFinishWithSuccess()
                } else {
                    // Null when the back queue is empty or the top destination has no route; a
                    // null current route still counts as not main.
                    val currentRoute = p.backQueue.lastOrNull()?.destination?.route
                    val previousRoute = p.previousEntry()?.destination?.route
                    // Example: current data_consents and previous privacy_center_main give true,
                    // so one pop returns to main; if current is already main, the value is false
                    // and the pop-to-main branch runs instead.
                    val shouldReturnToMain = currentRoute != "privacy_center_main" && previousRoute == "privacy_center_main"

                    w.debug("PrivacyCenterNavHost", "DataConsents completion routes: current=$currentRoute, previous=$previousRoute, shouldReturnToMain=$shouldReturnToMain")

                    if (shouldReturnToMain) {
                        val popResult = p.popBackStack()
                        w.debug("PrivacyCenterNavHost", "DataConsents completion popBackStack() result=$popResult")
                        if (!popResult) {
                            w.debug("PrivacyCenterNavHost", "Could not pop DataConsents; finishing PrivacyCenterActivity with success result")
                            bShouldFinishWithSuccess()
                        }
                    } else {
                        val backQueue = p.backQueue
                        // An empty back queue skips the search and counts as failure, which leads
                        // to onFinish below.
                        val popToMainResult = if (!backQueue.isEmpty()) {
                            val list = ArrayList<Any?>()
                            var foundEntry: BackStackEntry? = null
                            // Iterates backward from index entryCount(), so entries are checked
                            // from the top of the queue downward.
                            val listIterator = backQueue.listIterator(backQueue.entryCount())
                            // Walk down from the top until an entry matches the main route,
                            // collecting the navigators of the entries above it.
                            while (listIterator.hasPrevious()) {
                                val entry = listIterator.previous() as BackStackEntry
                                val destination = entry.destination
                                val arguments = entry.arguments()
                                var matches = false
                                // An exact route string match is enough; otherwise the
                                // destination's route pattern is matched and the arguments are
                                // compared.
                                if (destination.route == "privacy_center_main") {
                                    matches = true
                                } else {
                                    val match = destination.matchRoute("privacy_center_main")
                                    if (match != null && destination == match.destination) {
                                        val matchingArgs = match.matchingArgs
                                        // If either argument set is null the entry does not match;
                                        // every key of matchingArgs must be present in the entry's
                                        // arguments and, when it has a declared type, equal by
                                        // that type. Example: matchingArgs {id=5} matches {id=5}
                                        // but not {id=6} or {}.
                                        if (arguments != null && matchingArgs != null) {
                                            matches = true
                                            for (key in matchingArgs.keySet()) {
                                                if (!arguments.containsKey(key)) {
                                                    matches = false
                                                    break
                                                }
                                                val type = match.destination.argumentMap[key]?.type
                                                val expected = type?.get(matchingArgs, key)
                                                val actual = type?.get(arguments, key)
                                                if (type != null && !type.valueEquals(expected, actual)) {
                                                    matches = false
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                                if (matches) {
                                    foundEntry = entry
                                    break
                                }
                                // Only entries above the match add their navigator; the matching
                                // entry's navigator is never collected.
                                list.add(p.navigatorProvider.getNavigator(entry.destination.navigatorName))
                            }
                            val destination = foundEntry?.destination
                            if (destination != null) {
                                p.popEntries(list, destination, false, false)
                            } else {
                                // No entry matched, so nothing is popped and the result is false.
                                Log.i("NavController", "Ignoring popBackStack to route privacy_center_main as it was not found on the current back stack")
                                false
                            }
                        } else false

                        // The && calls notifyDestinationChanged only after a successful pop, and
                        // its result also decides success.
                        val mainResult = popToMainResult && p.notifyDestinationChanged()
                        w.debug("PrivacyCenterNavHost", "DataConsents completion popBackStack(Main) result=$mainResult")

                        if (!mainResult) {
                            w.debug("PrivacyCenterNavHost", "Main route not in back stack; finishing PrivacyCenterActivity with success result")
                            bShouldFinishWithSuccess()
                        }
                    }
                }
                return Unit
            }
        }
    }
}
