/*
 * Base fragment for picking invitees from a list; subclasses supply the adapter and the page
 * loading. On attach it asks its parent fragment, as a BinderProvider, for a Binder, and on detach
 * it drops that binder and tells the parent. Invite changes, spot checks, model reads and normal
 * or error state all pass through the binder. setView switches between the list, the progress bar
 * and the empty view by view id. Search text reaches an optional listener.
 */
package com.velvadex.android.activity.challenge.groupchallengecreate.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.groupchallengecreate.model.ChallengeModel
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.friend.FriendSearchFragment
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.ui.widget.EmptyView
import com.velvadex.android.ui.widget.ItemDividerDecoration
import android.widget.ProgressBar

abstract class BaseSelectFriendsFragment : BaseFragment() {

    /**
     * Set in onAttachSafe and cleared in onDetachSafe; while it is null, every binder call below
     * is skipped.
     */
    private var binder: Binder? = null

    /**
     * The three views stay null until onCreateViewSafe assigns them, which is why each access uses
     * a safe call.
     */
    protected var recyclerView: RecyclerView? = null
    protected var progressBar: ProgressBar? = null
    protected var noContentView: EmptyView? = null
    private var searchClickListener: SearchClickListener? = null

    fun addSearchClickListener(searchClickListener: SearchClickListener?) {
        this.searchClickListener = searchClickListener
    }

    private fun removeSearchClickListener() {
        searchClickListener = null
    }

    override fun onAttachSafe(context: Context) {
        // With no parent this yields null, but a parent that is not a BinderProvider makes the
        // cast throw ClassCastException.
        val binderProvider = parentFragment as BinderProvider?
        binder = binderProvider?.createBinder(this)
    }

    override fun onDetachSafe() {
        binder = null
        val binderProvider = parentFragment as BinderProvider?
        binderProvider?.removeBinder(this)
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_select_friends, container, false)
        recyclerView = view.findViewById(R.id.selectFriendsRecyclerView)
        progressBar = view.findViewById(R.id.selectFriendsProgressBar)
        // The empty view's id comes from a different R class, and setView must match on that same
        // id.
        noContentView = view.findViewById(com.milenex.android2.R.id.emptyView)
        noContentView?.configureImage(R.drawable.tour_icon_friends)

        recyclerView?.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(activity)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.addItemDecoration(ItemDividerDecoration(ContextCompat.getDrawable(inflater.context, R.drawable.divider_grey)))
        // getAdapter is read once here, so a different adapter returned on a later call never
        // reaches this list.
        recyclerView?.adapter = getAdapter()

        return view
    }

    fun notifySearchChanged(query: String?) {
        searchClickListener?.onSearchChanged(query)
    }

    fun notifyOnSearchRemoved() {
        searchClickListener?.onSearchRemoved()
    }

    abstract fun getAdapter(): RecyclerView.Adapter<*>?

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Clearing the listener makes later notifySearchChanged and notifyOnSearchRemoved calls do
     * nothing.
     */
    override fun onDestroySafe() {
        removeSearchClickListener()
        super.onDestroySafe()
    }

    protected abstract fun loadPage()

    protected fun setView(view: View?) {
        // A null view or any other id matches no branch and leaves visibility unchanged. Only the
        // empty-view branch reports showErrorView to the binder.
        when (view?.id) {
            R.id.selectFriendsRecyclerView -> {
                binder?.showNormalView()
                recyclerView?.visibility = View.VISIBLE
                progressBar?.visibility = View.GONE
                noContentView?.visibility = View.GONE
            }
            com.milenex.android2.R.id.emptyView -> {
                binder?.showErrorView()
                recyclerView?.visibility = View.GONE
                progressBar?.visibility = View.GONE
                noContentView?.visibility = View.VISIBLE
            }
            R.id.selectFriendsProgressBar -> {
                binder?.showNormalView()
                recyclerView?.visibility = View.GONE
                progressBar?.visibility = View.VISIBLE
                noContentView?.visibility = View.GONE
            }
        }
    }

    /**
     * This only configures the empty view; setView with noContentView is what makes it visible.
     * Error mode gets 0 for its second text, while the no-friends mode gets a find-friends line.
     */
    protected fun setNoContentView(isError: Boolean) {
        if (isError) {
            noContentView?.configureText(R.string.error, 0)
            noContentView?.configureButton(R.string.try_again, MyEmptyButtonListener(isError))
        } else {
            noContentView?.configureText(R.string.no_friends, R.string.find_friends)
            noContentView?.configureButton(R.string.add_friends, MyEmptyButtonListener(isError))
        }
    }

    private inner class MyEmptyButtonListener(//if true then try again, otherwise go to friend search page
        var isError: Boolean
    ) : View.OnClickListener {

        /**
         * isError is fixed when the listener is built, so switching modes means installing a new
         * listener through setNoContentView.
         */
        override fun onClick(v: View) {
            if (isError) {
                loadPage()
            } else {
                HostActivity.show(hostActivity, FriendSearchFragment::class.java, null, true)
            }
        }
    }

    /**
     * The four invite helpers forward to the binder and do nothing while none is attached.
     */
    protected fun addUserInvite(userId: String) {
        binder?.onUserAdded(userId)
    }

    protected fun removeUserInvite(userId: String) {
        binder?.onUserRemoved(userId)
    }

    protected fun addEmailInvite(email: String) {
        binder?.onEmailAdded(email)
    }

    protected fun removeEmailInvite(email: String) {
        binder?.onEmailRemoved(email)
    }

    /**
     * Without a binder this returns true, so callers still allow adding invitees.
     */
    protected fun hasSpotsLeft(): Boolean {
        return binder?.hasSpotsLeft() ?: true
    }

    /**
     * With no binder, or a binder returning null, each read builds a fresh ChallengeModel, so
     * changes made to it are lost on the next read.
     */
    protected val model: ChallengeModel
        get() = binder?.getModel() ?: ChallengeModel()

    /**
     * Installed with addSearchClickListener and cleared in onDestroySafe.
     */
    interface SearchClickListener {
        fun onSearchChanged(query: String?)

        fun onSearchRemoved()
    }

    interface Binder {
        fun getModel(): ChallengeModel?

        fun showNormalView()

        fun showErrorView()

        fun onUserAdded(userId: String)

        fun onUserRemoved(userId: String)

        fun onEmailAdded(email: String)

        fun onEmailRemoved(email: String)

        fun hasSpotsLeft(): Boolean
    }

    /**
     * The parent fragment implements this; a null from createBinder disables every binder call.
     */
    interface BinderProvider {
        fun createBinder(baseSelectFriendsFragment: BaseSelectFriendsFragment): Binder?

        fun removeBinder(baseSelectFriendsFragment: BaseSelectFriendsFragment)
    }
}
