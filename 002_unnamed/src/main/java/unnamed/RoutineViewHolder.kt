/*
 * Binds one routine template to a list row card and turns taps on the row and its options menu
 * into calls on the view model behind callback. The init block looks up views, applies text styles
 * and builds the popup menu once per holder. bindRoutine then sets currentRoutine and fills the
 * title, activity names and estimated volume, duration and energy. Every handler reads
 * currentRoutine and casts callback to RoutinesViewModel, so bindRoutine and the callback
 * assignment must both happen before any tap. Delete and log go through confirm dialogs whose
 * listeners keep the holder, and sharing a routine that is not public first asks to change its
 * privacy.
 */
package unnamed

import io.uacf.gymworkouts.ui.internal.util.applyStyles
import io.uacf.gymworkouts.ui.internal.util.WeightFormat

import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import io.uacf.gymworkouts.R
import io.uacf.gymworkouts.ui.config.screen.RoutinesConfig
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public class RoutineViewHolder(itemView: View) : InjectableViewHolder(itemView) {

    companion object {
        private const val TAG = "RoutineViewHolder"
    }

    @Inject
    lateinit var currentUserPreferences: UserPreferences

    @Inject
    lateinit var styleProvider: UacfStyleProvider

    @Inject
    lateinit var config: RoutinesConfig

    @Inject
    lateinit var weightFormat: WeightFormat

    @Inject
    lateinit var durationFormat: DurationFormat2

    @Inject
    lateinit var caloriesFormat: GymWorkoutsCaloriesFormat


    /**
     * Must be assigned before any tap or popup dismiss, since the listeners read it; each handler
     * casts it to RoutinesViewModel.
     */
    lateinit var callback: RoutineCallback

    private lateinit var titleTextView: TextView

    private lateinit var subTitleTextView: TextView

    private lateinit var volumeTextView: TextView

    private lateinit var durationTextView: TextView

    private lateinit var caloriesTextView: TextView

    private lateinit var txtRoutineRowItemVolumeLabel: TextView

    private lateinit var txtRoutineRowItemDurationLabel: TextView

    private lateinit var txtRoutineRowItemCaloriesLabel: TextView

    private lateinit var cardBackground: ConstraintLayout

    private lateinit var cardView: CardView

    private lateinit var optionsButton: ImageButton

    private lateinit var popupMenu: PositionPopupMenu

    /**
     * Set only by bindRoutine and read by every click, menu and dialog handler; a tap before the
     * first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var currentRoutine: Routine

    init {
        titleTextView = itemView.findViewById(io.uacf.gymworkouts.R.id.txtRoutineRowItemTitle)
        subTitleTextView = itemView.findViewById(io.uacf.gymworkouts.R.id.txtRoutineRowItemSubTitle)
        volumeTextView = itemView.findViewById(io.uacf.gymworkouts.R.id.txtRoutineRowItemVolume)
        durationTextView = itemView.findViewById(io.uacf.gymworkouts.R.id.txtRoutineRowItemDuration)
        caloriesTextView = itemView.findViewById(io.uacf.gymworkouts.R.id.txtRoutineRowItemCalories)
        txtRoutineRowItemVolumeLabel = itemView.findViewById(io.uacf.gymworkouts.R.id.txtRoutineRowItemVolumeLabel)
        txtRoutineRowItemDurationLabel = itemView.findViewById(io.uacf.gymworkouts.R.id.txtRoutineRowItemDurationLabel)
        txtRoutineRowItemCaloriesLabel = itemView.findViewById(io.uacf.gymworkouts.R.id.txtRoutineRowItemCaloriesLabel)
        cardBackground = itemView.findViewById(io.uacf.gymworkouts.R.id.card_container)
        cardView = itemView.findViewById(io.uacf.gymworkouts.R.id.routine_item_card_view)
        optionsButton = itemView.findViewById(io.uacf.gymworkouts.R.id.optionsButton)


        // The injected fields are first read after this call; if they are still unset then, the
        // style and label lines below throw UninitializedPropertyAccessException.
        bindDefault()

        titleTextView.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_LIST_ROUTINE_NAME))
        subTitleTextView.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_LIST_ROUTINE_SUBTITLE))
        volumeTextView.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_LIST_ROUTINE_STAT))
        durationTextView.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_LIST_ROUTINE_STAT))
        caloriesTextView.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_LIST_ROUTINE_STAT))

        txtRoutineRowItemVolumeLabel.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_LIST_ROUTINE_STAT_LABEL))
        txtRoutineRowItemDurationLabel.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_LIST_ROUTINE_STAT_LABEL))
        txtRoutineRowItemCaloriesLabel.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_LIST_ROUTINE_STAT_LABEL))

        // The unit label is fixed once per holder from useJoules, so a change to that setting is
        // not picked up on rebind.
        txtRoutineRowItemCaloriesLabel.text = if(caloriesFormat.useJoules) itemView.context.getString(R.string.est_kilojoules) else itemView.context.getString(R.string.est_calories);

        // Registered once here; the routine opened is whichever currentRoutine holds at tap time,
        // not at construction.
        itemView.setOnClickListener({
            onItemClick(this, itemView);
        })

        // requireNonNull throws NullPointerException if the view has no context; the menu is
        // anchored to the options button at the end edge.
        popupMenu = PositionPopupMenu(Objects.requireNonNull(itemView.context), optionsButton, Gravity.END)
        popupMenu.inflate(io.uacf.gymworkouts.R.menu.gym_workouts_routines_menu)

        //Get rid of menu item if we are not allowing routine sharing
        val menuItem = popupMenu.menu.findItem(io.uacf.gymworkouts.R.id.menu_share)
        // Hides the share entry when routine sharing is disabled in config, so the menu_share
        // branch of onMenuItemClick is not reachable from this menu.
        menuItem.isVisible = config.isRoutineShareEnabled


        // Returning true marks every menu click as handled.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            onMenuItemClick(this, itemView, menuItem)
            true
        }

        popupMenu.setOnDismissListener {
            callback.onPopupDismiss()
        }

    }

    override fun bind(appComponent: AppComponent) {
        appComponent.injectRoutineViewHolder(this)
    }

    public fun bindRoutine(newRoutine: Routine) {

        currentRoutine = newRoutine;

        val template = newRoutine.uacfFitnessSessionTemplate
        // Falls back to the unnamed_routine string when the template name is null or empty, for
        // example "" shows that string.
        titleTextView.text = if (template.name.isNullOrEmpty()) itemView.context.getString(R.string.unnamed_routine) else template.name;

        // Re-registered on each bind; it tracks the open and shows the popup rather than opening
        // the routine.
        optionsButton.setOnClickListener({
            onRoutineRowClick(this);
        })

        subTitleTextView.text = template.getActivityNames();

        // Builds a full session from the template and its owner id only to compute total load, so
        // this work repeats on every bind.
        volumeTextView.text = weightFormat.format(FitnessSessionBuilder().apply { loadFromTemplate(template, template.ownerId) }.buildSession().computeTotalLoad());

        durationTextView.text = DurationFormat2.formatDuration(durationFormat, template.estimateDuration().toInt());

        // The estimate depends on the current user weight and is narrowed to Long before
        // formatting.
        caloriesTextView.text = caloriesFormat.formatEnergy(template.estimateCalories(currentUserPreferences.getUserWeight()).toLong(), false);
    }

    /**
     * Every handler casts callback to RoutinesViewModel, so any other RoutineCallback throws
     * ClassCastException. The privacy update runs on Dispatchers.Default and the share then
     * follows on Main within the same launch, after the update returns.
     */
    internal fun onPrivacyRequest(holder: RoutineViewHolder) {
        (callback as RoutinesViewModel).trackRoutinesSearch()
        // Captures the routine now, so a rebind of this holder while the coroutine runs does not
        // change which routine is updated and shared.
        val routine = currentRoutine
        (callback as RoutinesViewModel).viewModelScope.launch(context = Dispatchers.Default) {
            (callback as RoutinesViewModel).updateRoutinePrivacy(routine)
            // Share runs on the main thread and only after updateRoutinePrivacy has returned; if
            // the update throws, share is skipped.
            withContext(Dispatchers.Main) { (callback as RoutinesViewModel).share(routine) }
        }
    }

    internal fun onRoutineRowClick(holder: RoutineViewHolder) {
        (callback as RoutinesViewModel).trackRoutineOpen(holder.currentRoutine)
        // Uses the holder's adapter position, which can be RecyclerView.NO_POSITION if the row is
        // no longer bound.
        holder.popupMenu.showAtPosition(holder.getAdapterPosition())
    }

    fun onMenuItemClick(holder: RoutineViewHolder, view: View, menuItem: MenuItem) {
        // Ignores the click when the popup has no valid adapter position, so stale menus do
        // nothing.
        if (holder.popupMenu.adapterPosition == RecyclerView.NO_POSITION) {
            return
        }

        if (menuItem.itemId == io.uacf.gymworkouts.R.id.menu_delete) {
            (callback as RoutinesViewModel).trackRoutinesRefresh()
            // The context must be a FragmentActivity or the cast throws ClassCastException; the
            // delete itself happens only when the dialog completes.
            DeleteTemplateDialogFragment(styleProvider, DeleteRoutineDialogListener(holder)).show((view.context as FragmentActivity).supportFragmentManager, TAG)
        } else if (menuItem.itemId == io.uacf.gymworkouts.R.id.menu_edit) {
            (callback as RoutinesViewModel).editRoutine(holder.currentRoutine)
        } else if (menuItem.itemId == io.uacf.gymworkouts.R.id.menu_log) {
            (callback as RoutinesViewModel).trackRoutineLogClick()
            LogRoutineDialogFragment(styleProvider, LogRoutineDialogListener(holder)).show((view.context as FragmentActivity).supportFragmentManager, TAG)
        } else if (menuItem.itemId == io.uacf.gymworkouts.R.id.menu_duplicate) {
            (callback as RoutinesViewModel).duplicateRoutine(holder.currentRoutine)
        } else if (menuItem.itemId == io.uacf.gymworkouts.R.id.menu_share) {

            (callback as RoutinesViewModel).trackScreenName(holder.currentRoutine.uacfFitnessSessionTemplate.name)

            // valueOf throws IllegalArgumentException if privacyLevel does not name a PrivacyLevel
            // constant; only PUBLIC shares at once, every other level opens the privacy dialog.
            if (PrivacyLevel.PUBLIC == PrivacyLevel.valueOf(holder.currentRoutine.uacfFitnessSessionTemplate.privacyLevel)) {
                (callback as RoutinesViewModel).viewModelScope.launch(context = Dispatchers.Main) { (callback as RoutinesViewModel).share(holder.currentRoutine) }
            } else {
                // Confirming runs onPrivacyRequest, which updates privacy then shares; dismissing
                // does nothing.
                UpdatePrivacyDialogFragment(styleProvider, { onPrivacyRequest(holder) }, { }).show((view.context as FragmentActivity).supportFragmentManager, "UpdateRoutinePrivacyDialog")
            }

        } else {
            // Any menu id not handled above throws, so items added to the menu resource need a
            // branch here.
            throw UnsupportedMenuItemException();
        }
    }

    /**
     * Cancelling the delete dialog leaves everything unchanged.
     */
    internal class DeleteRoutineDialogListener(val holder: RoutineViewHolder) : CancelCallback {
        override fun onCancel() {
            //nothing
        }

        /**
         * Turns loading on before the delete starts; the delete reads holder.currentRoutine when
         * the coroutine runs, not when the dialog completes.
         */
        override fun onComplete() {
            //call the delete from the view model
            (holder.callback as RoutinesViewModel).setLoading(true)
            (holder.callback as RoutinesViewModel).viewModelScope.launch { (holder.callback as RoutinesViewModel).deleteRoutine(holder.currentRoutine) }
        }
    }

    internal fun onItemClick(holder: RoutineViewHolder, view: View) {
        (callback as RoutinesViewModel).openRoutineDetails(view.context, holder.currentRoutine)
    }

    /**
     * Both methods log holder.currentRoutine and differ only in the flag, false from start and
     * true from stop.
     */
    internal class LogRoutineDialogListener(val holder: RoutineViewHolder) : Startable {
        override fun start() {
            (holder.callback as RoutinesViewModel).logRoutine(holder.currentRoutine, false)
        }

        override fun stop() {
            (holder.callback as RoutinesViewModel).logRoutine(holder.currentRoutine, true)
        }
    }

}
