/*
 * Builds the help screen as a fixed-order RecyclerView list; the type string taken from
 * sectionType by row position decides each row's title, view id and click action. onCreateSafe
 * creates the adapter, reads the auto-open flag from the arguments, and runs ZendeskAuthTask when
 * the current Zendesk identity is anonymous. onCreateViewSafe attaches that adapter, so it relies
 * on onCreateSafe having run first. onResumeSafe launches the chatbot at most once when asked to,
 * and on the next resume after a chatbot launch it sends a closed event to analytics. createArgs
 * builds the bundle that onCreateSafe reads.
 */
package com.velvadex.android.support

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.activity.web.DeleteAccountWebViewFragment
import com.velvadex.android.activity.web.JoinBetaWebViewFragment
import com.velvadex.android.activity.web.WebViewFragment
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.ui.view.BaseRecyclerAdapter
import com.velvadex.android.ui.widget.TextView
import com.fennora.baselayer.component.listitem.ListItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk

/**
 * ZendeskMenuFragment
 * (aka Help Menu)
 * Displays the help menu items (Contact Support, FAQ, Join Beta, Export Data Help, Delete Account)
 */
@AndroidEntryPoint
class ZendeskMenuFragment : BaseFragment() {

    /**
     * Row order shown on screen; the adapter maps positions and view types straight to indexes
     * here, so reordering entries reorders rows and their click handling together.
     */
    private val sectionType = arrayOf(
        HELP_CELL_CREATE_HELP_TICKET,
        HELP_CELL_OTHER_HEADER,
        HELP_CELL_JOIN_BETA,
        HELP_CELL_EXPORT_DATA_HELP,
        HELP_CELL_DELETE_ACCOUNT
    )

    private var recyclerView: RecyclerView? = null
    private var sectionAdapter: SectionRecyclerAdapter? = null
    /**
     * Set from the return value of showSupportChatbotScreen, so it is only true when that call
     * reports the chatbot as shown; it is cleared once the closed event is sent.
     */
    private var zendeskChatbotShown = false
    /**
     * Read only in onCreateSafe, so changing the arguments later has no effect on this instance.
     */
    private var autoOpenChatbot = false
    /**
     * Keeps the automatic launch to one try per fragment instance, even if the chatbot fails to
     * open.
     */
    private var chatbotAutoLaunchAttempted = false

    @Inject
    lateinit var appContext: Context
    @Inject
    lateinit var supportManager: SupportManager
    @Inject
    lateinit var rolloutManager: RolloutManager
    @Inject
    lateinit var zendeskAuthTaskProvider: Provider<ZendeskAuthTask>

    override fun getAnalyticsKey(): String = "help"

    override fun inject() {
        fragmentComponent.injectZendeskMenuFragment(this)
    }

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        sectionAdapter = SectionRecyclerAdapter()
        // Comparing with true turns missing arguments (a null Bundle) into false.
        autoOpenChatbot = getArguments()?.getBoolean("arg_auto_open_chatbot", false) == true

        // The auth task runs only for an anonymous identity, so a user who already has a
        // non-anonymous identity does not trigger it again on each creation.
        if (Zendesk.INSTANCE.getIdentity() is AnonymousIdentity) {
            zendeskAuthTaskProvider.get().execute()
        }
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val rootLayout = inflater.inflate(R.layout.fragment_zendesk, container, false)

        val hostActivity = getHostActivity()
        hostActivity?.setContentTitle(R.string.help)
        recyclerView = rootLayout.findViewById(R.id.sections)
        recyclerView?.run {
            val linearLayoutManager = LinearLayoutManager(context)
            setLayoutManager(linearLayoutManager)
            // Fixed size fits here because the row count comes from the constant sectionType
            // array.
            setHasFixedSize(true)
            setAdapter(sectionAdapter)
        }

        return rootLayout
    }

    override fun onResumeSafe() {
        super.onResumeSafe()

        // prompt chatbot once if auto-opening was requested through the arguments
        if (autoOpenChatbot && !chatbotAutoLaunchAttempted) {
            // Set before launching so that the resume after returning from the chatbot skips this
            // branch and reaches the closed-event branch below.
            chatbotAutoLaunchAttempted = true
            zendeskChatbotShown = supportManager.showSupportChatbotScreen(
                getHostActivity(), null, null,
                "report_problem"
            )
            // Returning early means the closed event is never sent on the resume that launched the
            // chatbot; it is sent on the following resume.
            return
        }

        // if chatbot was shown, track when it gets closed and return to this fragment with the resume cycle
        if (zendeskChatbotShown) {
            // Example: opened with createArgs(true), the first resume launches the chatbot and
            // sets zendeskChatbotShown; coming back triggers a second resume, which skips the
            // launch branch and sends this event.
            analytics.trackGenericEvent(
                "support_chatbot",
                mapOf(
                    "action" to "chatbot_closed"
                )
            )
            zendeskChatbotShown = false
        }
    }

    /**
     * Each position has its own view type, so a recycled holder is only reused for the same row
     * and keeps the type fixed in its constructor.
     */
    inner class SectionRecyclerAdapter : BaseRecyclerAdapter<SectionViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.header_list_item_zendesk, parent, false)!!
            // viewType equals the position (see getItemViewType), so indexing sectionType with it
            // picks this row's type string.
            return SectionViewHolder(view, sectionType[viewType])
        }

        override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
            // Binding only sets text and visibility from the holder's own type; the position
            // argument is not needed because the type already matches the row.
            holder.init()
        }

        override fun getItemCount(): Int {
            return sectionType.size
        }

        /**
         * Returning the position gives every row a distinct view type; onCreateViewHolder turns it
         * back into a sectionType index.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }
    }

    inner class SectionViewHolder(view: View, private val type: String) : RecyclerView.ViewHolder(view), View.OnClickListener {
        private val title: ListItem = view.findViewById(R.id.text)
        private val header: TextView = view.findViewById(R.id.header_text)

        init {
            view.setOnClickListener(this)

            // A value of -1 means no id is assigned, which is the case for the header row.
            var cellId = -1

            when (type) {
                HELP_CELL_CREATE_HELP_TICKET -> cellId = R.id.help_cell_contact_support
                HELP_CELL_FAQ -> cellId = R.id.help_cell_faq
                HELP_CELL_OTHER_HEADER -> {}
                HELP_CELL_DELETE_ACCOUNT -> cellId = R.id.help_cell_delete_account
                HELP_CELL_EXPORT_DATA_HELP -> cellId = R.id.help_cell_export_data
                HELP_CELL_JOIN_BETA -> cellId = R.id.help_cell_join_beta
            }

            if (cellId != -1) {
                view.setId(cellId)
            }
        }

        fun init() {
            when (type) {
                HELP_CELL_CREATE_HELP_TICKET -> title.setTitleText(R.string.reportIssueTitle)
                HELP_CELL_FAQ -> title.setTitleText(R.string.faqs)
                // The header row swaps the list item for the plain header text; it sets no cell
                // id, but it still has the click listener and falls through every branch of
                // onClick without an action.
                HELP_CELL_OTHER_HEADER -> {
                    header.setVisibility(View.VISIBLE)
                    title.setVisibility(View.GONE)
                    header.setText(getString(R.string.other))
                }
                HELP_CELL_DELETE_ACCOUNT -> title.setTitleText(R.string.delete_account)
                HELP_CELL_EXPORT_DATA_HELP -> title.setTitleText(R.string.export_data_help)
                HELP_CELL_JOIN_BETA -> title.setTitleText(R.string.join_beta)
            }
        }

        override fun onClick(v: View) {
            val hostActivity = getHostActivity()

            // getHostActivity can return null when the fragment is detached, so the click is
            // logged and dropped.
            if (hostActivity == null) {
                MmfLogger.error(ZendeskMenuFragment::class.java, "HostActivity is null -- skipping click event")
                return
            }

            // Looks up the type by the holder's current adapter position instead of the stored
            // type field; both agree because positions map one-to-one to types.
            when (sectionType[bindingAdapterPosition]) {
                // Passes this fragment's class and default arguments (auto-open false) to the
                // support manager, and stores whether the chatbot was shown so the next resume can
                // send the closed event.
                HELP_CELL_CREATE_HELP_TICKET -> zendeskChatbotShown = supportManager.showSupportChatbotScreen(hostActivity,
                            ZendeskMenuFragment::class.java, createArgs(), "report_problem"
                        )
                HELP_CELL_FAQ -> ZendeskSupportActivity.startActivity(hostActivity)
                HELP_CELL_DELETE_ACCOUNT -> {
                    analytics.trackGenericEvent(
                        "button_tapped",
                        mapOf(
                            "button_name" to "delete_account",
                            "screen_name" to "help"
                        )
                    )
                    hostActivity.show(DeleteAccountWebViewFragment::class.java, null)
                }
                HELP_CELL_EXPORT_DATA_HELP -> {
                    analytics.trackGenericEvent(
                        "button_tapped",
                        mapOf(
                            "button_name" to "export_data_help",
                            "screen_name" to "help"
                        )
                    )
                    WebViewFragment.showExportDataIntent(hostActivity, false)
                }
                HELP_CELL_JOIN_BETA -> {
                    analytics.trackGenericEvent(
                        "button_tapped",
                        mapOf(
                            "button_name" to "join_beta",
                            "screen_name" to "help"
                        )
                    )
                    hostActivity.show(JoinBetaWebViewFragment::class.java, JoinBetaWebViewFragment.createArgs())
                }
            }
        }
    }

    companion object {
        private const val HELP_CELL_CREATE_HELP_TICKET = "CREATE_HELP_TICKET"
        private const val HELP_CELL_FAQ = "FAQ"
        private const val HELP_CELL_OTHER_HEADER = "OTHER_HEADER"
        private const val HELP_CELL_DELETE_ACCOUNT = "DELETE_ACCOUNT"
        private const val HELP_CELL_EXPORT_DATA_HELP = "EXPORT_DATA_HELP"
        private const val HELP_CELL_JOIN_BETA = "JOIN_BETA"

        @JvmStatic
        @JvmOverloads
        fun createArgs(autoOpenChatbot: Boolean = false): Bundle {
            val args = Bundle()
            args.putBoolean("arg_auto_open_chatbot", autoOpenChatbot)
            return args
        }
    }
}
