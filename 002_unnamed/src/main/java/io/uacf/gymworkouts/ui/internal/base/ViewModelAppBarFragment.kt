/*
 * Wraps a subclass's content layout in a styled app bar screen, gives it a typed view model, and
 * reports how long the screen was visible. onCreateView injects dependencies, inflates a shell
 * layout chosen by the style provider, caches its views and inflates the subclass layout into the
 * content frame. onViewCreated then applies the app bar, status bar, background and button styles,
 * ties the loading and offline views to view model live data, and restores a navigation path from
 * the arguments. The view fields are lateinit and set only in onCreateView, so helpers that touch
 * them must run after it.
 */
package io.uacf.gymworkouts.ui.internal.base

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.ui.UacfButtonStyle
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle.TextStyleKind
import io.uacf.gymworkouts.ui.internal.util.applyStyles
import javax.inject.Inject
import unnamed.AppBarOffsetListener
import unnamed.AppComponent
import unnamed.BaseViewModel
import unnamed.InjectorHolder
import unnamed.ScreenTrackable

@SuppressLint("ResourceType")
abstract class ViewModelAppBarFragment<out TViewModel : BaseViewModel> : Fragment(), ScreenTrackable {

    /**
     * Filled by injectComponent in onCreateView; reading it before that call throws, so injection
     * must stay ahead of the first style lookup.
     */
    @Inject internal lateinit var styleProvider: UacfStyleProvider

    /**
     * Wall-clock millis recorded in onStart and read in onStop.
     */
    private var startTime = 0L

    private lateinit var rootLayout: CoordinatorLayout
    private lateinit var appBar: AppBarLayout
    private lateinit var toolbar: Toolbar
    private lateinit var customActionBarTitleTextView: TextView
    /**
     * Used only inside onViewCreated's app bar style block, so it must be set before
     * onViewCreated; later calls do not change the shown title.
     */
    private var appBarTitle = ""
    /**
     * Nullable because findViewById returns null when the shell layout has no such view; both
     * updaters then do nothing.
     */
    private var loadingView: ProgressBar? = null
    private var offlineView: View? = null
    /**
     * Read once in onViewCreated, so changing it afterwards has no effect.
     */
    private var enableAppBar = true

    /**
     * Built on first access, at the latest in onViewCreated; accessing it while detached throws
     * from createViewModel.
     */
    val viewModel: TViewModel by lazy { this.createViewModel() }
    protected abstract fun getViewModelClass(): Class<*>
    protected abstract fun getLayoutResId(): Int
    protected abstract fun trackScreenTime(screenTimeMillis: Long)
    protected abstract fun injectComponent(appComponent: AppComponent)
    protected open fun addMenuItems(menu: Menu?, inflater: MenuInflater?) {}
    protected open fun shouldShowOfflineView() = true
    /**
     * Copies the path into this fragment's arguments; if the fragment has no arguments bundle, the
     * path is dropped.
     */
    protected open fun restoreNavigationPath(navigationPathBundle: Bundle) {
        val navigationPath = navigationPathBundle.getParcelableArrayList<Parcelable>(KEY_BACKWARD_NAVIGATION_PATH)
        if (navigationPath != null) {
            this.arguments?.putParcelableArrayList(KEY_BACKWARD_NAVIGATION_PATH, navigationPath)
        }
    }

    protected abstract fun applyButtonStyle(buttonStyle: UacfButtonStyle)

    @Suppress("UNCHECKED_CAST")
    protected open fun createViewModel(): TViewModel {
        val activity = this.activity
        return if (activity != null) {
            val viewModelProvider = ViewModelProvider(this.viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            val modelClass = getViewModelClass().kotlin
            // Local and anonymous classes have no qualified name, so this throws
            // IllegalArgumentException for them.
            val qualifiedName = requireNotNull(modelClass.qualifiedName) { "Local and anonymous classes can not be ViewModels" }
            // Same key the default view model provider uses for this class
            viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", getViewModelClass() as Class<ViewModel>) as TViewModel
        } else {
            // Throws IllegalStateException.
            error("Fragment is not attached to an activity!")
        }
    }

    /**
     * Replaces any earlier expanding view, so only one is shown at a time; requires onCreateView
     * to have run.
     */
    fun setExpandingContent(view: View) {
        val expandingContent = appBar.findViewById<FrameLayout>(R.id.expanding_content)
        expandingContent.visibility = View.VISIBLE
        expandingContent.removeAllViews()
        expandingContent.addView(view)
    }

    protected fun setAppBarTitle(appBarTitle: String) {
        this.appBarTitle = appBarTitle
    }

    fun showAppBar() {
        appBar.visibility = View.VISIBLE
    }

    fun hideAppBar() {
        appBar.visibility = View.GONE
    }

    protected fun applyTextStyle(textView: TextView, textStyleKind: TextStyleKind) {
        val textStyle = styleProvider.getTextStyle(textStyleKind)
        if (null != textStyle) {
            textView.applyStyles(textStyle)
        }
    }

    protected fun setEnableAppBar(enable: Boolean) {
        enableAppBar = enable
    }

    protected fun setNavigationIconResource(@DrawableRes iconResource: Int) {
        toolbar.setNavigationIcon(iconResource)
    }

    protected fun setTitleResource(@StringRes titleResource: Int) {
        customActionBarTitleTextView.text = getString(titleResource)
    }

    /**
     * If the provider has no style for the chosen kind, the title keeps its current look.
     */
    internal open fun setTitleExpanded(expanded: Boolean) {
        if (expanded) {
            applyTextStyle(customActionBarTitleTextView, TextStyleKind.EXPANDED_TOOLBAR)
        } else {
            applyTextStyle(customActionBarTitleTextView, TextStyleKind.TOOLBAR)
        }
    }

    protected fun alignTitleStart() {
        // Assumes the title view sits in a parent that gives it CoordinatorLayout.LayoutParams; other
        // parameter types fail this cast.
        val params = customActionBarTitleTextView.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.START
        customActionBarTitleTextView.layoutParams = params
    }

    /**
     * Final so the tinting below always runs after subclass items are added through addMenuItems.
     * Without an app bar style icons stay untinted; with no context the tint falls back to white.
     */
    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        addMenuItems(menu, inflater)

        val provider = styleProvider
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            provider.appBarStyle?.apply {
                menuItem.icon?.setTint(context?.let { ContextCompat.getColor(it, optionsColorTint) } ?: Color.WHITE)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this the options menu callback is never invoked.
        setHasOptionsMenu(true)

        injectComponent(InjectorHolder.getAppComponent())

        // Falls back to the default shell when there is no app bar style or it names no layout.
        val layoutId = styleProvider.appBarStyle?.appBarLayout ?: R.layout.gym_workouts_mfp_appbar_client_theme
        val rootView = inflater.inflate(layoutId, container, false)
        rootLayout = rootView.findViewById(R.id.root_layout)
        val content = rootView.findViewById<FrameLayout>(R.id.content)
        appBar = rootView.findViewById(R.id.appbar_layout)
        toolbar = rootView.findViewById(R.id.gymworkouts_toolbar)
        customActionBarTitleTextView = rootView.findViewById(R.id.gymworkouts_toolbar_title)

        val contentLayoutId = getLayoutResId()
        // A content layout id of 0 leaves the content frame empty.
        if (0 != contentLayoutId) {
            // attachToRoot true adds the inflated views directly to the content frame.
            LayoutInflater.from(activity).inflate(contentLayoutId, content, true)
        }

        return rootView
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // For example, a start at 1,000 and a stop at 4,500 report 3,500 ms; each start/stop pair
        // is reported on its own.
        trackScreenTime(System.currentTimeMillis() - startTime)
    }

    override fun onBackPressed() = false

    @SuppressLint("PrivateResource")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All of this block, including setting the title and installing the toolbar, runs only
        // when an app bar style exists.
        styleProvider.appBarStyle?.also { appBarStyle ->
            val actionbarBackgroundColor = ContextCompat.getColor(requireContext(), appBarStyle.appBarColorId)
            appBar.setBackgroundColor(actionbarBackgroundColor)
            this.view?.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)?.setContentScrimColor(actionbarBackgroundColor)

            applyTextStyle(customActionBarTitleTextView, TextStyleKind.TOOLBAR)

            // A positive value is treated as a drawable resource id; 0 leaves the default
            // indicator.
            if (appBarStyle.homeAsUpIndicator > 0) {
                // The hosting activity must be an AppCompatActivity, or this cast throws.
                val supportActionBar = (activity as AppCompatActivity).getSupportActionBar()
                supportActionBar?.setHomeAsUpIndicator(appBarStyle.homeAsUpIndicator)
            }

            if (appBarStyle.isAppBarShadowEnabled) {
                this.view?.findViewById<View>(R.id.appbar_dropshadow)?.visibility = View.VISIBLE
            }

            // A new listener is added each time the view is created, and it receives this
            // fragment.
            appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))

            // A title defined by the style takes precedence over the fragment's own title
            val fragmentTitle = appBarStyle.titleString ?: appBarTitle
            customActionBarTitleTextView.text = fragmentTitle

            // When disabled, the toolbar is not installed as the activity's support action bar.
            if (enableAppBar) {
                (activity as AppCompatActivity).setSupportActionBar(toolbar)
                (activity as AppCompatActivity).getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
            }
        }

        styleProvider.statusBarStyle?.also { statusBarStyle ->
            activity?.window?.also { window ->
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            // 0 leaves the decor view's current flags unchanged.
            if (0 != statusBarStyle.systemUiVisibility) {
                activity?.window?.decorView?.systemUiVisibility = statusBarStyle.systemUiVisibility
            }
            // 0 means no color resource, so the status bar color is left as is.
            if (0 != statusBarStyle.statusBarColorResId && null != activity) {
                activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), statusBarStyle.statusBarColorResId)
            }
        }

        // If the background resolves to null, the root keeps its layout background.
        styleProvider.backgroundStyle?.also { backgroundStyle ->
            backgroundStyle.resolveBackground(requireContext())?.also { background ->
                rootLayout.background = background
            }
        }

        styleProvider.buttonStyle?.also { buttonStyle ->
            applyButtonStyle(buttonStyle)
        }

        loadingView = view.findViewById(R.id.loading_indicator)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed; a
        // recreated view registers again here.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { updateLoadingVisibility(it) }

        offlineView = view.findViewById(R.id.offline_view)
        // Every network error event shows the offline view unless shouldShowOfflineView returns
        // false.
        viewModel.networkErrorEvent.observe(viewLifecycleOwner) { updateOfflineVisibility() }

        // Retry only resets the visible state through resetLoadingState.
        offlineView?.findViewById<AppCompatButton>(R.id.error_retry_button)?.setOnClickListener {
            resetLoadingState()
        }

        // Restore the navigation path passed in the fragment's extra data
        val args = arguments
        // Navigation data is read from the nested bundle under EXTRA_DATA, not from the arguments
        // directly.
        if (null != args) {
            val extraDataBundle = args.getBundle(EXTRA_DATA)
            if (null != extraDataBundle) {
                restoreNavigationPath(extraDataBundle)
            }
        }
    }

    private fun updateOfflineVisibility() {
        offlineView?.visibility = if (shouldShowOfflineView()) View.VISIBLE else View.GONE
    }

    private fun updateLoadingVisibility(showLoading: Boolean) {
        loadingView?.visibility = if (showLoading) View.VISIBLE else View.GONE
    }

    /**
     * Shows the spinner and hides the offline view at once, then sets the retry event's value to
     * null, which any observers of that live data will see.
     */
    fun resetLoadingState() {
        loadingView?.visibility = View.VISIBLE
        offlineView?.visibility = View.GONE
        viewModel.retryInternetConnectionButtonEvent.value = null
    }

    internal companion object {
        const val EXTRA_DATA = "extra_data_key"
        const val KEY_BACKWARD_NAVIGATION_PATH = "backward_navigation_path"
    }
}
