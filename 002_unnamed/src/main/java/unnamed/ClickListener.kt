/*
 * Routes a view click to one of many handlers, chosen by the kind byte fixed at construction,
 * after casting target to the type that kind expects. Most cases pass the cast target, and often
 * the clicked view, to a static handler on the target's class. The rest call members of the
 * target, or of objects it holds. The caller must pair each kind with a target of the matching
 * type: onClick casts without checking, so a mismatched or null target throws at the cast on the
 * first click.
 */
package unnamed

import android.content.Context
import android.view.View
import com.brightcove.player.mediacontroller.buttons.CloseButtonController
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeParticipantFragment
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeReviewFragment
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeSelectFriendsFragment
import com.velvadex.android.activity.device.AtlasDevicesViewHolder
import com.velvadex.android.activity.feed.list.fragment.ActivityFeedFragment
import com.velvadex.android.activity.feed.map.FeedMapCardView
import com.velvadex.android.activity.goals.create.CreateGoalFragment
import com.velvadex.android.common.battery.BatteryOptimizationFragment
import com.velvadex.android.debug.DebugSettingsFragment
import com.velvadex.android.record.popups.content.BottomSheetContentFragment
import com.velvadex.android.record.popups.content.BottomSheetContentModal
import com.velvadex.android.stats.record.CadenceGaugeCell
import com.velvadex.android.ui.widget.LikeSwitch
import com.fennora.baselayer.component.listitem.ListItemDropdown
import io.didomi.sdk.view.mobile.DidomiToggle
import io.uacf.gymworkouts.ui.internal.base.ViewModelAppBarFragment
import io.uacf.gymworkouts.ui.internal.brightcove.ExerciseVideoActivity
import io.uacf.thumbprint.ui.internal.email.EmailFlowNavigatorActivity
import io.uacf.thumbprint.ui.internal.password.PasswordFragment
import io.uacf.thumbprint.ui.internal.password.PasswordViewModel

// Shared click listener; kind selects which handler receives the click on target.
class ClickListener(@JvmField val kind: Byte, @JvmField val target: Any?) : View.OnClickListener {

    /**
     * Kind is widened to Int before the switch, so every value outside 0 to 28, including negative
     * bytes, falls to the else branch. Most cases shadow target with a cast local. Cases 22 and 28
     * and the else branch instead use a bare as expression, which smart-casts target in place.
     */
    override fun onClick(view: View) {
        when (kind.toInt()) {
            0 -> {
                val target = target as ActivityFeedFragment
                ActivityFeedFragment.onRoutineSavedToastTapped(target, view)
            }
            1 -> {
                val target = target as ExerciseHeaderItem
                ExerciseHeaderItem.onInstructionsClicked(target)
            }
            2 -> {
                val target = target as AddSetButtonItem
                AddSetButtonItem.invokeAddCallback(target)
            }
            3 -> {
                val target = target as AtlasDevicesViewHolder
                AtlasDevicesViewHolder.onItemClicked(target, view)
            }
            4 -> {
                val target = target as ViewModelAppBarFragment<*>
                ViewModelAppBarFragment.resetLoadingState(target)
            }
            5 -> {
                val target = target as BatteryOptimizationFragment
                BatteryOptimizationFragment.onNextClicked(target, view)
            }
            6 -> {
                val target = target as BottomSheetContentFragment
                target.buttonClicked()
            }
            7 -> {
                val target = target as BottomSheetContentModal
                BottomSheetContentModal.onModalButtonClicked(target, view)
            }
            8 -> {
                // The dialog's onAction runs before dismiss, so the action sees the dialog still
                // open, and if the action throws, dismiss is skipped.
                val target = target as ActionDialog
                target.options.onAction.invoke()
                target.dismiss()
            }
            9 -> {
                // Here target can be any Context, not a view owner; it is handed with the view to
                // the cell's static handler.
                val target = target as Context
                CadenceGaugeCell.onCellClicked(target, view)
            }
            10 -> {
                // Cases 10 and 11 reach their view models through a cast of target.viewModel, so
                // that property must hold the matching view model type or the click throws.
                val target = target as ChangeEmailFragment
                (target.viewModel as EmailViewModel).submitNewEmail()
            }
            11 -> {
                val target = target as PasswordFragment
                (target.viewModel as PasswordViewModel).submit()
            }
            12 -> {
                val target = target as ClearableInputHolder
                // A null editText skips both steps; when editText exists, onTextCleared runs even
                // if its text was null and nothing was cleared.
                val editText = target.editText
                if (editText != null) {
                    editText.text?.clear()
                    target.onTextCleared()
                }
            }
            13 -> {
                val target = target as CloseButtonController
                CloseButtonController.a(target, view)
            }
            14 -> {
                val target = target as MraidController
                MraidViewActions.handleClick(target)
            }
            15 -> {
                val target = target as ClickableRow
                target.onClick.invoke()
            }
            16 -> {
                val target = target as CreateGoalFragment
                CreateGoalFragment.onCreateClicked(target, view)
            }
            17 -> {
                val target = target as DebugSettingsFragment
                DebugSettingsFragment.onWorkoutRoutinesClicked(target, view)
            }
            18 -> {
                val target = target as DidomiToggle
                DidomiToggle.a(target, view)
            }
            19 -> {
                val target = target as ClickableItem
                target.onClicked()
            }
            20 -> {
                // Two further casts apply: viewModel must be an EmailViewModel and
                // onEditEmailButtonClickListener must be an EmailFlowNavigatorActivity. The edit
                // event is reported with the link_clicked label before the change-email fragment
                // is shown with true.
                val target = target as EmailVerificationFragment
                (target.viewModel as EmailViewModel).reportEvent(EmailFlowEvent(ActionType.VERIFY_EMAIL, EmailFlowEvent.Interaction.EDIT), "link_clicked")
                (target.onEditEmailButtonClickListener as EmailFlowNavigatorActivity).showChangeEmailFragment(true)
            }
            21 -> {
                val target = target as com.google.android.material.snackbar.b
                target.a(3)
            }
            22 -> {
                // The activity is finished directly, with no handler in between.
                target as ExerciseVideoActivity
                target.finish()
            }
            23 -> {
                val target = target as FeedMapCardView
                FeedMapCardView.onMapClicked(target, view)
            }
            24 -> {
                val target = target as FeedbackViewHolder
                // routinesCallback must be a RoutinesViewModel; the feedback_tapped event is
                // reported through its client events callback before the feedback form opens.
                val routinesViewModel = target.routinesCallback as RoutinesViewModel
                routinesViewModel.clientEventsCallback.reportEvent("feedback_tapped", ScreenNameEvent())
                routinesViewModel.gymWorkoutsUiSdkCallback.showFeedbackFormForGymWorkoutsFeature()
            }
            25 -> {
                val target = target as FriendChallengeParticipantFragment
                FriendChallengeParticipantFragment.onAddFriendsClicked(target, view)
            }
            26 -> {
                val target = target as FriendChallengeReviewFragment
                FriendChallengeReviewFragment.onStartChallengeClicked(target, view)
            }
            27 -> {
                val target = target as FriendChallengeSelectFriendsFragment
                FriendChallengeSelectFriendsFragment.handleInviteClick(target, view)
            }
            28 -> {
                target as LikeSwitch
                LikeSwitch.onLikeClicked(target, view)
            }
            else -> {
                // Any kind not matched above lands here, so a wrong kind whose target is not a
                // ListItemDropdown fails at this cast instead of doing nothing.
                target as ListItemDropdown
                ListItemDropdown.clickIfEnabled(target)
            }
        }
    }
}
