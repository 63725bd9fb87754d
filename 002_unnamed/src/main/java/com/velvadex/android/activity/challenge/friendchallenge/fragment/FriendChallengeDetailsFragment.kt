/*
 * Shows the details of one friend challenge and sends the user's actions back to a view model
 * scoped to the host activity. When the view is created, the fragment inflates its binding and
 * passes the challenge id from its arguments to the view model. It then sets up the avatar
 * outlines and the click listeners, and observes each LiveData value so it can write that value
 * into one view. The view model replies to joins, leave or end requests, participant taps and
 * add-friend taps by emitting events, which the fragment turns into fragment transactions or into
 * finishing the activity. The options menu depends on the admin flag and on the leave button
 * title, so changes to either invalidate the menu. The binding is only valid between
 * onCreateViewSafe and onDestroyView.
 */
package com.velvadex.android.activity.challenge.friendchallenge.fragment

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.converters.ChallengeConverter
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeDetailsViewModel
import com.velvadex.android.activity.challenge.model.ChallengeModel.ChallengeType.Friend
import com.velvadex.android.activity.challenge.model.MyChallengeModel
import com.velvadex.android.common.ImageCache
import com.velvadex.android.common.loadAvatar
import com.velvadex.android.databinding.FragmentFriendChallengeDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.velvadex.android.activity.challenge.model.ChallengeCountDown.CountDownType
import unnamed.FriendChallengeDetailsFragmentBase
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeDetailsViewModel.FriendParticipationData

@AndroidEntryPoint
class FriendChallengeDetailsFragment : FriendChallengeDetailsFragmentBase() {

    /**
     * Set in onCreateViewSafe and cleared in onDestroyView; the binding getter below throws a
     * NullPointerException if it is read outside that window.
     */
    private var _binding: FragmentFriendChallengeDetailsBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var imageCache: ImageCache

    /**
     * Returning null gives this screen no analytics key.
     */
    override fun getAnalyticsKey(): String? = null

    /**
     * Scoped to the host activity, so the same instance outlives this fragment when it is replaced
     * by the participant or invite screens and brought back from the back stack.
     */
    private val viewModel: FriendChallengeDetailsViewModel by activityViewModels()
    /**
     * Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
     * LiveData sends any current value when observed, so each view gets its initial state here.
     * This must run after _binding is set, because every handler writes through binding.
     */
    private fun setupBindings() {
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            finishOnDismiss(it)
        }
        viewModel.navigateToParticipantsEvent.observe(viewLifecycleOwner) {
            openParticipants(it)
        }
        viewModel.leaveChallengeButtonTitle.observe(viewLifecycleOwner) {
            bindLeaveEndButtonTitle(it)
        }
        viewModel.navigateToInviteFriendsEvent.observe(viewLifecycleOwner) {
            openInviteFriends(it)
        }
        viewModel.hasOptionsMenu.observe(viewLifecycleOwner) {
            applyHasOptionsMenu(it)
        }
        viewModel.isContentGone.observe(viewLifecycleOwner) {
            toggleContentVisibility(it)
        }
        viewModel.isCustomProgressLoaderGone.observe(viewLifecycleOwner) {
            toggleProgressLoader(it)
        }
        viewModel.isLoadingIndicatorGone.observe(viewLifecycleOwner) {
            toggleLoadingIndicator(it)
        }
        viewModel.isLeaveChallengeButtonGone.observe(viewLifecycleOwner) {
            toggleLeaveEndButton(it)
        }
        viewModel.invitedSectionsAreGone.observe(viewLifecycleOwner) {
            toggleJoinAndAdminVisibility(it)
        }
        viewModel.model.observe(viewLifecycleOwner) {
            bindChallengeModel(it)
        }
        viewModel.activeCountDownType.observe(viewLifecycleOwner) {
            updateDurationOnCountdown(it)
        }
        viewModel.friendChallengeType.observe(viewLifecycleOwner) {
            bindFriendChallengeType(it)
        }
        viewModel.shortDescription.observe(viewLifecycleOwner) {
            bindChallengeTypeShortDescription(it)
        }
        viewModel.currentUserIsAdminUser.observe(viewLifecycleOwner) {
            refreshOptionsMenu(it)
        }
        viewModel.friendChallengeParticipationData.observe(viewLifecycleOwner) {
            bindParticipation(it)
        }
        viewModel.howToWin.observe(viewLifecycleOwner) {
            bindHowToWin(it)
        }
        viewModel.activityTypeName.observe(viewLifecycleOwner) {
            bindActivityName(it)
        }
        viewModel.firstSummaryUserImageUri.observe(viewLifecycleOwner) {
            bindFirstAvatar(it)
        }

        viewModel.secondSummaryUserImageUri.observe(viewLifecycleOwner) {
            bindSecondAvatar(it)
        }
        viewModel.thirdSummaryUserImageUri.observe(viewLifecycleOwner) {
            bindThirdAvatar(it)
        }
        viewModel.fourthSummaryUserImageUri.observe(viewLifecycleOwner) {
            bindFourthAvatar(it)
        }
        viewModel.fifthSummaryUserImageUri.observe(viewLifecycleOwner) {
            bindFifthAvatar(it)
        }
    }

    /**
     * The event has no payload; the parameter is ignored and the whole activity is closed, not
     * just this fragment.
     */
    private fun finishOnDismiss(v: Void?) {
        activity?.finish()
    }

    /**
     * Uses the activity's fragment manager, not the child manager, so the participant list takes
     * over R.id.content_frame. Adding to the back stack means Back returns to these details.
     */
    private fun openParticipants(v: Void?) {
        val supportFragmentManager = requireActivity().supportFragmentManager
        supportFragmentManager.commit {
            replace(R.id.content_frame, FriendChallengeParticipantFragment())
            setTransition(TRANSIT_FRAGMENT_OPEN)
            addToBackStack(null)
        }
    }

    /**
     * The menu is invalidated first because onPrepareOptionsMenuSafe copies this same title onto
     * the end-challenge menu item. A null resource id clears the button text.
     */
    private fun bindLeaveEndButtonTitle(integer: Int?) {
        activity?.invalidateOptionsMenu()
        binding.friendChallengeDetailLeaveEndButtonView.text = integer?.let {
            binding.root.context.getString(it)
        }
    }

    private fun openInviteFriends(v: Void?) {
        val supportFragmentManager = requireActivity().supportFragmentManager
        supportFragmentManager.commit {
            // Passes the fragment class and its argument bundle, so the fragment manager creates
            // the instance itself.
            replace(R.id.content_frame, FriendChallengeSelectFriendsFragment::class.java, FriendChallengeSelectFriendsFragment.createBundle(true))
            setTransition(TRANSIT_FRAGMENT_OPEN)
            addToBackStack(null)
        }
    }

    /**
     * The !! throws if the LiveData ever holds null. Invalidating forces onCreateOptionsMenuSafe
     * and onPrepareOptionsMenuSafe to run again with the new flag.
     */
    private fun applyHasOptionsMenu(b: Boolean?) {
        setHasOptionsMenu(b!!)
        activity?.invalidateOptionsMenu()
    }

    /**
     * true sets the view to GONE and false makes it visible; the toggles below follow the same
     * rule.
     */
    private fun toggleContentVisibility(b: Boolean?) {
        binding.friendChallengeDetailContentContainer.isGone = b!!
    }

    private fun toggleProgressLoader(b: Boolean?) {
        binding.friendChallengeDetailProgressLoader.isGone = b!!
    }

    private fun toggleLoadingIndicator(b: Boolean?) {
        binding.friendChallengeDetailLoadingProgressBar.isGone = b!!
    }

    private fun toggleLeaveEndButton(b: Boolean?) {
        binding.friendChallengeDetailLeaveEndButtonView.isGone = b!!
    }

    /**
     * One flag hides or shows the join button, the admin title and the admin row together.
     */
    private fun toggleJoinAndAdminVisibility(b: Boolean?) {
        binding.friendChallengeDetailJoinCtaButton.isGone = b!!
        binding.friendChallengeDetailAdminTitleTextView.isGone = b
        binding.friendChallengeDetailAdminLayout.root.isGone = b
    }

    /**
     * The duration text depends on both the model and the countdown type, so both observers call
     * updateDurationText and read the other value from the view model's current value.
     */
    private fun bindChallengeModel(model: MyChallengeModel?) {
        binding.friendChallengeDetailChallengeTitleTextView.text = model?.title
        updateDurationText(model)
    }

    /**
     * The argument is ignored; updateDurationText reads the countdown type from the view model
     * itself, which already holds this value.
     */
    private fun updateDurationOnCountdown(countDownType: CountDownType?) {
        updateDurationText(viewModel.model.value)
    }

    /**
     * A null type clears both images and the additional-user count. The admin row is rebuilt
     * because it reads the admin user from this type.
     */
    private fun bindFriendChallengeType(friend: Friend?) {
        if (friend != null) {
            binding.friendChallengeDetailTopImageView.setImageResource(friend.mediumImageResourceId)
            binding.friendChallengeDetailChallengeTypeIconImageView.setImageResource(friend.iconImageResourceId)
        } else {
            binding.friendChallengeDetailTopImageView.setImageDrawable(null)
            binding.friendChallengeDetailChallengeTypeIconImageView.setImageDrawable(null)
        }
        binding.friendChallengeAdditionalUserCountTextView.text = friend?.additionalUserCount
        updateAdminLayout(friend)

    }

    private fun bindChallengeTypeShortDescription(integer: Int?) {
        binding.friendChallengeDetailChallengeTypeShortDescriptionTextView.text = integer?.let {
            binding.root.context.getString(it)
        }
    }

    /**
     * The admin flag decides whether the add-friends item stays in the menu and how the admin row
     * is built, so both are refreshed using the current challenge type.
     */
    private fun refreshOptionsMenu(b: Boolean?) {
        activity?.invalidateOptionsMenu()
        updateAdminLayout(viewModel.friendChallengeType.value)
    }

    private fun bindParticipation(participationData: FriendParticipationData?) {
        binding.friendChallengeDetailParticipationTextView.text = ChallengeConverter.setFriendParticipationData(binding.root.context, participationData)
    }

    private fun bindHowToWin(data: Friend.FriendChallengeDescriptionData?) {
        binding.friendChallengeDetailHowToWinDetailTextView.text = ChallengeConverter.setFriendChallengeDescriptionData(binding.root.context, data)
    }

    private fun bindActivityName(s: String?) {
        binding.friendChallengeDetailActivityNameTextView.text = ChallengeConverter.setFriendChallengeActivityName(binding.root.context, s)
    }

    /**
     * Each of the five summary avatars has its own LiveData and handler; a null URI is passed
     * straight to loadAvatar.
     */
    private fun bindFirstAvatar(s: String?) {
        imageCache.loadAvatar(binding.friendChallengeDetailFirstAvatarImageView, s)
    }

    private fun bindSecondAvatar(s: String?) {
        imageCache.loadAvatar(binding.friendChallengeDetailSecondAvatarImageView, s)
    }

    private fun bindThirdAvatar(s: String?) {
        imageCache.loadAvatar(binding.friendChallengeDetailThirdAvatarImageView, s)
    }

    private fun bindFourthAvatar(s: String?) {
        imageCache.loadAvatar(binding.friendChallengeDetailFourthAvatarImageView, s)
    }

    private fun bindFifthAvatar(s: String?) {
        imageCache.loadAvatar(binding.friendChallengeDetailFifthAvatarImageView, s)
    }

    /**
     * Only the leave/end button opens a dialog here; the other two clicks go straight to the view
     * model, which may answer with navigation events.
     */
    private fun setupClickListeners() = with(binding) {
        friendChallengeDetailItemAvatarContainer.setOnClickListener { onParticipantsClick(it) }
        friendChallengeDetailJoinCtaButton.setOnClickListener { onJoinClick(it) }
        friendChallengeDetailLeaveEndButtonView.setOnClickListener { onLeaveEndClick(it) }
    }


    private fun onParticipantsClick(view: View) {
        viewModel.handleParticipantsClick()
    }

    private fun onJoinClick(view: View) {
        viewModel.joinChallenge()
    }

    /**
     * Leaving or ending is never sent without confirmation; the dialog's positive button is the
     * only path to leaveChallenge.
     */
    private fun onLeaveEndClick(view: View) {
        showLeaveEndChallengeConfirmationDialog()
    }


    /**
     * clipToOutline clips each avatar image to its view's outline shape.
     */
    private fun setupSummaryImageViews() = with(binding){
        friendChallengeDetailFirstAvatarImageView.clipToOutline = true
        friendChallengeDetailSecondAvatarImageView.clipToOutline = true
        friendChallengeDetailThirdAvatarImageView.clipToOutline = true
        friendChallengeDetailFourthAvatarImageView.clipToOutline = true
        friendChallengeDetailFifthAvatarImageView.clipToOutline = true
    }

    /**
     * The builder context is wrapped with R.style.UaDialog to theme the dialog. The negative
     * button has no listener, so it only dismisses. Callers ignore the returned dialog.
     */
    private fun showLeaveEndChallengeConfirmationDialog(): AlertDialog {
        return AlertDialog.Builder(
            ContextThemeWrapper(requireActivity(), R.style.UaDialog)
        )
            .setMessage(R.string.are_you_sure)
            .setPositiveButton(R.string.yes) { _, _ -> onLeaveConfirmed() }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    private fun onLeaveConfirmed() {
        viewModel.leaveChallenge()
    }

    /**
     * Builds the admin row from the admin flag, the challenge's admin user and sdkConfig. A null
     * result leaves the name, location and avatar empty, and the selection indicator is always
     * hidden on this screen.
     */
    private fun updateAdminLayout(friendChallengeType: Friend?) = with(binding) {
        val reviewModel = ChallengeConverter.setLeaderboardUser(friendChallengeDetailAdminLayout.root.context, viewModel.currentUserIsAdminUser.value, friendChallengeType?.adminUser, viewModel.sdkConfig)
        friendChallengeDetailAdminLayout.friendSelectionUserNameTextView.text = reviewModel?.friendName
        friendChallengeDetailAdminLayout.friendSelectionUserLocationTextView.text = reviewModel?.friendLocation
        imageCache.loadAvatar(friendChallengeDetailAdminLayout.friendSelectionUserAvatarImageView, reviewModel?.friendImageUrl)
        friendChallengeDetailAdminLayout.friendSelectionIndicatorImageView.isGone = true
    }

    /**
     * Combines the current countdown type with the model's display date range; either one may be
     * null when passed to the converter.
     */
    private fun updateDurationText(model: MyChallengeModel?) {
        binding.friendChallengeDetailDurationTextView.text = ChallengeConverter.setChallengeDuration(
            binding.root.context,
            viewModel.activeCountDownType.value,
            model?.challengeDisplayDateRange
        )

    }

    /**
     * Only called once hasOptionsMenu has switched setHasOptionsMenu on through
     * applyHasOptionsMenu.
     */
    override fun onCreateOptionsMenuSafe(menu: Menu, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.friend_challenge_detail_menu, menu)
    }

    /**
     * The binding is assigned before anything reads it and setupBindings runs last. If arguments
     * exist but lack the key, getInt returns 0 and handleChallengeId(0) is still called. If
     * arguments are null, no id is sent.
     */
    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        _binding = FragmentFriendChallengeDetailsBinding.inflate(inflater, container, false)
        binding.friendChallengeDetailAdminLayout.friendSelectionUserAvatarImageView.clipToOutline = true

        arguments?.getInt("CHALLENGE_ID_ARGUMENT")?.let {
            viewModel.handleChallengeId(it)
        }
        // Sets the loading card's background from a theme attribute rather than from a fixed
        // color.
        binding.friendChallengeDetailProgressLoader.setLoadingCardBackgroundColorAttribute(R.attr.baselayer_foreground_inverse)

        setupSummaryImageViews()
        setupClickListeners()
        setupBindings()
        return binding.root
    }

    /**
     * Dropping the binding means no view references are held after the view is gone; the fragment
     * may stay on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The end item opens the same confirmation dialog as the button. Add friends goes to the view
     * model, which may then emit navigateToInviteFriendsEvent.
     */
    override fun onOptionsItemSelectedSafe(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.add_friends_menu_item -> {
                viewModel.handleAddFriendsMenuButtonClick()
                true
            }
            R.id.end_challenge_menu_item -> {
                showLeaveEndChallengeConfirmationDialog()
                true
            }
            else -> {
                super.onOptionsItemSelectedSafe(item)
            }
        }
    }

    /**
     * The end item's title is copied from the leave button title; with no value it becomes null.
     * Add friends is removed only when the admin flag is exactly false, so an unknown (null) state
     * keeps it. context!! throws if the fragment is detached.
     */
    override fun onPrepareOptionsMenuSafe(menu: Menu?) {
        val endChallengeItem = menu?.findItem(R.id.end_challenge_menu_item)
        endChallengeItem?.let {
            it.title = viewModel.leaveChallengeButtonTitle.value?.let { context!!.getString(it) }
        }
        if (viewModel.currentUserIsAdminUser.value == false) {
            menu?.removeItem(R.id.add_friends_menu_item)
        }
    }

    /**
     * Sets the host activity's title each time the fragment starts, so it is restored after
     * returning from the back stack.
     */
    override fun onStartSafe() {
        getHostActivity()?.setContentTitle(R.string.friend_challenge_details_view_title)
    }

    companion object {
        /**
         * Writes the key that onCreateViewSafe reads. For example, createArgs(42) leads to
         * handleChallengeId(42) when the view is created.
         */
        fun createArgs(challengeId: Int): Bundle {
            val arguments = Bundle()
            arguments.putInt("CHALLENGE_ID_ARGUMENT", challengeId)
            return arguments
        }
    }

}
