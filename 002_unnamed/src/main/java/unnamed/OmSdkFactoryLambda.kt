/*
 * Invoking this object builds one of three results, chosen by kind. Kind 0 builds context data
 * with ea, using the partner and either the nimbus web view for HTML_DISPLAY or the JS script and
 * verification scripts for other types, and then passes it with the configuration to oge while
 * z84.k.b holds. Kind 1 passes creativeType and impressionOwner to lh. Any other kind creates bk7
 * for a VIDEO session and stores it on that session. Each rejected case calls Checks and then
 * yields null.
 */
package unnamed

import android.webkit.WebView
import com.milenex.android2.R

class OmSdkFactoryLambda(val creativeType: fj2, val sessionContext: AdSessionProvider, val kind: Byte) : Function0<Any?> {
    /**
     * The secondary constructor swaps the argument order and fixes kind to 0, so invoke takes the
     * session-building branch.
     */
    constructor(sessionContext: AdSessionProvider, creativeType: fj2) : this(creativeType, sessionContext, 0)

    override fun invoke(): Any? = when(kind.toInt()) {
            0 -> {
                val config = sessionContext.configuration.value
                val contextData = if (creativeType == fj2.HTML_DISPLAY) {
                    val partner = NimbusSdkInfo.partner
                    val view = sessionContext.renderer.getView()
                    // Both !! operators throw NullPointerException if the renderer has no view or
                    // the view lacks nimbus_web_view.
                    val webView = view!!.findViewById<WebView?>(R.id.nimbus_web_view)!!

                    rhe.b(partner, "Partner is null")
                    ea(partner, webView, null, null, mh.HTML)
                } else {
                    val partner = NimbusSdkInfo.partner
                    // The cast throws ClassCastException if jsScript holds a value that is not a
                    // String.
                    val value = AdSessionProvider.jsScript.value as String
                    val scripts = sessionContext.verificationScripts

                    rhe.b(partner, "Partner is null")
                    rhe.b(value, "OM SDK JS script content is null")
                    rhe.b(scripts, "VerificationScriptResources is null")
                    ea(partner, null, value, scripts, mh.NATIVE)
                }

                // The context data above is built before this check, so the view lookup and script
                // reads run even when the check fails.
                if (z84.k.b) {
                    val adSession = oge(config, contextData)

                    adSession
                } else {
                    Checks.illegalState("Method called before OM SDK activation")

                    null
                }
            }
            1 -> {
                val customReferenceData = sessionContext.impressionOwner
                // DEFINED_BY_JAVASCRIPT is the only creativeType refused here; every other value
                // goes to lh.
                if (creativeType != fj2.DEFINED_BY_JAVASCRIPT) {
                    lh(creativeType, customReferenceData)
                } else {
                    Checks.illegalArgument("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript")
                    null
                }
            }
            else -> {
                // For kinds other than 0 and 1, only VIDEO does anything; any other type yields
                // null without reading the session.
                if (creativeType == fj2.VIDEO) {
                    val session = sessionContext.adSession()
                    if (et8.NATIVE == session.b.a) {
                        // The checks run in a fixed order: a non-NATIVE session is refused first,
                        // then one with f set, then one that already holds events.
                        if (session.f) {
                            Checks.illegalState("AdSession is started")

                            null
                        } else {
                            rhe.d(session)
                            // session.e.d is filled on the first call, so a second call on the
                            // same session takes the "already exists" branch.
                            if (session.e.d == null) {
                                val events = bk7(session)
                                session.e.d = events
                                events
                            } else {
                                Checks.illegalState("MediaEvents already exists for AdSession")
                                null
                            }
                        }
                    } else {
                        Checks.illegalState("Cannot create MediaEvents for JavaScript AdSession")

                        null
                    }
                } else {
                    null
                }
            }
        }
}
