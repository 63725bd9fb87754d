/*
 * Lets the user pick friends for a challenge, either filling in a new ChallengeModel or inviting
 * people to an existing Group. The model and group come from the arguments or the saved state, and
 * the model moves between screens as a string id returned by ChallengeCache.put. Child
 * select-friends fragments register through createBinder and report each pick through a binder
 * that edits the shared model and refreshes the remaining-spots text. Search text is sent to every
 * registered child. The done button either returns the model id as an activity result, or sends
 * group invites through the view model, whose event then leads to the challenge list.
 */
package com.velvadex.android.activity.challenge.groupchallengecreate.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.ViewModelProvider
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.challengehome.fragment.ChallengeHomeFragment
import com.velvadex.android.activity.challenge.challengelist.ChallengesFragment
import com.velvadex.android.activity.challenge.groupchallengecreate.model.ChallengeModel
import com.velvadex.android.activity.challenge.groupchallengecreate.model.ChallengeType
import com.velvadex.android.activity.challenge.groupchallengecreate.model.Duration
import com.velvadex.android.activity.challenge.groupchallengecreate.view.BaseSelectFriendsFragment.Binder
import com.velvadex.android.activity.challenge.groupchallengecreate.viewmodel.ChallengeFriendSelectionViewModel
import com.velvadex.android.analytics.AnalyticsManager.EventCategory
import com.velvadex.android.cache.ChallengeCache
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.ui.widget.Button
import com.velvadex.android.ui.widget.MenuItemIconCompat
import com.velvadex.android.ui.widget.TextView
import com.velvadex.core.di.scope.ForApplication
import com.velvadex.core.di.viewmodel.ViewModelFactory
import com.ua.zenvenix.group.Group
import com.ua.zenvenix.group.invite.GroupInviteBuilder
import com.ua.zenvenix.user.UserRef
import javax.inject.Inject

/**
 * We can either be arriving here from a request to start a challenge, or join a challenge.
 * If we're starting a challenge, then we're given a ChallengeModel to process, which is saved in the cache.
 * If we're joining a challenge, then a Group in the arguments will be present.
 */
class ChallengeFriendSelectionFragment : BaseFragment(), BaseSelectFriendsFragment.BinderProvider {
    /**
     * Used once in onActivityCreatedSafe to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Holds models so that only their ids travel in bundles and intents; put returns the id and
     * the index operator looks the model up again.
     */
    @Inject
    lateinit var challengeCache: ChallengeCache
    /**
     * Read only in navigateToChallengeList to choose which challenge screen to open.
     */
    @Inject
    @ForApplication
    lateinit var rolloutManager: RolloutManager

    /**
     * Non-null means joining a challenge: it switches the done button's behaviour and makes the
     * model be filled from the group.
     */
    private var group: Group? = null
    /**
     * Stays null when there are no arguments, or when the cache has nothing for the id; every
     * later use goes through a null check.
     */
    private var model: ChallengeModel? = null
    private var textRemaining: TextView? = null
    private var doneButton: Button? = null
    /**
     * True from the start of a joined-users fetch until its result event arrives.
     */
    private var joinedUsersFetchPending = false
    /**
     * Copied from the pending flag in onStopSafe so that onStartSafe can start the fetch again.
     */
    private var joinedUsersFetchCancelled = false
    private lateinit var viewModel: ChallengeFriendSelectionViewModel
    /**
     * Throws if fragmentComponent is null.
     */
    override fun inject() {
        fragmentComponent!!.inject(this)
    }

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        super.onCreateSafe(savedInstanceState)
        // Need this, otherwise, onOptionsItemSelected will not be called.
        setHasOptionsMenu(true)
        // Restoring here makes model and group ready before onCreateViewSafe and
        // onActivityCreatedSafe read them.
        restoreSavedStates(savedInstanceState)
    }

    /**
     * Observers are registered once per view in onActivityCreatedSafe; they use viewLifecycleOwner,
     * so they are dropped with the view. A joined-users fetch cancelled on stop is started again.
     */
    override fun onStartSafe() {
        super.onStartSafe()
        if (joinedUsersFetchCancelled) {
            joinedUsersFetchCancelled = false
            groupToChallengeModel()
        }
    }

    private fun initializeObservers() {
        // The event carries an error or null; on error the spinner goes away and the button comes
        // back, so the user stays here and can try again.
        viewModel.createInvitesEvent.observe(viewLifecycleOwner) { error ->
            // Hide the spinner.
            hostActivity?.showToolbarLoadingSpinner(false)

            // Re-enable the button.
            doneButton?.isEnabled = true

            // Check for errors.
            if (error == null) {
                navigateToChallengeList()
            }
        }

        // The result replaces the model, so later binder calls and the remaining count work on the
        // fetched model.
        viewModel.fetchJoinedInvitedUsersResultEvent.observe(viewLifecycleOwner) { (model, error) ->
            joinedUsersFetchPending = false
            if (error == null) {
                // Re-assign the models.
                this.model = model

                // Update the remaining spots text.
                updateRemainingText()

                // Let the adapters know to update.
                baseSelectFriendsFragments.forEach {
                    // Each registered child redraws, because selections now come from the new
                    // model.
                    it.adapter?.notifyDataSetChanged()
                }
            } else {
                // An error occurred, so navigate to the challenge list.
                navigateToChallengeList()
            }
        }
    }

    /**
     * Saved state wins over arguments. Arguments with ChallengeModelId mean starting a challenge
     * and leave group null; arguments without that key give a fresh model and whatever group
     * ARG_GROUP holds, which may be null; no arguments leave both null.
     */
    private fun restoreSavedStates(savedInstanceState: Bundle?) {
        // Here we will restore any saved states.
        if (savedInstanceState == null) {
            val argument = arguments
            if (argument != null) {
                if (argument.containsKey("ChallengeModelId")) {
                    val modelId = argument.getString("ChallengeModelId")
                    if (modelId != null) {
                        model = challengeCache[modelId]
                    }
                } else {
                    model = ChallengeModel()
                    group = argument.getParcelable(ARG_GROUP)
                }
            }
        } else {
            val modelId = savedInstanceState.getString("ChallengeModelId")
            if (modelId != null) {
                model = challengeCache[modelId]
            }
            // On recreation the group is read back no matter which mode the fragment was in.
            group = savedInstanceState.getParcelable(ARG_GROUP)
        }
    }

    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        super.onActivityCreatedSafe(savedInstanceState)

        // Initialize the view model.
        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(ChallengeFriendSelectionViewModel::class.java)
        initializeObservers()

        // Change the done button text if joining a challenge.
        if (group != null) {
            // doneButton was set in onCreateViewSafe, which runs before this method.
            doneButton?.setText(R.string.done)

            // Populate the challenge model from the group.
            groupToChallengeModel()
        }
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        hostActivity?.setContentTitle(R.string.choose_friends)
        val rootView = inflater.inflate(R.layout.fragment_challenge_friends, container, false)

        // Retrieve the views.
        textRemaining = rootView.findViewById<View>(R.id.textRemaining) as TextView?
        doneButton = rootView.findViewById<View>(R.id.buttonDone) as Button?
        layoutButton = rootView.findViewById(R.id.buttonLayout)
        doneButton?.setOnClickListener(MyOnButtonClickListener())
        // After recreation the child manager already holds the restored child, so adding another
        // would give two lists.
        if (childFragmentManager.findFragmentById(R.id.content_frame) == null) {
            setupFragment()
        }
        // Shows the starting count before any pick or fetch result.
        updateRemainingText()
        return rootView
    }

    /**
     * Adds a search item with a search view to the menu.
     *
     * @param menu       menu option for navigation
     * @param inflater   to add menu item
     */
    override fun onCreateOptionsMenuSafe(menu: Menu, inflater: MenuInflater) {
        // The search item is added only when there is an action bar with a themed context;
        // otherwise the menu stays empty.
        val supportActionBar = hostActivity?.supportActionBar
        if (supportActionBar != null) {
            val context = supportActionBar.themedContext
            if (context != null) {
                // Initialize search menu if there's a host activity and an action bar and a context that we can use.
                val searchItem = menu.add(getString(R.string.searchTextHint))
                MenuItemIconCompat.setIcon(getContext(), searchItem, R.drawable.ic_action_search)
                MenuItemCompat.setShowAsAction(searchItem, MenuItem.SHOW_AS_ACTION_ALWAYS)
                val searchView = SearchView(context)
                searchView.queryHint = getString(R.string.searchTextHint)
                searchView.setOnQueryTextListener(MyOnQueryTextChangedListener())
                searchView.setOnCloseListener(MyOnSearchCloseListener())
                MenuItemCompat.setActionView(searchItem, searchView)
            }
        }
    }

    override fun onOptionsItemSelectedSafe(item: MenuItem): Boolean {
        // Only the toolbar home button is handled; every other item returns false.
        var handled = false
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            handled = true
        }
        return handled
    }

    override fun onStopSafe() {
        // Cancelling does not clear the pending flag, so a fetch still in flight is marked as
        // cancelled; if its result already came in, the flag is false and nothing restarts.
        viewModel.cancelFetchJoinedInvitedUsers()
        joinedUsersFetchCancelled = joinedUsersFetchPending
        super.onStopSafe()
    }

    override fun onSaveInstanceStateSafe(outState: Bundle) {
        super.onSaveInstanceStateSafe(outState)
        val model = this.model
        if (model != null) {
            // The model goes back into the cache so the recreated fragment can find it by the
            // saved id.
            val modelId = challengeCache.put(model)
            outState.putString("ChallengeModelId", modelId)
        }
        // The group is written even when null, so restore reads it the same way in both modes.
        outState.putParcelable(ARG_GROUP, group)
    }

    override fun onBackPressed(): Boolean {
        // Stops any invite request still running before the screen closes.
        viewModel.cancelPatchGroupInvite()

        // The model id is returned with RESULT_OK on back too, so the caller keeps the friends
        // picked so far.
        val model = model
        if (model != null) {
            val intent = Intent()
            val modelId = challengeCache.put(model)
            intent.putExtra("ChallengeModelId", modelId)
            // Set the result as OK.
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
        return super.onBackPressed()
    }

    /**
     * Adds the friend list into content_frame; a SelectFriendsFragment is expected to register
     * itself through createBinder.
     */
    private fun setupFragment() {
        val selectFriendsFragment = SelectFriendsFragment()
        childFragmentManager.beginTransaction()
                .add(R.id.content_frame, selectFriendsFragment)
                .commit()
    }

    /**
     * Copies the group's name and objective into the model; each missing part of the group becomes
     * null, then the type and duration come from their getType lookups.
     */
    private fun groupToChallengeModel() {
        val objective = group?.groupObjective

        model?.name = group?.name
        model?.challengeType = ChallengeType.getType(objective?.dataField)
        model?.duration = Duration.getType(objective?.period)
        model?.startDate = objective?.startDate
        model?.endDate = objective?.endDate

        // Fetch the users already joined or invited to the group.
        val modelLocal = model
        val groupLocal = group
        if (modelLocal != null && groupLocal != null) {
            // Set before the call so that a stop during the fetch is noticed and the fetch is
            // started again.
            joinedUsersFetchPending = true
            viewModel.fetchJoinedInvitedUsers(groupLocal, modelLocal)
        }
    }

    /**
     * Each child gets its own binder, but every binder edits the same model; a fragment registered
     * twice gets two list entries.
     */
    override fun createBinder(baseSelectFriendsFragment: BaseSelectFriendsFragment): Binder {
        baseSelectFriendsFragments.add(baseSelectFriendsFragment)
        return MyBaseSelectFriendsFragmentBinder()
    }

    override fun removeBinder(baseSelectFriendsFragment: BaseSelectFriendsFragment) {
        baseSelectFriendsFragments.remove(baseSelectFriendsFragment)
    }

    /**
     * Passes the invite count and MAX_INVITES, in that order, to the spots_left format, for
     * example 3 and 199.
     */
    private fun updateRemainingText() {
        if (textRemaining != null) {
            val remaining = String.format(getString(R.string.spots_left), model?.inviteCount, MAX_INVITES)
            textRemaining!!.text = remaining
        }
    }

    /**
     * Both branches open the chosen screen with the same third argument, true; only the rollout
     * flag decides which screen.
     */
    private fun navigateToChallengeList() {
        if (rolloutManager.isChallengesRedesignEnabled) {
            hostActivity?.show(
                ChallengeHomeFragment::class.java,
                ChallengeHomeFragment.createArgs(),
                true
            )
        } else {
            hostActivity?.show(
                ChallengesFragment::class.java,
                ChallengesFragment.createArgs(ChallengesFragment.Tab.JOINED),
                true
            )
        }
    }

    override public val analyticsKey: String
        get() = "choose_challenge_friends"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Listener for when the search view is changed.
     */
    private inner class MyOnQueryTextChangedListener : SearchView.OnQueryTextListener {
        /**
         * Submitting sends the same query to each registered child and reports it as handled.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            baseSelectFriendsFragments.forEach {
                it.notifySearchChanged(query)
            }
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            // A null or empty query removes the search in every child instead of filtering on an
            // empty string.
            if (newText == null || newText.isEmpty()) {
                baseSelectFriendsFragments.forEach {
                    it.notifyOnSearchRemoved()
                }
            } else {
                baseSelectFriendsFragments.forEach {
                    it.notifySearchChanged(newText)
                }
            }
            return true
        }
    }

    /**
     * Filled by createBinder and emptied by removeBinder; search changes and fetch results go to
     * every entry.
     */
    private val baseSelectFriendsFragments = mutableListOf<BaseSelectFriendsFragment>()

    private inner class MyOnSearchCloseListener : SearchView.OnCloseListener {
        override fun onClose(): Boolean {
            baseSelectFriendsFragments.forEach {
                it.notifyOnSearchRemoved()
            }
            return true
        }
    }

    /**
     * Hidden together with the remaining text when a child reports an error.
     */
    private var layoutButton: View? = null
    /**
     * Listener for when the done button is clicked.
     */
    private inner class MyOnButtonClickListener : View.OnClickListener {
        /**
         * Starting a challenge uses inviteCount, joining uses the size of invitedUserIds. With
         * nothing picked, starting shows a toast and stays here, while joining goes straight to
         * the challenge list.
         */
        override fun onClick(v: View) {
            // Differentiate between completed and joined behaviour.
            if (group == null) {
                if ((model?.inviteCount ?: 0) > 0) {
                    // Track the number of selected friends.
                    analytics!!.trackGenericEvent(EventCategory.FRIEND_CHALLENGES, "submit_challenge_friends",
                            model?.inviteCount.toString())

                    // Send the model back to the calling activity with an OK result.
                    val model = model
                    if (model != null) {
                        val intent = Intent()
                        val modelId = challengeCache.put(model)
                        intent.putExtra("ChallengeModelId", modelId)
                        // Set the result as OK.
                        setResult(Activity.RESULT_OK, intent)
                    }
                    finish()
                } else {
                    Toast.makeText(context, R.string.no_friends_selected, Toast.LENGTH_SHORT).show()
                }
            } else {
                // Check to see whether there's anyone to invite.
                if ((model?.invitedUserIds?.size ?: 0) > 0) {
                    // Show the activity loading spinner.
                    hostActivity?.showToolbarLoadingSpinner(true)

                    // Disable the done button, so that the user cannot request anything else whilst we are processing the request.
                    doneButton?.isEnabled = false

                    // Start the user invite process.
                    val inviteBuilder = GroupInviteBuilder().apply {
                        // One invite per picked user id, each tied to the group's ref.
                        model?.invitedUserIds?.forEach {
                            val userRef = UserRef.getBuilder().setId(it).build()
                            addGroupInvite(userRef, group?.ref)
                        }
                    }
                    val groupInvite = inviteBuilder.build()
                    // The outcome comes back through createInvitesEvent, which clears the spinner
                    // and the disabled state.
                    viewModel.patchGroupInvite(groupInvite)
                } else {
                    // No friends to invite, so navigate to the challenge list.
                    navigateToChallengeList()
                }
            }
        }
    }

    /**
     * Binder for our custom select friend fragment.
     */
    private inner class MyBaseSelectFriendsFragmentBinder : Binder {
        /**
         * Adding does not check the limit here; hasSpotsLeft is the separate check. The remaining
         * text is refreshed after each change.
         */
        override fun onUserAdded(userId: String) {
            model?.addInviteUser(userId)
            updateRemainingText()

            analytics.trackGenericEvent(EventCategory.FRIEND_CHALLENGES,
                "select_challenge_friend", "add")
        }

        override fun onUserRemoved(userId: String) {
            model?.removeInviteUser(userId)
            updateRemainingText()

            analytics.trackGenericEvent(EventCategory.FRIEND_CHALLENGES, "select_challenge_friend", "remove")
        }

        /**
         * With 198 invites there is still a spot; at 199 there is none. A null model counts as
         * zero.
         */
        override fun hasSpotsLeft(): Boolean {
            return (model?.inviteCount ?: 0) < MAX_INVITES
        }

        override fun onEmailAdded(email: String) {}
        override fun onEmailRemoved(email: String) {}
        override fun getModel(): ChallengeModel? {
            return model
        }

        /**
         * Hides the done-button area and the remaining text while a child shows its error.
         */
        override fun showErrorView() {
            layoutButton?.visibility = View.GONE
            textRemaining?.visibility = View.GONE
        }

        override fun showNormalView() {
            layoutButton?.visibility = View.VISIBLE
            textRemaining?.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * The limit used both in the remaining text and in hasSpotsLeft.
         */
        private const val MAX_INVITES = 199
        private const val ARG_GROUP = "group"

        /**
         * Starting-mode arguments. The key is written even for a null id, so restore takes the id
         * branch and the model stays null.
         */
        fun createArgs(modelId: String?): Bundle {
            val args = Bundle()
            args.putString("ChallengeModelId", modelId)
            return args
        }

        @JvmStatic
        fun createArgs(group: Group?): Bundle {
            // Joining-mode arguments with no ChallengeModelId, so restore creates a fresh model
            // and the group's details are then copied into it.
            val args = Bundle()
            args.putParcelable(ARG_GROUP, group)
            return args
        }
    }
}
