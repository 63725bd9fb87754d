/*
 * Base activity that opens the exercise video player and reports its failures. Once the SDK is
 * ready it injects the rollout manager and style provider. playExerciseVideo checks connectivity
 * and copies any VideoPlayerConfig from the intent that launched this activity. It adds the video
 * id and starts the player for a result. When there is no connection, or the player returns
 * RESULT_ERROR, a styled error dialog is shown. styleProvider is lateinit, so injection must
 * happen before either path shows the dialog.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import io.uacf.gymworkouts.ui.config.screen.VideoPlayerConfig
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.internal.brightcove.ExerciseVideoActivity
import io.uacf.gymworkouts.ui.internal.util.configureDialogButtons
import javax.inject.Inject

open class ExerciseVideoLauncherActivity : BaseActivity() {

    @Inject
    lateinit var gymWorkoutsRolloutManager: GymWorkoutsRolloutManager

    @Inject
    lateinit var styleProvider: UacfStyleProvider

    override fun onSdkReady(appComponent: AppComponent) {
        appComponent.injectExerciseVideoLauncherActivity(this)
    }

    fun playExerciseVideo(videoId: String) {
        val connManager = getSystemService("connectivity") as? ConnectivityManager
        // Goes ahead only if the active network reports connected; a missing manager or no active
        // network shows the error dialog.
        if (connManager?.activeNetworkInfo?.isConnected == true) {

            val intent = Intent(this, ExerciseVideoActivity::class.java)
            val screenType = GymWorkoutsLauncher.ScreenType.VIDEO_PLAYER
            // API 33 and up use the typed lookup; older versions read an untyped Parcelable and
            // cast it, so a value of another type gives null.
            val config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getIntent().getParcelableExtra(screenType.key, VideoPlayerConfig::class.java)
            } else {
                getIntent().getParcelableExtra<Parcelable>(screenType.key) as? VideoPlayerConfig
            }
            // The config is forwarded only when present, so the player gets no config extra
            // otherwise.
            if (config != null) {
                intent.putExtra(screenType.key, config)
            }
            intent.putExtra(KEY_VIDEO_ID, videoId)
            startActivityForResult(intent, REQUEST_CODE)

        } else showErrorDialog(this, styleProvider)
    }

    /**
     * The super call runs first; the result is then checked, and the method returns Unit through
     * let.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) = super.onActivityResult(requestCode, resultCode, data).let {
        // Only an error result for this request code shows the dialog; OK or cancelled results are
        // ignored.
        if (REQUEST_CODE == requestCode && RESULT_ERROR == resultCode) {
            showErrorDialog(this, styleProvider)
        }
    }

    companion object {
        private const val REQUEST_CODE = 11
        const val RESULT_ERROR = 10
        private const val KEY_VIDEO_ID = "key_video_id"

        //Shows error dialog
        @JvmStatic
        fun showErrorDialog(context: Context, styleProvider: UacfStyleProvider) {
            AlertDialog.Builder(context).apply {
                setTitle(R.string.brc_error_dialog_title)
                setMessage(R.string.brc_error_dialog_text)
                // A null listener means OK just dismisses the dialog.
                setPositiveButton(android.R.string.ok, null)
            }.create().also {
                // Button styling is applied after create and before show.
                configureDialogButtons(it, styleProvider, null)
                it.show()
            }
        }
    }
}
