/*
 * Runs a Wear OS screen flow inside one container. A splash fragment shows first while a repeating
 * task asks the wear remote manager for capability, activity type and app state. The first answer
 * from the view model's LiveData stops that task and adds the summary, home or record screen. If
 * no answer arrives before the timeout, an error screen is added instead. The activity also
 * reports the heart-rate permission result to a second view model and, on denial, offers a dialog
 * that opens the app's system settings.
 */
package com.velvadex.android.view

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.wear.ambient.AmbientModeSupport

import app.viewmodel.MainViewModel
import app.workout.stats.WearPermissionViewModel
import app.wko.ForwardingObserver
import app.wear.fragments.ErrorFragment
import app.wear.fragments.StartFragment
import app.wear.fragments.RecordFragment
import app.wear.fragments.SplashFragment
import app.wear.fragments.WkoConfirmationFragment
import app.wear.fragments.WkoSummaryFragment

import com.milenex.android2.R

import app.viewmodel.ViewModelCreatorFactory

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

class MainActivity : FragmentActivity(), HasAndroidInjector, AmbientModeSupport.AmbientCallbackProvider {

    @Inject
    lateinit var viewModelFactory: ViewModelCreatorFactory

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    lateinit var viewModel: MainViewModel

    val handler = Handler()
    /**
     * A single instance is kept so every removeCallbacks call matches the runnable that was
     * posted.
     */
    val connectionTimeoutTask = ConnectionTimeoutTask()

    fun showError(error: String) {
         val arguments = Bundle()
         arguments.putString("ERROR",error)
         // Every show method uses add rather than replace, so each new fragment is stacked in the
         // container over the earlier ones, including the splash, which stay attached.
         supportFragmentManager.beginTransaction().add(R.id.container, ErrorFragment().apply {
             this.arguments = arguments
         }).commit()

    }
     fun showHome(){
         supportFragmentManager.beginTransaction().add(R.id.container, StartFragment()).commit()

     }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
        AmbientModeSupport.attach(this)
        supportFragmentManager.beginTransaction().add(R.id.container, SplashFragment()).commit()
        // viewModelFactory is lateinit, so it must be set before this line, or reading it throws
        // UninitializedPropertyAccessException.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java)
        viewModel.initialize()
        // post runs the first check on the next loop pass rather than after a delay; the resulting
        // timing is traced in ConnectionTimeoutTask.
        handler.post(connectionTimeoutTask)
        val summaryAvailable = viewModel.workoutSummaryAvailable
        summaryAvailable.observe(this, ForwardingObserver(summaryAvailable, Observer<Boolean> {
            // The phone answered, so the connection timeout no longer runs.
            handler.removeCallbacks(connectionTimeoutTask)
            if (it) {
                showSummary()
            }
            else {
                showHome()

            }
        }))
        // A record request from the view model also cancels the timeout and opens recording with
        // isFromWear set to true.
        viewModel.recordRequested.observe(this, Observer{
            handler.removeCallbacks(connectionTimeoutTask)
            showRecord(true)
        })



    }


    override fun onDestroy() {
        // Callbacks are removed first so a pending run can't add an error fragment or call the
        // view model after the activity is gone.
        handler.removeCallbacks(connectionTimeoutTask)
        super.onDestroy()
        viewModel.unregisterWearListeners()
    }

    fun showRecord(isFromWear:Boolean) {
        val argumnets = Bundle()
        argumnets.putBoolean("isFromWear",isFromWear)
        supportFragmentManager.beginTransaction().add(R.id.container, RecordFragment().apply {
            this.arguments = argumnets
        }).commit()
    }

    fun showConfirmation() {
        supportFragmentManager.beginTransaction().add(R.id.container, WkoConfirmationFragment()).commit()
    }

    fun showSummary() {
        supportFragmentManager.beginTransaction().add(R.id.container, WkoSummaryFragment()).commit()
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector


    /**
     * AmbientCallbackImpl overrides nothing, so each ambient-mode event gets the base
     * AmbientCallback behavior.
     */
    override fun getAmbientCallback(): AmbientModeSupport.AmbientCallback =
        AmbientCallbackImpl()

    class AmbientCallbackImpl : AmbientModeSupport.AmbientCallback()


    // Polls the wear connection every two seconds and reports NOT_CONNECTED once the timeout is reached
    inner class ConnectionTimeoutTask : Runnable {
        var elapsedMillis = 0L
        val timeoutMillis = 6 * 1000L

        override fun run() {
            viewModel.wearRemoteManager.checkCapability()
            viewModel.wearRemoteManager.requestActivityType()
            viewModel.wearRemoteManager.requestAppState()
            // Worked timing: the first run sets 2000 ms and the second, two seconds later, sets
            // 4000 ms. The third, at about four seconds, reaches 6000 ms and shows the error, so
            // the three requests go out three times.
            elapsedMillis += 2 * 1000

            if (elapsedMillis >= timeoutMillis) {
                handler.removeCallbacks(this)
                showError("NOT_CONNECTED")
            } else {
                handler.postDelayed(this, 2 * 1000L)
            }
        }
    }


    /**
     * Only request code 1 is handled; other codes fall through the when and do nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        when (requestCode) {
            1 -> {
                // The phone is told whether the watch's heart rate may be read.
                ViewModelProvider(this, viewModelFactory)[WearPermissionViewModel::class.java]
                    .sendPermission(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                // An empty grantResults counts as a denial here and in the value sent above, so
                // the dialog and the reported result always agree.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    val confirmationScreen = LayoutInflater.from(this).inflate(R.layout.confirmation_screen, null)
                    val dialog = Dialog(this)
                    dialog.setContentView(confirmationScreen)

                    confirmationScreen.findViewById<TextView>(R.id.message).text = getString(R.string.hr_permission_denied)
                    // The OK button's icon becomes the settings icon because pressing it leads to
                    // the system settings page.
                    confirmationScreen.findViewById<ImageButton>(R.id.button_ok).setImageDrawable(getDrawable(R.drawable.ic_settings))


                    confirmationScreen.findViewById<ImageButton>(R.id.button_ok).setOnClickListener {
                        dialog.dismiss()
                        val permissionsIntent = Intent()
                        permissionsIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The package-scheme URI built from this app's packageName makes
                        // ACTION_APPLICATION_DETAILS_SETTINGS open this app's own settings page,
                        // where the permission can be granted by hand.
                        permissionsIntent.data = Uri.fromParts("package", packageName, null)
                        startActivity(permissionsIntent)

                    }
                    confirmationScreen.findViewById<ImageButton>(R.id.button_cancel).setOnClickListener {
                        dialog.cancel()
                    }


                    dialog.show()

                }
            }
        }
    }
}
