package io.uacf.gymworkouts.ui.internal.routinedetails

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.screen.PrivacyDialogConfig
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import javax.inject.Inject
import unnamed.CoachmarkDialogClickListener
import unnamed.InjectorHolder
import unnamed.PrivacyCoachmarkAnimatorListener
import unnamed.PrivacyCoachmarkBackCallback

/**
 * The privacy coachmark shown over the routine details screen on the first save: a spotlight on
 * the privacy icon (VIEW_TO_FOCUS_X_POS/Y_POS) and a card with two buttons. Edit privacy answers
 * RESULT_EDIT_PRIVACY, continue answers RESULT_CONTINUE, back answers RESULT_CANCELED. It is
 * marked shown once opened.
 */
class GymWorkoutsPrivacyCoachmarkDialogActivity : AppCompatActivity() {

    @Inject
    lateinit var styleProvider: UacfStyleProvider

    @Inject
    lateinit var privacyConfig: PrivacyDialogConfig

    var spotlightView: SpotlightView? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InjectorHolder.getAppComponent().injectPrivacyCoachmarkDialog(this)
        setContentView(privacyConfig.cmLayoutRes)
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_SHOWN, true).apply()

        findViewById<TextView>(R.id.coachmark_title).setText(privacyConfig.cmTitleRes)
        findViewById<TextView>(R.id.coachmark_body).setText(privacyConfig.cmBodyRes)
        findViewById<Button>(R.id.coachmark_edit_privacy).apply {
            privacyConfig.cmEditPrivacyBtnBackgroundRes?.let { setBackgroundResource(it) }
            setOnClickListener(CoachmarkDialogClickListener(this@GymWorkoutsPrivacyCoachmarkDialogActivity, 1))
        }
        findViewById<Button>(R.id.coachmark_continue).apply {
            privacyConfig.cmContinueBtnBackgroundRes?.let { setBackgroundResource(it) }
            setOnClickListener(CoachmarkDialogClickListener(this@GymWorkoutsPrivacyCoachmarkDialogActivity, 2))
        }
        // A tap outside the card goes back, as the back key does.
        spotlightView = findViewById<SpotlightView>(R.id.coachmark_spotlight).apply {
            focusOn(intent.getFloatExtra(KEY_X_POS, 0f), intent.getFloatExtra(KEY_Y_POS, 0f))
            setOnClickListener(CoachmarkDialogClickListener(this@GymWorkoutsPrivacyCoachmarkDialogActivity, 0))
        }
        onBackPressedDispatcher.addCallback(this, PrivacyCoachmarkBackCallback(this))

        // The spotlight opens once the card has faded in.
        findViewById<android.view.View>(R.id.coachmark_card).apply {
            alpha = 0f
            animate().alpha(1f).setDuration(RoutineDetailsFragment.ANIMATION_LENGTH)
                .setListener(PrivacyCoachmarkAnimatorListener(this@GymWorkoutsPrivacyCoachmarkDialogActivity))
        }
    }

    fun onActionClicked() {
        setResult(RESULT_EDIT_PRIVACY)
        closeCoachmark()
    }

    fun onCloseClicked() {
        setResult(RESULT_CONTINUE)
        closeCoachmark()
    }

    fun closeCoachmark() {
        finish()
        overridePendingTransition(0, 0)
    }

    companion object {
        const val RESULT_EDIT_PRIVACY = 1
        const val RESULT_CONTINUE = 2
        private const val KEY_X_POS = "VIEW_TO_FOCUS_X_POS"
        private const val KEY_Y_POS = "VIEW_TO_FOCUS_Y_POS"
        private const val PREFS = "GYM_WORKOUTS_PRIVACY_COACHMARK_PREFS"
        private const val KEY_SHOWN = "COACHMARK_HAS_BEEN_SHOWN"
    }
}
