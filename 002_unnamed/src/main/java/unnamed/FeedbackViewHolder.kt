/*
 * Shows a feedback prompt row with a title, a body and a survey button. The texts are styled from
 * the injected style provider, and the button and title from the injected prompt config. Tapping
 * the button reports feedback_tapped with a default screen-name event and then opens the feedback
 * form.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.TextView
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.screen.FeedbackPromptConfig
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.util.applyStyles
import javax.inject.Inject

class FeedbackViewHolder(itemView: View) : InjectableViewHolder(itemView) {

    @Inject
    lateinit var config: FeedbackPromptConfig

    @JvmField
    var routinesCallback: RoutineCallback? = null

    @Inject
    lateinit var styleProvider: UacfStyleProvider

    private val title: TextView
    private val body: TextView
    private val btn: Button

    init {
        title = itemView.findViewById(R.id.contact_us_title)
        body = itemView.findViewById(R.id.contact_us_body)
        btn = itemView.findViewById(R.id.survey_btn)

        // bindDefault runs before the styling lines below, which read the lateinit config and
        // styleProvider; if either were still unset at that point, Kotlin would throw
        // UninitializedPropertyAccessException.
        bindDefault()

        btn.setOnClickListener {
            // routinesCallback is read only when the button is tapped, and by then it must hold a
            // RoutinesViewModel or the cast throws.
            val routinesViewModel = routinesCallback as RoutinesViewModel
            routinesViewModel.clientEventsCallback.reportEvent("feedback_tapped", ScreenNameEvent())
            routinesViewModel.gymWorkoutsUiSdkCallback.showFeedbackFormForGymWorkoutsFeature()
        }

        title.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINES_FEEDBACK_TITLE))
        body.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINES_FEEDBACK_BODY))
        config.applyContactUsButtonStyle(btn)
        config.applyTitleStyle(title)
    }

    override fun bind(appComponent: AppComponent) {
        appComponent.injectFeedbackViewHolder(this)
    }
}
