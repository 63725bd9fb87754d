/*
 * Shows the signed-in user's gear as a selectable list, fetching it page by page and keeping the
 * selected item in sync with the selected-gear manager. On each resume, loadData clears the
 * adapter and fetches the first page. It uses the saved list ref if one exists, or looks up the
 * current user's ref first to build one. The first page goes to the interstitial helper, whose
 * LiveData observer either swaps in the welcome screen for an empty list or shows the removal
 * dialog if flagged and fills the list. Later pages, fetched when a row near the end is bound, are
 * added straight to the adapter. Tapping a row runs a background task that records the selection
 * and may connect a BLE device.
 */
package com.velvadex.android.gear

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer

import com.velvadex.android.R
import com.velvadex.android.common.ImageCache
import com.velvadex.android.common.SystemFeatures
import com.velvadex.android.common.UaExceptionHandler
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.config.scope.ForApplication
import com.velvadex.android.dal.ExecutorTask
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.premium.PremiumManager
import com.ua.zenvenix.EntityList
import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.UaException
import com.ua.zenvenix.gear.GearManager
import com.ua.zenvenix.gear.user.UserGear
import com.ua.zenvenix.gear.user.UserGearListRef
import com.ua.zenvenix.premium.user.UserManager
import com.ua.zenvenix.user.User

import java.util.Locale

import javax.inject.Inject

class UserGearFragment : BaseFragment() {

    private lateinit var gearList: ListView
    private lateinit var progressBar: ProgressBar

    @Inject
    @ForApplication
    lateinit var gearManager: GearManager

    @Inject
    @ForApplication
    lateinit var imageCache: ImageCache

    @Inject
    @ForApplication
    lateinit var userManager: UserManager

    @Inject
    @ForApplication
    lateinit var gearInterstitialHelper: GearInterstitialHelper

    @Inject
    lateinit var selectedGearManager: SelectedGearManager

    @Inject
    lateinit var uaExceptionHandler: UaExceptionHandler

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var systemFeatures: SystemFeatures

    @Inject
    lateinit var deviceManagerWrapper: DeviceManagerWrapper

    /**
     * Id of the currently selected gear, refreshed in onStartSafe and compared in getView to
     * decide which row shows the glow.
     */
    private var userGearId: String? = null
    /**
     * Ref for the first page of the user's gear. It is saved under "userGearRef" so a recreated
     * fragment can fetch directly without looking up the current user again.
     */
    private var userGearListRef: UserGearListRef? = null

    /**
     * Next-page ref from the most recent fetch; getItem starts another fetch only while this is
     * non-null.
     */
    private var resourceListRef: EntityListRef<*>? = null
    /**
     * Guards the "Other" footer so it is added only once, since loadUserGear runs for every page.
     */
    private var isFooterAdded = false

    private lateinit var userGearAdapter: UserGearAdapter

    override val analyticsKey: String?
        get() = null

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        super.onCreateSafe(savedInstanceState)

        // Created here, before any view exists, because loadData and the loader callbacks both use
        // the adapter.
        userGearAdapter = UserGearAdapter(requireActivity())

        if (savedInstanceState != null) {
            userGearListRef = savedInstanceState.getParcelable("userGearRef")
        }
    }

    override fun inject() {
        fragmentComponent.inject(this)
    }

    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        super.onActivityCreatedSafe(savedInstanceState)
        // The observer is bound to the view lifecycle, and null values are ignored.
        gearInterstitialHelper.showGearInterstitial.observe(viewLifecycleOwner, Observer { gearList ->
            if (gearList == null) return@Observer

            // No gear at all: the whole content frame is replaced by the welcome screen, which
            // receives the interstitial flag.
            if (gearList.gearList.isEmpty()) {
                progressBar.visibility = View.GONE
                // Both branches call this once the emitted value has been acted on.
                gearInterstitialHelper.clearShouldShowInterstitialValue()
                hostActivity?.supportFragmentManager
                    ?.beginTransaction()
                    ?.replace(R.id.content_frame,
                        GearWelcomeFragment.newInstance(gearList.showInterstitial))
                    ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    ?.commit()
            } else {
                // The removal dialog is shown at most once per emission, and the helper is told
                // the user has seen it.
                if (gearList.showInterstitial) {
                    GearTrackerRemovalDialog().show(requireActivity().supportFragmentManager, "GearTrackerRemovalDialog")
                    gearInterstitialHelper.setUserHasSeenInterstitial()
                }
                progressBar.visibility = View.GONE
                gearInterstitialHelper.clearShouldShowInterstitialValue()
                loadUserGear(gearList.gearList)
            }
        })
    }

    override fun onResumeSafe() {
        // Reloads on every resume, so gear added on other screens shows up when the user comes
        // back.
        loadData()
    }

    override fun onActivityResultSafe(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1 triggers a reload; the result code and data are not checked.
        if (requestCode == 1) {
            loadData()
        }
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup,
                                  savedInstanceState: Bundle?): View {

        hostActivity?.setContentTitle(R.string.gearTracker)
        val root = inflater.inflate(R.layout.fragment_gear_my_gear, container, false)
        gearList = root.findViewById(R.id.myGear)

        val addGearBtn = root.findViewById<Button>(R.id.addGearBtn)
        progressBar = root.findViewById<ProgressBar>(R.id.mmfprogress)

        addGearBtn.setOnClickListener(MyOnAddGear())

        // The ad fragment is added into its frame only when the premium manager says ads should be
        // shown.
        if (premiumManager.showAds()) {
            childFragmentManager.beginTransaction()
                .add(R.id.frameZappos, GearZapposAdFragment())
                .commit()
        }

        return root
    }

    override fun onSaveInstanceStateSafe(outState: Bundle) {
        super.onSaveInstanceStateSafe(outState)
        outState.putParcelable("userGearRef", userGearListRef)
    }

    override fun onStartSafe() {
        // Read on every start so the selection glow matches the selection the manager currently
        // holds.
        userGearId = selectedGearManager.selectedGearUserGearId
    }

    override fun onDestroyView() {
        // Observers are removed before the view is torn down, so no emission reaches views that
        // are gone.
        gearInterstitialHelper.showGearInterstitial.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onDestroySafe() {
        super.onDestroySafe()
        gearInterstitialHelper.cleanup()
    }

    private fun loadData() {
        // Clearing first matters: MyUserGearLoader.onPostExecute treats an empty adapter as
        // meaning the first page has arrived.
        userGearAdapter.clear()
        if (userGearListRef != null) {
            MyUserGearLoader().execute(userGearListRef)
        } else {
            MyGetCurrentUserLoader().execute()
        }
    }

    private fun loadFooterRows() {
        val activity = hostActivity
        // With no host activity, neither the footer nor the adapter is attached.
        if (activity != null) {
            val footerOther = activity.layoutInflater.inflate(R.layout.gear_list_item, null)
            val footerView = setOtherRow(footerOther)
            // The footer is added before the adapter is set, an order that older Android versions
            // require for ListView footers.
            gearList.addFooterView(footerView)
            gearList.adapter = userGearAdapter
        }
    }

    private fun loadUserGear(gearList: EntityList<UserGear>) {
        // Removes items from the passed list itself and returns that same list.
        val nonRetiredGear = removeRetiredGear(gearList)
        userGearAdapter.addItems(nonRetiredGear.all, false)
        if (!isFooterAdded) {
            loadFooterRows()
            isFooterAdded = true
        }
        userGearAdapter.notifyDataSetChanged()
    }

    private fun removeRetiredGear(userGearEntityList: EntityList<UserGear>): EntityList<UserGear> {
        // Walks from the end so a removal never shifts an index still to be visited. For example,
        // with size 3, index 2 is checked first, then 1, then 0.
        var i = userGearEntityList.size - 1
        while (i >= 0) {
            val userGear = userGearEntityList[i]
            // The check is against true, so gear whose retired flag is null stays in the list.
            if (userGear.isRetired == true) {
                userGearEntityList.remove(i)
            }
            i--
        }
        return userGearEntityList
    }

    /**
     * Builds the fixed "Other" footer row with the no-gear icon. Its click listener carries a null
     * gear, which the updater treats as clearing the selection.
     */
    private fun setOtherRow(v: View): View {

        val gearBrandView = v.findViewById<TextView>(R.id.gearBrand)
        val gearName = v.findViewById<TextView>(R.id.gearName)
        val image = v.findViewById<AppCompatImageView>(R.id.gearImageThumbnail)

        image.setImageResource(R.drawable.ic_wkosettings_nogear)
        gearBrandView.setText(R.string.other)
        gearName.setText(R.string.otherShoes)
        v.setOnClickListener(MyOnSelectClicked(null))
        return v
    }

    private inner class UserGearAdapter(context: Context) : ListAdapter<UserGear>(context) {

        override fun getView(pos: Int, convertView: View?, parent: ViewGroup): View {
            val view: View?
            val holder: Holder
            // View-holder pattern: child views are looked up once per inflated row and cached in
            // the tag, then reused when the row is recycled.
            if (convertView == null) {
                view = inflater.inflate(R.layout.gear_list_item, parent, false)
                holder = Holder()
                holder.gearBrand = view!!.findViewById(R.id.gearBrand) as TextView
                holder.gearName = view.findViewById(R.id.gearName) as TextView
                holder.gearNickName = view.findViewById(R.id.gearNickname) as TextView
                holder.gearImage = view.findViewById(R.id.gearImageThumbnail) as ImageView
                holder.selectedGlow = view.findViewById(R.id.selectedItemGlow) as FrameLayout
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as Holder
            }
            // This goes through the overridden getItem, so binding a row can also start the next
            // page fetch.
            val userGear = getItem(pos)

            view!!.setOnClickListener(MyOnSelectClicked(userGear))

            holder.gearBrand.text = userGear.gear.brand

            val nickName = userGear.name
            val modelName = userGear.gear.model
            // If either name is null, the model name is shown as it is, so a recycled row does not
            // keep the previous item's text.
            if (nickName != null && modelName != null) {
                // The comparison ignores case under the default locale. For example, a nickname
                // "Pegasus" with model "pegasus" counts as no nickname, and the model name is
                // shown.
                if (nickName.lowercase(Locale.getDefault()) != modelName.lowercase(Locale.getDefault())) {
                    //  Gear has a nickname.
                    if (nickName.trim { it <= ' ' }.isEmpty()) {
                        holder.gearName.visibility = View.VISIBLE
                        holder.gearNickName.visibility = View.GONE
                        holder.gearName.text = modelName
                    } else {
                        holder.gearName.visibility = View.GONE
                        holder.gearNickName.visibility = View.VISIBLE
                        holder.gearNickName.text = String.format("\"%s\"", nickName)
                    }
                } else {
                    //  Gear does not have a nickname.
                    holder.gearName.visibility = View.VISIBLE
                    holder.gearNickName.visibility = View.GONE
                    holder.gearName.text = modelName
                }
            } else {
                holder.gearName.visibility = View.VISIBLE
                holder.gearNickName.visibility = View.GONE
                holder.gearName.text = modelName
            }

            // Visibility is set in both cases so a recycled row does not keep the previous item's
            // glow.
            if (userGearId != null && userGearId == userGear.ref.id) {
                holder.selectedGlow.visibility = View.VISIBLE
            } else {
                holder.selectedGlow.visibility = View.GONE
            }

            UserGearUtil.loadImage(imageCache, userGear, holder.gearImage)
            return view
        }

        /**
         * With count 25, requesting position 15 starts the next fetch. With fewer than 10 items
         * the target position is negative and never matches.
         */
        override fun getItem(position: Int): UserGear {
            //  Load more if we are at the last 10th item in the list.
            if (position == count - 10 && resourceListRef != null) {
                MyUserGearLoader().execute(resourceListRef)
            }

            return super.getItem(position) as UserGear
        }

        private inner class Holder {
            lateinit var gearBrand: TextView
            lateinit var gearName: TextView
            lateinit var gearNickName: TextView
            lateinit var gearImage: ImageView
            lateinit var selectedGlow: FrameLayout
        }
    }

    /**
     * Used for real rows and for the footer (userGear null). It sets the result to OK and then
     * hands the gear to the background updater.
     */
    private inner class MyOnSelectClicked(private val userGear: UserGear?) : View.OnClickListener {

        override fun onClick(v: View) {
            setResult(Activity.RESULT_OK)
            MyUserGearUpdator().execute(userGear)
        }
    }

    private inner class MyOnAddGear : View.OnClickListener {
        override fun onClick(v: View) {
            val hostActivity = hostActivity
            // Opens the brand search screen with this fragment as the target and request code
            // 64259.
            hostActivity?.show(GearSearchBrandFragment::class.java,
                    GearSearchBrandFragment.createArgs(), this@UserGearFragment, 64259)
        }
    }

    private inner class MyUserGearLoader : ExecutorTask<EntityListRef<*>, Void, EntityList<UserGear>>() {

        @Suppress("UNCHECKED_CAST")
        override fun onExecute(vararg params: EntityListRef<*>): EntityList<UserGear>? {
            // The unchecked cast assumes the ref points to user gear. A UaException is reported
            // through the handler, the task is cancelled and null is returned.
            try {
                return gearManager.fetchUserGear(params[0] as EntityListRef<UserGear>)
            } catch (e: UaException) {
                uaExceptionHandler.handleException(UserGearFragment::class.java, "Error loading user gear", e)
                cancel()
            }

            return null
        }

        override fun onPostExecute(userGearEntityList: EntityList<UserGear>) {
            // The fetch can finish after the fragment has been detached, so results are dropped
            // then.
            if (!isAdded) return

            // The adapter is cleared in loadData before each fetch, so an empty adapter means this
            // is the first page; it goes to the interstitial helper, whose observer decides
            // between the welcome screen and the list and loads the rows itself.
            // The next-page ref is kept so getItem can trigger the following fetch.
            resourceListRef = userGearEntityList.nextPage
            // The adapter is empty only for the first page, because loadData clears it before the
            // first fetch.
            if (userGearAdapter.isEmpty) {
                gearInterstitialHelper.determineShowGearTrackerInterstitial(userGearEntityList)
            } else {
                // Only later pages reach here.
                loadUserGear(userGearEntityList)
                progressBar.visibility = View.GONE
            }
        }
    }

    private inner class MyUserGearUpdator : ExecutorTask<UserGear, Void, Void>() {

        /**
         * Runs off the main thread. A BLE connection is attempted only when the gear has a serial
         * number, the system has BLE support, and a matching device exists but is not connected.
         */
        override fun onExecute(vararg params: UserGear): Void? {
            val userGear = params[0]

            if (userGear != null) {
                selectedGearManager.setSelectedGearFromUserGear(userGear)
                if (userGear.serialNumber != null && systemFeatures.hasBleSupport()) {
                    val device = deviceManagerWrapper.getDeviceBySerialNumber(userGear.serialNumber!!)
                    if (device != null && !device.isConnected) {
                        device.connect()
                    }
                }
            } else {
                // Clearing the id here means the glow disappears from every row on the next
                // notify.
                userGearId = null
                selectedGearManager.clearSelectedGear()
            }

            return null
        }

        override fun onPostExecute(v: Void?) {
            // Refreshes the rows so the glow moves to the new selection, then calls finish().
            if (!isAdded) return
            userGearAdapter.notifyDataSetChanged()
            finish()
        }
    }

    private inner class MyGetCurrentUserLoader : ExecutorTask<Void, Void, EntityRef<User>>() {

        /**
         * The current user's ref is read in the background, then used on the main thread to build
         * the list ref.
         */
        override fun onExecute(vararg params: Void): EntityRef<User> {
            return userManager.currentUserRef
        }

        override fun onPostExecute(user: EntityRef<User>) {
            if (!isAdded) return

            // Stored so later reloads and saved state reuse it instead of repeating this lookup.
            userGearListRef = UserGearListRef.getBuilder().setUser(user).build()
            MyUserGearLoader().execute(userGearListRef)
        }
    }
}
