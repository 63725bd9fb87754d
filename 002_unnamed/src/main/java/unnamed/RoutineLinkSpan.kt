/*
 * Click handler span for links inside a routine description. A user who is not premium tapping a
 * link in a premium template gets the upgrade prompt, keyed by the template id, and nothing else
 * happens. Otherwise a plain link opens its URL through an ACTION_VIEW intent started from the
 * text view's context. A video link with an id is played on the nearest
 * ExerciseVideoLauncherActivity. Any other style type does nothing.
 */
package unnamed

import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandTextBrightcoveVideoLink
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandTextLink
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandTextStyle

internal class RoutineLinkSpan(
    private val owner: BrandRoutineTitleAndNotesItemView,
    private val template: UacfBrandFitnessSessionTemplate,
    private val link: UacfBrandTextStyle,
    private val routineDescription: TextView
) : ClickableSpan() {
    override fun onClick(v: View) {
        if (!owner.userProvider.isUserPremium && template.isPremium) {
            owner.gymWorkoutsUiSdkCallback.showUpgradeToPremium(
                "${template.id}_routine_details_video_url"
            )
            return
        }

        when (link) {
            is UacfBrandTextLink -> {
                routineDescription.context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(link.urlString)
                    )
                )
            }
            is UacfBrandTextBrightcoveVideoLink -> {
                val videoId = link.brightcoveId
                videoId?.let {
                    val context = routineDescription.context
                    var base = context
                    // Unwraps ContextWrapper layers until the activity is found or the chain ends;
                    // if none is found, the click does nothing.
                    while (base !is ExerciseVideoLauncherActivity && base is ContextWrapper) base = base.baseContext
                    val launcher = base as? ExerciseVideoLauncherActivity
                    launcher?.playExerciseVideo(it)
                }
            }
        }
    }
}
