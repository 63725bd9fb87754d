/*
 * Holds the splash screen until the application reports it has loaded, then opens HostActivity, or
 * FatalError if loading failed, and finishes itself. onCreate either finds the app already loaded
 * or collects appLoadedFlow. A pre-draw listener keeps frames from drawing until loading is done.
 * onResume checks Google Play Services and then starts the host unless loading is still pending,
 * and a refused Play Services update also starts it. startHostActivity can therefore be reached by
 * several paths, and hostActivityStarted lets only the first call launch.
 */
package com.velvadex.android.activity.core

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.coroutineScope
import com.google.android.gms.common.ConnectionResult
import com.velvadex.android.R
import com.velvadex.android.activity.FatalError
import com.velvadex.android.activity.login.LoginIntroFragment
import com.velvadex.android.analytics.PerformanceManager
import com.velvadex.android.automation.AutomationManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.ApplicationLifecycle
import com.velvadex.android.config.CoreAppDataEmitter
import com.velvadex.android.permissions.CheckLatestGooglePlayServicesUtil
import com.ua.zenvenix.premium.user.UserManager
import com.ua.zenvenix.user.UserManagerImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.GooglePlayServicesUpdateListener
import unnamed.collectIn

@AndroidEntryPoint
class LaunchActivity : LaunchActivityBase(), GooglePlayServicesUpdateListener {

    @Inject lateinit var automationManager: AutomationManager
    @Inject lateinit var coreAppDataEmitter: CoreAppDataEmitter
    @Inject lateinit var applicationLifecycle: ApplicationLifecycle
    @Inject lateinit var userManager: UserManager
    /**
     * Set in onCreate to whether loading was still pending at that moment; the pre-draw listener
     * and onResume both read it.
     */
    private var waitingForAppLoad = true
    /**
     * Guards startHostActivity so that the flow result, onResume and a refused Play Services
     * update together launch at most one host.
     */
    private var hostActivityStarted = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        automationManager.configureAuthenticationTokenFromIntent(intent)

        installSplashScreen()
        // Replaces the splash theme before setContentView inflates the layout.
        setTheme(R.style.Mmf)
        setContentView(R.layout.splash)

        val applicationLoaded = applicationLifecycle.isApplicationLoaded
        waitingForAppLoad = !applicationLoaded
        if (!applicationLoaded) {
            this.lifecycle.coroutineScope.launchWhenCreated {
                coreAppDataEmitter.appLoadedFlow.collectIn(this) { isSuccessful ->
                    if (isSuccessful) {
                        // A successful load arriving after the activity began finishing starts
                        // nothing.
                        if (!isFinishing) {
                            startHostActivity()
                        }
                    } else {
                        if (!isFinishing) {
                            startActivity(Intent(this@LaunchActivity, FatalError::class.java))
                            finish()
                        } else {
                            // A failed load while finishing cannot navigate, so it is only logged.
                            MmfLogger.reportError(
                                LaunchActivity::class.java,
                                "onApplicationLoadedEvent was not successful and cannot navigate to FatalError screen."
                            )
                        }
                    }
                }
            }
        }

        val content: View = findViewById(android.R.id.content)
        // Hold drawing until the application has loaded
        content.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Returning false cancels the current frame. Once the app is loaded and not
                    // waited on, the listener removes itself and drawing goes on.
                    return if (applicationLifecycle.isApplicationLoaded && !waitingForAppLoad) {
                        content.viewTreeObserver.removeOnPreDrawListener(this)
                        true
                    } else {
                        false
                    }
                }
            }
        )
    }

    public override fun onResume() {
        super.onResume()

        //Verify we have valid Google Play Services
        val contextApplication = applicationContext
        if (contextApplication != null) {
            val code = CheckLatestGooglePlayServicesUtil.checkGooglePlayServicesStatus(contextApplication)
            // Any status other than SUCCESS shows the update dialog with this activity as the
            // listener, so a refusal comes back through onUserRefusedGooglePlayServicesUpdate.
            if (code != ConnectionResult.SUCCESS) {
                CheckLatestGooglePlayServicesUtil.showRequestLatestGooglePlayServicesDialog(code,
                        this, this)
            }
        }

        // If the app was already loaded in onCreate, waitingForAppLoad is false and the host
        // starts here; otherwise the flow collector starts it.
        if (waitingForAppLoad && !applicationLifecycle.isApplicationLoaded) {
            return // wait until the app has been loaded
        }

        startHostActivity()
    }

    private fun startHostActivity() {
        if (hostActivityStarted) {
            return
        }
        hostActivityStarted = true

        val hostActivityIntent = Intent(this, HostActivity::class.java)

        // A logged-out user gets extras that open LoginIntroFragment with the host as root, and
        // the app start timestamp is invalidated.
        if (!(userManager as UserManagerImpl).isUserLoggedIn()) {
            hostActivityIntent.putExtra("fragmentClass", LoginIntroFragment::class.java.name)
            hostActivityIntent.putExtra("fragmentArgs", LoginIntroFragment.createArgs())
            hostActivityIntent.putExtra("hostAsRoot", true)
            PerformanceManager.invalidateAppStartTimestamp()
        }

        startActivity(hostActivityIntent)
        // Finishing removes the splash, so going back from the host does not return here.
        finish()
    }

    /**
     * False until the first onStart of this instance, so only a later onStart invalidates the
     * timestamp.
     */
    private var onStartCalled: Boolean = false
    public override fun onStart() {
        super.onStart()

        //A repeated onStart invalidates the app start timestamp.
        if (onStartCalled) {
            PerformanceManager.invalidateAppStartTimestamp()
        }

        onStartCalled = true
    }

    override fun onUserRefusedGooglePlayServicesUpdate() {
        //If the user refuses to update Google Play Services, continue with the application launch.
        startHostActivity()
    }
}
