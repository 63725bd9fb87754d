/*
 * A base fragment that inflates a shared frame and gets an activity-scoped view model of
 * viewModelClass. When a style provider comes from the arguments or from saved state, it also
 * builds the app bar, toolbar, title, status bar, background and orientation before placing the
 * subclass's layoutResId in the content frame. Subclasses supply the layout and view model class
 * and receive the time between the final onStart and onStop through recordSessionTime. The text
 * styling helpers read the same provider and do nothing when it is absent. Titles go to a custom
 * title TextView when one was found, and otherwise to the support action bar.
 */
package unnamed

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.uacf.thumbprint.ui.R
import io.uacf.thumbprint.ui.config.ui.UacfStyleProvider
import io.uacf.thumbprint.ui.config.ui.UacfTextStyle
import java.util.LinkedList
import java.util.Queue

abstract class ThumbprintBaseFragment<TViewModel : BaseAndroidViewModel> : Fragment() {
    var styleProvider: UacfStyleProvider? = null
        private set

    private var startTime: Long = 0
    private var appBarTitle = ""
    private lateinit var rootLayout: CoordinatorLayout
    private lateinit var appBarContainer: ViewGroup

    private var toolbar: Toolbar? = null
    private var customActionBarTitleTextView: TextView? = null

    lateinit var viewModel: TViewModel
        protected set

    abstract val layoutResId: Int
    abstract val viewModelClass: Class<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        arguments?.let {
            styleProvider = it.getParcelable("StyleProviderKey")
        }

        val view = inflater.inflate(R.layout.thumbprint_fragment_base, container, false)
        rootLayout = view.findViewById(R.id.thumbprint_root_layout)!!
        val fragment = view.findViewById<FrameLayout>(R.id.thumbprint_content)

        if (activity != null) {
            // Scoping the provider to the activity means fragments of the same activity that ask
            // for the same class get one shared instance.
            viewModel = ViewModelProvider(activity!!, ViewModelFactories.factory()).get(viewModelClass as Class<ViewModel>) as TViewModel
        } else {
            Checks.report("Fragment is not attached to an activity!")
            // Returning null leaves the fragment without a view, so none of the setup below runs.
            return null
        }

        if (savedInstanceState != null && styleProvider == null) {
            // Saved state is read only when the arguments gave no provider.
            styleProvider = savedInstanceState.getParcelable("StyleProviderKey")
        }

        styleProvider?.let { provider ->
            val appBarStyle = provider.appBarStyle
            appBarContainer = rootLayout.findViewById(R.id.appbar_container)!!
            // A positive value names a custom layout resource, and anything else falls through to
            // the default client-theme layout.
            if (appBarStyle.appBarLayout > 0) { // Manual configuration
                val navBar = LayoutInflater.from(activity).inflate(appBarStyle.appBarLayout, rootLayout, false) as ViewGroup
                appBarContainer.addView(navBar)
                if (appBarStyle.toolbarId <= 0) { // Basic navbar, no custom toolbar, let the layout manage itself
                    val queue = LinkedList<View>()
                    queue.add(navBar)

                    // Do BFS for toolbar
                    toolbar = findToolbar(queue)
                    toolbar?.let {
                        (activity as AppCompatActivity).setSupportActionBar(it)
                    } ?: run {
                        Checks.report("The nav bar layout provided in the UacfStyleProvider must contain a Toolbar view.")
                        // Without a toolbar no view is returned, so the content layout is never
                        // inflated.
                        return null // Fatal error
                    }
                } else {
                    toolbar = navBar.findViewById(appBarStyle.toolbarId)

                    toolbar?.let {
                        (activity as AppCompatActivity).setSupportActionBar(it)
                    } ?: run {
                        Checks.report("The nav bar layout provided in the UacfStyleProvider does not contain a Toolbar view with the toolbar id given to the UacfThumbprintUiAppBarConfig.")
                        return null // Fatal error
                    }

                    if (appBarStyle.titleTextViewId > 0) {
                        // The custom title view is looked up only inside the toolbar, not in the
                        // rest of the nav bar.
                        customActionBarTitleTextView = toolbar?.findViewById(appBarStyle.titleTextViewId)
                    }
                }

                if (appBarStyle.homeAsUpIndicator > 0) {
                    (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(appBarStyle.homeAsUpIndicator)
                }
            } else {
                // if no nav bar layout defined, fall back to the default app bar client theme layout
                val navBar = LayoutInflater.from(activity).inflate(R.layout.thumbprint_appbar_client_theme, rootLayout, false) as ViewGroup
                appBarContainer.addView(navBar)
                toolbar = navBar.findViewById(R.id.thumbprint_toolbar)

                toolbar?.let {
                    // The default layout's title view is used only when its toolbar was found.
                    customActionBarTitleTextView = rootLayout.findViewById(R.id.thumbprint_toolbar_title)
                }
                (activity as AppCompatActivity).setSupportActionBar(toolbar)
            }

            if (appBarStyle.isAppBarShadowEnabled) {
                val appBarShadowView = LayoutInflater.from(activity).inflate(R.layout.thumbprint_appbar_shadow, appBarContainer, false)
                // The shadow is added after the nav bar, so it is the container's last child.
                appBarContainer.addView(appBarShadowView)
            }

            // If we are using the email verification navigation bar layout then need to override
            // the elevation to be 0
            if (appBarStyle.appBarLayout == R.layout.thumbprint_appbar_email_verification) {
                (activity as AppCompatActivity).supportActionBar?.setElevation(0f)

                val appBarLayout = appBarContainer.findViewById<AppBarLayout>(R.id.appbar_layout)
                appBarLayout?.elevation = 0f
                appBarLayout?.stateListAnimator = null
                toolbar?.stateListAnimator = null
                toolbar?.elevation = 0f
            }

            // An explicit title wins, and a custom layout without one uses the fallback from
            // setAppBarTitle, which must be set before onCreateView runs. The default layout
            // without a title gets no title here.
            if (appBarStyle.titleString != null) {
                setActionBarTitle(appBarStyle.titleString!!)
            } else if (appBarStyle.appBarLayout > 0 && appBarStyle.titleString == null) {
                setActionBarTitle(appBarTitle)
            }

            (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)

            provider.statusBarStyle?.let { statusBarStyle ->
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // A value of zero leaves the current system UI flags untouched.
                if (statusBarStyle.systemUiVisibility != 0) {
                    activity?.window?.decorView?.systemUiVisibility = statusBarStyle.systemUiVisibility
                }

                if (statusBarStyle.statusBarColorResId != 0) {
                    activity?.let {
                        if (it.window != null) {
                            it.window.statusBarColor =
                                ContextCompat.getColor(
                                    (activity as AppCompatActivity).baseContext,
                                    statusBarStyle.statusBarColorResId
                                )
                        }
                    }
                }
            }

            val backgroundStyle = provider.backgroundStyle
            if (backgroundStyle?.getBackground(activity) != null) {
                rootLayout.background = backgroundStyle.getBackground(activity)
            }

            // The orientation is applied whenever a provider is present, with no check for an
            // unset value.
            activity?.requestedOrientation = provider.orientationMode
        }

        val contentLayout = layoutResId
        // A zero layout id leaves the content frame empty.
        if (contentLayout != 0) {
            LayoutInflater.from(activity).inflate(contentLayout, fragment, true)
        }

        return view
    }

    final override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    final override fun onStop() {
        super.onStop()
        // The elapsed time is wall-clock time; for example, a start at 10000 and a stop at 13500
        // reports 3500 ms.
        recordSessionTime(System.currentTimeMillis() - startTime)
    }

    fun applyTextStyle(textView: TextView, textStyleKey: UacfTextStyle.TextStyleKey) {
        val textStyle = styleProvider?.getTextStyle(textStyleKey)
        textStyle?.apply {
            textView.typeface = font.getTypeface(activity)
            // The size is set in raw pixels, so the user's font scale is not applied on top of it.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeInPixels.toFloat())
            textView.setTextColor(ContextCompat.getColor(activity!!, colorId))
        }
    }

    // Applies the font of the given text style to the text input layout.
    fun applyInputLayoutStyle(textInputLayout: TextInputLayout, textStyleKey: UacfTextStyle.TextStyleKey) {
        styleProvider?.getTextStyle(textStyleKey)?.apply {
            textInputLayout.typeface = font.getTypeface(activity)
        }
    }

    /**
     * This method is used to set the action bar title on the activity this fragment is bound to, like
     *
     * `(activity as AppCompatActivity).supportActionBar?.setTitle("")`
     * or
     * `titleTextView.setText("")`
     * depending on if a custom nav bar title text view is provided by the UacfStyleProvider
     *
     */
    fun setActionBarTitle(title: String) {
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        // The action bar title is cleared first, so when a custom TextView shows the title the
        // toolbar does not show it a second time.
        supportActionBar?.title = ""

        // The assignment returns Unit, which is not null, so the action bar branch runs only when
        // there is no custom title view.
        customActionBarTitleTextView?.let {
            it.text = title
        } ?: supportActionBar?.let {
            it.title = title
        }
    }

    /**
     * Set the app bar title to be used as the fallback title when a custom app bar layout is given without a title.
     */
    fun setAppBarTitle(title: String) {
        appBarTitle = title
    }

    abstract fun recordSessionTime(timeElapsedMs: Long)

    private fun findToolbar(queue: Queue<View>): Toolbar? {
        // This is a breadth-first search, so the shallowest Toolbar is returned and a Toolbar's
        // own children are never searched. For example, with nav bar, then layout, then Toolbar,
        // the match comes on the third poll.
        while (!queue.isEmpty()) {
            val nodeToCheck = queue.poll() ?: continue
            if (nodeToCheck is Toolbar) {
                return nodeToCheck
            } else if (nodeToCheck is ViewGroup) {
                for (i in 0 until nodeToCheck.childCount) {
                    queue.add(nodeToCheck.getChildAt(i))
                }
            }
        }

        // Null means the tree has no Toolbar, and the caller treats that as fatal.
        return null
    }
}
