/*
 * A one-shot layout listener: it reads a view's size and position through pxToDp and writes them
 * into the MRAID state held by stateHolder. It then sends a matching script to the WebView with
 * evaluateJavascript. The constructor's argument order fixes mode: WebView first gives mode 0,
 * stateHolder first gives mode 1. Mode 0 sets both the current and the default position and the
 * default state. Mode 1 updates only the current position and moves the state to resized.
 */
package unnamed

import android.view.View
import android.webkit.WebView

class WebViewLayoutListener : View.OnLayoutChangeListener {

    val mode: Byte
    val webView: WebView
    val stateHolder: MraidController

    /**
     * Mode 0 is selected by passing the WebView before the state holder.
     */
    constructor(webView: WebView, stateHolder: MraidController) {
        mode = 0
        this.webView = webView
        this.stateHolder = stateHolder
    }

    /**
     * Mode 1 is selected by the reversed argument order.
     */
    constructor(stateHolder: MraidController, webView: WebView) {
        mode = 1
        this.stateHolder = stateHolder
        this.webView = webView
    }

    /**
     * Mode 0 reports the WebView's initial layout as its default position; mode 1 reports the
     * new layout of the resized view. Either way the listener removes itself on the first call.
     */
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {

        // The listener is removed before any work, so later layout passes never rerun it, even if
        // the script building below throws.
        v.removeOnLayoutChangeListener(this)

        when (mode.toInt()) {
            0 -> {
                // Mode 0 measures webView itself, while mode 1 measures v, the view the listener
                // was attached to.
                val metrics = webView.resources.displayMetrics
                val width = metrics.pxToDp(webView.width)
                val height = metrics.pxToDp(webView.height)
                val xAxis = metrics.pxToDp(webView.left)
                val yAxis = metrics.pxToDp(webView.top)

                val currentPosition = Position(width, height, xAxis, yAxis)
                // The same Position object is stored as both CurrentPosition and DefaultPosition.
                stateHolder.getMraidState().CurrentPosition = currentPosition
                stateHolder.getMraidState().DefaultPosition  = currentPosition
                stateHolder.getMraidState().State = "default"

                // Always start with the default state
                val script = StringBuilder()
                MraidScript.appendPosition(script, stateHolder.getMraidState().CurrentPosition, true)
                MraidScript.appendState(script, stateHolder.getMraidState().State)
                MraidScript.appendSize(script, TimeRange(width, height))
                MraidScript.appendStateEvent(script, "default")
                webView.evaluateJavascript( script.toString(), null)
            }
            else -> {
                val metrics = v.resources.displayMetrics
                val width = metrics.pxToDp(v.width)
                val height = metrics.pxToDp(v.height)
                val xAxis = metrics.pxToDp(v.left)
                val yAxis = metrics.pxToDp(v.top)

                val currentPosition = Position(width, height, xAxis, yAxis)
                // The old state must be read before State is overwritten below; read afterwards,
                // it would always equal resized. For example, coming from default, wasResized is
                // false and the full script is built; on a second resize only the position and
                // size are sent.
                val wasResized = stateHolder.getMraidState().State == "resized"
                stateHolder.getMraidState().CurrentPosition = currentPosition
                stateHolder.getMraidState().State = "resized"

                // State and state event are only sent on the first resize
                val script = StringBuilder()
                MraidScript.appendPosition(script, stateHolder.getMraidState().CurrentPosition, false)
                if (!wasResized) {
                    MraidScript.appendState(script, stateHolder.getMraidState().State)
                }
                MraidScript.appendSize(script, TimeRange(width, height))
                if (!wasResized) {
                    MraidScript.appendStateEvent(script, "resized")
                }
                // The null callback means the script's result is ignored.
                webView.evaluateJavascript( script.toString(), null)
            }
        }
    }
}
