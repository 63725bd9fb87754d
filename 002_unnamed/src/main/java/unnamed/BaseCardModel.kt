package unnamed

import com.velvadex.android.analytics.ViewTrackingSession

/**
 * The base of the form coaching screen's card models: a card is shown unless its module says
 * otherwise, and it has no view tracking unless it gives one.
 */
abstract class BaseCardModel : ModuleModel, ViewTrackable {
    var shouldShow: Boolean = true

    override fun toViewTrackingModel(): ViewTrackingSession? = null
}
