/*
 * Shows a screen that either adds a catalog gear item to the user's gear or edits, retires or
 * deletes an existing user gear entry. Which one depends on whether a UserGear came from the
 * arguments or saved state. Row widgets and dialogs put a start date, lifespan, starting distance
 * and nickname into fields of the fragment, and those fields are read only when a button is
 * pressed. Each button disables every button, builds or changes a UserGear and hands it to a
 * background ExecutorTask that calls GearManager, then finishes the fragment or shows
 * GearAddedFragment. Activity result codes 10 to 13 are set on the way out, one per flow, and
 * instance state keeps gear, userGear and isReactivated across recreation.
 */
package com.velvadex.android.gear

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.velvadex.android.R
import com.velvadex.android.activity.components.InlineEditRow
import com.velvadex.android.activity.components.LinkEditRow
import com.velvadex.android.common.ImageCache
import com.velvadex.android.common.MmfSystemTime
import com.velvadex.android.common.UaExceptionHandler
import com.velvadex.android.common.Utils
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.config.scope.ForApplication
import com.velvadex.android.dal.ExecutorTask
import com.velvadex.android.premium.PremiumManager
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.LocalDate
import com.ua.zenvenix.MeasurementSystem
import com.ua.zenvenix.UaException
import com.ua.zenvenix.gear.Gear
import com.ua.zenvenix.gear.GearManager
import com.ua.zenvenix.gear.user.UserGear
import com.ua.zenvenix.premium.user.UserManager
import java.text.NumberFormat
import java.text.ParseException
import java.util.Calendar
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class GearEditFragment : BaseFragment() {

    @Inject
    @ForApplication
    lateinit var gearManager: GearManager
    @Inject
    @ForApplication
    lateinit var selectedGearManager: SelectedGearManager
    @Inject
    @ForApplication
    lateinit var userManager: UserManager
    @Inject
    @ForApplication
    lateinit var imageCache: ImageCache
    @Inject
    lateinit var premiumManager: PremiumManager
    @Inject
    lateinit var uaExceptionHandler: UaExceptionHandler
    @Inject
    lateinit var mmfSystemTime: MmfSystemTime

    /**
     * Distances are kept as text in display units, miles under IMPERIAL and kilometers otherwise,
     * and are turned into meters only when a new entry is created.
     */
    private var targetDistance: String? = null
    private var existingDistance: String? = null
    /**
     * Each loader field is non-null while its task runs, so a second tap cannot start a second
     * task, and the task clears it again in onPostExecute.
     */
    private var myCreateUserGearLoader: MyCreateUserGearLoader? = null
    private var myUpdateUserGearLoader: MyUpdateUserGearLoader? = null
    /**
     * When true, back, home and cancel all set result 13 before leaving.
     */
    private var isReactivated = false

    /**
     * Read from the current user in onCreateSafe, it picks miles or kilometers for labels, default
     * lifespans and the conversion to meters.
     */
    private lateinit var measurementSystem: MeasurementSystem

    internal var myDeleteUserGearLoader: MyDeleteUserGearLoader? = null

    /**
     * A null userGear means add mode, and gear is the catalog item whose brand, model, photo and
     * product link are shown.
     */
    private var userGear: UserGear? = null
    private var gear: Gear? = null

    private lateinit var image: ImageView
    private lateinit var editRows: LinearLayout
    private lateinit var link: LinearLayout
    private lateinit var editTopRow: ViewGroup

    private lateinit var delete: Button
    private lateinit var add: Button
    private lateinit var save: Button
    private lateinit var retire: Button
    private lateinit var cancel: Button

    private lateinit var brand: TextView
    private lateinit var name: TextView

    private lateinit var date: LinkEditRow
    /**
     * Both populate methods set this through populateStartDate, so it exists before any date
     * click, distance dialog or create click reads it.
     */
    private lateinit var startDate: Calendar

    /**
     * The startMiles and lifespan rows are built only in add mode, so they stay null while editing
     * and are reached with ?. in setDistance and setExistingDistance.
     */
    private var startMiles: LinkEditRow? = null
    private lateinit var nickname: InlineEditRow
    private var lifespan: LinkEditRow? = null

    override val analyticsKey: String?
        get() = null

    override fun inject() {
        fragmentComponent.inject(this)
    }

    override fun onBackPressed(): Boolean {
        if (isReactivated) {
            setResult(13)
        }

        return super.onBackPressed()
    }

    /**
     * Saved state is read first, and arguments only when there is none; on the arguments path a
     * given UserGear replaces gear with its own gear, so createArgs(userGear) needs no separate
     * gear.
     */
    override fun onCreateSafe(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            userGear = savedInstanceState.getParcelable("userGear")
            gear = savedInstanceState.getParcelable("gear")
            isReactivated = savedInstanceState.getBoolean("isReactivated", false)
        } else if (arguments != null) {
            userGear = arguments!!.getParcelable("userGear")
            gear = arguments!!.getParcelable("gear")
            isReactivated = arguments!!.getBoolean("isReactivated", false)
            if (userGear != null) {
                gear = userGear!!.gear
            }
        }
        // The measurement system must be set here, before onCreateViewSafe builds rows that read
        // it.
        val user = userManager.currentUser
        measurementSystem = user.displayMeasurementSystem

        selectedGearManager.gearSettings
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)

        val v = inflater.inflate(R.layout.fragment_gear_edit, container, false)

        brand = v.findViewById(R.id.gearEditBrand)
        name = v.findViewById(R.id.gearEditName)
        image = v.findViewById(R.id.gearEditImage)
        editRows = v.findViewById(R.id.gearEditRows)
        link = v.findViewById(R.id.gearEditLink)
        editTopRow = v.findViewById(R.id.gearEditTopRow)
        retire = v.findViewById(R.id.gearEditRetireBtn)
        delete = v.findViewById(R.id.gearEditDeleteBtn)
        cancel = v.findViewById(R.id.gearEditCancel)
        save = v.findViewById(R.id.gearEditSave)
        add = v.findViewById(R.id.gearEditAdd)

        brand.text = gear?.brand
        name.text = gear?.model

        retire.setOnClickListener(MyOnRetireClick())
        delete.setOnClickListener(MyOnDeleteButtonClick())
        cancel.setOnClickListener(MyOnCancelClick())
        save.setOnClickListener(MyOnSaveButtonClick())
        add.setOnClickListener(MyOnCreateButtonClick())
        link.setOnClickListener(MyOnLinkButtonClick())

        // Add or edit mode is chosen only by whether a UserGear was supplied, and the title
        // follows the same choice.
        if (null == userGear) {
            populateAddGear()
            hostActivity?.setContentTitle(getString(R.string.addShoe))
        } else {
            hostActivity?.setContentTitle(gear?.model)
            populateEditGear()
        }

        // The ad fragment is added only when premiumManager says ads should show.
        if (premiumManager.showAds()) {
            childFragmentManager.beginTransaction().add(R.id.frameZappos, GearZapposAdFragment()).commit()
        }

        imageCache.loadImage(image, gear?.photoUrl)
        return v
    }

    override fun onOptionsItemSelectedSafe(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home && isReactivated) {
            setResult(13)
        }
        return super.onOptionsItemSelectedSafe(item)
    }

    override fun onSaveInstanceStateSafe(outState: Bundle) {
        super.onSaveInstanceStateSafe(outState)
        outState.putParcelable("gear", gear)
        outState.putParcelable("userGear", userGear)
        outState.putBoolean("isReactivated", isReactivated)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Compares the selected gear's user-gear id with this entry's ref id and, only on a match,
     * clears the selection on a background task; retire and the delete task both call it.
     */
    private fun deselectCurrentUserGear() {
        val selectedUserGearId = selectedGearManager.selectedGearUserGearId
        if (selectedUserGearId != null && selectedUserGearId == userGear?.ref?.id) {
            ClearSelectedGearTask().execute(*arrayOfNulls(0))
        }
    }

    private fun disableButtons() {
        add.isEnabled = false
        delete.isEnabled = false
        retire.isEnabled = false
        cancel.isEnabled = false
        save.isEnabled = false
    }

    /**
     * Parses with the default locale's NumberFormat, so separators follow the device, then turns
     * miles or kilometers into meters. For example, under IMPERIAL "300" becomes
     * Utils.milesToMeters(300.0). On a ParseException the user sees a toast and 0.0 is returned,
     * and creation goes on with that value.
     */
    private fun distanceConvert(distance: String?): Double {
        try {
            var dist = NumberFormat.getInstance().parse(distance).toDouble()
            if (measurementSystem == MeasurementSystem.IMPERIAL) {
                dist = Utils.milesToMeters(dist)
            } else {
                dist = Utils.kmToMeters(dist)
            }
            return dist
        } catch (e: ParseException) {
            Toast.makeText(activity, R.string.gear_distance_popup_error, Toast.LENGTH_SHORT).show()
        }

        return 0.0
    }

    /**
     * The delete dialog's cancel path calls this to undo the disableButtons done before the dialog
     * opened.
     */
    internal fun enableButtons() {
        add.isEnabled = true
        delete.isEnabled = true
        retire.isEnabled = true
        cancel.isEnabled = true
        save.isEnabled = true
    }

    /**
     * Add mode builds the rows in the order start date, lifespan, starting distance, nickname, and
     * shows only the add button.
     */
    private fun populateAddGear() {
        editTopRow.visibility = View.GONE
        add.visibility = View.VISIBLE
        save.visibility = View.GONE
        cancel.visibility = View.GONE

        date = LinkEditRow(activity, R.string.startDate, MyStarDateClickListener())
        date.showBottomSeparator(true)
        editRows.addView(date.view)

        // metric holds true for IMPERIAL, so that branch gets the mile strings and the addMiles
        // label.
        val metric = measurementSystem == MeasurementSystem.IMPERIAL
        val mile = getString(R.string.mile)
        val kilometer = getString(R.string.km)
        val setLifespan = getString(R.string.setLifespanHint)

        lifespan = LinkEditRow(activity, R.string.setLifespan, MyLifespanClick())
        if (metric) {
            lifespan!!.setUnits(mile)
            lifespan!!.setSubLabel(String.format(setLifespan, getString(R.string.mileText)).toLowerCase())
        } else {
            lifespan!!.setUnits(kilometer)
            lifespan!!.setSubLabel(String.format(setLifespan, getString(R.string.kmText)).toLowerCase())
        }
        editRows.addView(lifespan!!.view)

        startMiles = LinkEditRow(activity, if (metric) R.string.addMiles else R.string.addKm, MyAddMilesClick())
        val rowLabel = startMiles!!.view.findViewById<TextView>(R.id.rowLabel)
        rowLabel.setLines(1)
        rowLabel.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // Seeds targetDistance with the default lifespan and shows it on the lifespan row before
        // any dialog opens.
        setDistance(null)
        // The starting distance reads zero while existingDistance stays null, and creation then
        // sends an initial distance of 0.0.
        startMiles!!.setLinkText(getString(R.string.zero))
        startMiles!!.setUnits(if (metric) mile else kilometer)

        editRows.addView(startMiles!!.view)

        nickname = InlineEditRow(activity, R.string.nickname,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        nickname.setCharacterLimit(48)
        nickname.setHint(getString(R.string.nicknameHint))
        nickname.showBottomSeparator(true)

        //populate nickname
        val userGearName = userGear?.name
        // The nickname is prefilled only when the stored name is non-blank and differs from the
        // model, because create stores the model as the name when no nickname is given.
        if (userGearName != null && !userGearName.isEmpty()) {
            if (userGearName != gear?.model) {
                if (!userGearName.trim { it <= ' ' }.isEmpty()) {
                    nickname.setValueText(userGearName)
                }
            }
        }
        editRows.addView(nickname.view)

        // Runs last because it needs the date row built above.
        populateStartDate()
    }

    /**
     * Edit mode gives the date row no click listener and supporting text color, so the start date
     * is shown but cannot be changed; no lifespan or starting-distance row is built.
     */
    private fun populateEditGear() {
        editTopRow.visibility = View.VISIBLE
        add.visibility = View.GONE
        save.visibility = View.VISIBLE

        date = LinkEditRow(activity, R.string.startDate, null)

        date.link.setTextColor(resources.getColor(R.color.mmfSupportingText))
        date.showBottomSeparator(true)

        nickname = InlineEditRow(activity, R.string.nickname, InputType.TYPE_CLASS_TEXT)
        nickname.setHint(getString(R.string.nicknameHint))
        nickname.showBottomSeparator(true)

        editRows.addView(date.view)
        editRows.addView(nickname.view)

        //populate nickname
        val userNickname = userGear?.name
        // Leaves the nickname empty when the stored name is just the model name, matching what
        // create stores when no nickname is entered.
        if (userNickname != gear?.model) {
            nickname.setValueText(userNickname)
        }

        populateStartDate()
    }

    /**
     * Uses the stored purchase date, or today when there is none. Months go from LocalDate into
     * Calendar.set unchanged, and create reads Calendar.MONTH back into LocalDate unchanged, so a
     * date round-trips without shifting.
     */
    private fun populateStartDate() {
        val purchaseDate = userGear?.purchaseDate
        if (purchaseDate != null) {
            val start = Calendar.getInstance()
            start.set(purchaseDate.year, purchaseDate.month, purchaseDate.dayOfMonth)
            startDate = start
        } else {
            startDate = Calendar.getInstance()
        }

        val formatStart = Utils.getLocalizedDateFormat("E, MMMM d")
        date.setLinkText(DateFormat.format(formatStart, startDate).toString())
    }

    /**
     * Null, empty or any text starting with "0" falls back to 300 under IMPERIAL or 480 otherwise;
     * for example "0.5" in imperial becomes "300". The lifespan row is updated only if it exists.
     */
    internal fun setDistance(distance: String?) {
        var distance = distance
        if (distance == null || distance.isEmpty() || distance.startsWith("0")) {
            distance = if (measurementSystem == MeasurementSystem.IMPERIAL) "300" else "480"
        }

        targetDistance = distance
        lifespan?.setLinkText(targetDistance!!)
    }

    /**
     * Shows the units again in case setImportDate hid them.
     */
    internal fun setExistingDistance(distance: String?) {
        existingDistance = distance
        startMiles?.setLinkText(existingDistance)
        startMiles?.units?.visibility = View.VISIBLE
    }

    /**
     * Clears existingDistance so creation sends an initial distance of 0.0, shows the import label
     * without units and moves the start date to the date the dialog returned.
     */
    internal fun setImportDate(localDate: LocalDate) {
        existingDistance = null
        startMiles?.setLinkText(getString(R.string.imports))
        startMiles?.units?.visibility = View.GONE
        updateDateView(localDate)
    }

    /**
     * Changes the shared startDate in place, which create and the add-distance dialog read
     * afterwards.
     */
    internal fun updateDateView(localDate: LocalDate) {
        startDate.set(localDate.year, localDate.month, localDate.dayOfMonth)
        val format = Utils.getLocalizedDateFormat("E, MMMM d")
        date.setLinkText(DateFormat.format(format, startDate).toString())
    }

    private inner class MyOnSaveButtonClick : View.OnClickListener {
        override fun onClick(v: View) {
            disableButtons()

            // When the stored name equals the model and the nickname is blank there is no name to
            // store, so the screen closes without starting an update.
            if (userGear?.name == gear?.model && nickname.valueString?.trim { it <= ' ' }.isNullOrEmpty()) {
                finish()
                return
            }

            userGear?.setName(nickname.valueString)

            // Result 10 is set only when a new update task actually starts.
            if (myUpdateUserGearLoader == null) {
                myUpdateUserGearLoader = MyUpdateUserGearLoader()
                myUpdateUserGearLoader!!.execute(userGear)

                setResult(10)
            }
        }
    }

    private inner class MyOnCreateButtonClick : View.OnClickListener {
        override fun onClick(v: View) {
            disableButtons()

            val newGear = gearManager.createEmptyUserGearObject()
            newGear.setGear(gear)

            // An empty nickname falls back to the model name.
            if (nickname.valueString != null && !nickname.valueString.isEmpty()) {
                newGear.name = nickname.valueString
            } else {
                newGear.name = gear?.model
            }

            // The purchase date comes from startDate, which the date picker or an import date may
            // have changed.
            newGear.purchaseDate = LocalDate(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH))
            // In add mode targetDistance already holds at least the default from
            // setDistance(null).
            newGear.targetDistance = distanceConvert(targetDistance)
            if (null == existingDistance) {
                newGear.initialDistance = 0.0
            } else {
                newGear.initialDistance = distanceConvert(existingDistance)
            }

            if (myCreateUserGearLoader == null) {
                val myCreateUserGearLoader = MyCreateUserGearLoader()
                myCreateUserGearLoader.execute(newGear)
                this@GearEditFragment.myCreateUserGearLoader = myCreateUserGearLoader
            }
        }
    }

    private inner class MyOnDeleteButtonClick : View.OnClickListener {
        override fun onClick(v: View) {
            // Without a fragment manager the click does nothing; otherwise the buttons stay
            // disabled while the dialog is open.
            val fm = fragmentManager ?: return

            disableButtons()

            val dialog = GearDeleteDialog.getInstance()
            dialog.setListener(object : GearDeleteDialog.GearDialogListener {
                // Confirming starts the delete, sets result 11 and leaves the buttons disabled
                // until the task finishes the screen.
                override fun onDeleteSelected() {
                    if (null == myDeleteUserGearLoader) {
                        val d = MyDeleteUserGearLoader()
                        d.execute()

                        setResult(11)
                        myDeleteUserGearLoader = d
                    }
                }

                override fun onCancelSelected() {
                    enableButtons()
                }
            })

            dialog.show(fm, "DeleteGearDialog")

        }
    }

    private inner class MyOnRetireClick : View.OnClickListener {
        override fun onClick(v: View) {
            disableButtons()
            // The entry is marked retired locally before the update task sends it.
            userGear?.setRetired(true)
            if (null == myUpdateUserGearLoader) {
                val u = MyUpdateUserGearLoader()
                u.execute(userGear)

                // Result 12 is set only when a new update starts, but the selection is still
                // cleared in every case if this entry was selected.
                setResult(12)
                myUpdateUserGearLoader = u
            }
            deselectCurrentUserGear()
        }
    }

    private inner class MyOnCancelClick : View.OnClickListener {
        override fun onClick(v: View) {
            disableButtons()
            // Reactivated screens return 13, add mode returns RESULT_CANCELED, and editing
            // otherwise leaves the result unchanged.
            if (isReactivated) {
                setResult(13)
            } else if (userGear == null) {
                setResult(Activity.RESULT_CANCELED)
            }
            finish()
        }
    }

    private inner class MyOnLinkButtonClick : View.OnClickListener {
        override fun onClick(v: View) {
            // Hands the product URL to whatever app handles ACTION_VIEW.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(gear?.productUrl))
            startActivity(intent)
        }
    }

    private inner class MyAddMilesClick : View.OnClickListener {
        override fun onClick(v: View) {
            val fm = fragmentManager ?: return
            // The dialog gets the current starting distance and start date and reports back either
            // a distance or an import date, which take different paths.
            val dlg = GearAddDistanceDialog.getInstance(existingDistance, LocalDate(startDate.get(Calendar.YEAR),
                    startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH)))
            dlg.setListener(object : GearAddDistanceDialog.GearAddDistanceListener {
                override fun onDistanceResult(distance: String) {
                    setExistingDistance(distance)
                }

                override fun onLocalDateResult(localDate: LocalDate) {
                    setImportDate(localDate)
                }
            })

            dlg.show(fm, "AddMilesDialog")
        }

    }

    private inner class MyLifespanClick : View.OnClickListener {
        override fun onClick(v: View) {
            val fm = fragmentManager ?: return
            val dlg = GearSetLifespanDialog.getInstance(targetDistance)
            dlg.setLifespanDialogListener(object : GearSetLifespanDialog.LifespanDialogListener {
                // The returned value goes through setDistance, so a blank result or one starting
                // with zero falls back to the default.
                override fun onResult(distance: String?) {
                    setDistance(distance)
                }
            })
            dlg.show(fm, "LifespanDialog")
        }
    }

    private inner class MyStarDateClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val activity = getActivity() ?: return

            val d = DatePickerDialog(activity,
                    object : DatePickerDialog.OnDateSetListener {
                        override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                            val localDate = LocalDate(year, monthOfYear, dayOfMonth)
                            updateDateView(localDate)
                        }

                    }, startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH))

            //set the date picker's max date to today
            val datePicker = d.datePicker
            // The latest pickable date is the current time from mmfSystemTime, so a start date in
            // the future cannot be chosen.
            datePicker.maxDate = mmfSystemTime.currentTimeMillis()
            d.show()
        }

    }

    internal inner class MyDeleteUserGearLoader : ExecutorTask<Void, Void, Void>() {

        override fun onPreExecute() {
            val ua = hostActivity ?: return
            ua.showToolbarLoadingSpinner(true)
        }

        /**
         * The safe cast means that with no userGear or ref no delete call is made, and
         * onPostExecute still finishes the screen.
         */
        override fun onExecute(vararg params: Void): Void? {
            @Suppress("UNCHECKED_CAST")
            val ref = userGear?.ref as? EntityRef<UserGear>

            if (ref != null) {
                try {
                    gearManager.deleteUserGear(ref)
                } catch (e: UaException) {
                    // A UaException is reported through the handler and the task is cancelled.
                    uaExceptionHandler.handleException(GearEditFragment::class.java,
                            "Unable to delete user gear", e)
                    cancel()
                } catch (e: Exception) {
                    // other failures are ignored
                }

            }

            return null
        }

        /**
         * Clears the selection if this entry was selected, hides the spinner, finishes the screen,
         * then frees the loader slot.
         */
        override fun onPostExecute(aVoid: Void?) {
            deselectCurrentUserGear()
            val ua = hostActivity
            ua?.showToolbarLoadingSpinner(false)
            this@GearEditFragment.finish()
            myDeleteUserGearLoader = null
        }
    }

    internal inner class MyUpdateUserGearLoader : ExecutorTask<UserGear, Void, Void>() {
        override fun onPreExecute() {
            val ua = hostActivity ?: return
            ua.showToolbarLoadingSpinner(true)
        }

        /**
         * params[0] is the userGear passed by save or retire, and its ref names the server entry
         * to update.
         */
        override fun onExecute(vararg params: UserGear): Void? {
            try {
                @Suppress("UNCHECKED_CAST")
                gearManager.updateUserGear(params[0].ref as EntityRef<UserGear>, params[0])
            } catch (e: UaException) {
                uaExceptionHandler.handleException(GearEditFragment::class.java,
                        "Unable to update user gear", e)
                cancel()
            }

            return null
        }

        /**
         * Finishes the screen once the update task ends and frees the loader slot.
         */
        override fun onPostExecute(aVoid: Void?) {
            val ua = hostActivity
            ua?.showToolbarLoadingSpinner(false)

            this@GearEditFragment.finish()
            myUpdateUserGearLoader = null
        }
    }

    /**
     * Clears the selected gear off the main thread and has no post step.
     */
    private inner class ClearSelectedGearTask : ExecutorTask<Void, Void, Void>() {
        override fun onExecute(vararg params: Void): Void? {
            selectedGearManager.clearSelectedGear()
            return null
        }
    }

    private inner class MyCreateUserGearLoader : ExecutorTask<UserGear, Void, UserGear>() {
        override fun onPreExecute() {
            val ua = hostActivity ?: return
            ua.showToolbarLoadingSpinner(true)
        }

        override fun onExecute(vararg params: UserGear): UserGear? {
            try {
                // The new entry becomes the selected gear straight after creation, still on the
                // background thread.
                val userGear = gearManager.createUserGear(params[0])
                selectedGearManager.setSelectedGearFromUserGear(userGear)
                return userGear
            } catch (e: UaException) {
                uaExceptionHandler.handleException(GearEditFragment::class.java, "Unable to create user gear", e)
                // Clearing the field here lets the add button start a new create after a failure.
                myCreateUserGearLoader = null
                cancel()
                return null
            }

        }

        override fun onPostExecute(savedGear: UserGear?) {
            val ua = hostActivity
            ua?.showToolbarLoadingSpinner(false)

            this@GearEditFragment.myCreateUserGearLoader = null
            // Moves on to GearAddedFragment after creation, without finishing this fragment first.
            hostActivity?.show(GearAddedFragment::class.java, GearAddedFragment.createArgs(), true)
        }
    }

    companion object {
        /**
         * Each builder uses the same keys that onCreateSafe reads, and the Bundle size matches the
         * number of entries put in it.
         */
        @JvmStatic fun createArgs(gear: Gear): Bundle {
            val args = Bundle(1)
            args.putParcelable("gear", gear)
            return args
        }

        @JvmStatic fun createArgs(userGear: UserGear): Bundle {
            val args = Bundle(1)
            args.putParcelable("userGear", userGear)
            return args
        }

        @JvmStatic fun createArgs(userGear: UserGear, isReactivated: Boolean): Bundle {
            val args = Bundle(2)
            args.putParcelable("userGear", userGear)
            args.putBoolean("isReactivated", isReactivated)
            return args
        }
    }
}
