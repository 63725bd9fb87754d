package com.velvadex.android.activity.device.shealth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velvadex.android.R
import com.velvadex.android.activity.format.DateTimeFormat
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.databinding.MfpConnectFragmentBinding
import com.velvadex.android.sync.shealth.SHealthConnectManager
import com.velvadex.android.sync.shealth.SHealthSyncManager
import com.velvadex.android.sync.shealth.data.SHealthDataEmitter
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.collectLatestIn

/**
 * The Samsung Health intro that the connections list opens: the service's name and image, and its connection through
 * SHealthConnectManager (connect, then the exercise permissions' request; disconnect).
 */
class SHealthIntroFragment : BaseFragment() {

    @Inject
    lateinit var sHealthSyncManager: SHealthSyncManager

    @Inject
    lateinit var sHealthConnectManager: SHealthConnectManager

    @Inject
    lateinit var dateTimeFormat: DateTimeFormat

    @Inject
    lateinit var sHealthDataEmitter: SHealthDataEmitter

    private var binding: MfpConnectFragmentBinding? = null

    override fun getAnalyticsKey(): String = "connect_shealth"

    override fun inject() {
        (fragmentComponent as SHealthIntroFragment_GeneratedInjector).injectSHealthIntroFragment(this)
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        hostActivity?.setContentTitle(R.string.s_health)
        val binding = MfpConnectFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.introImageview.setBackgroundResource(R.drawable.shealth_connect)
        binding.introTitle.text = getString(R.string.sHealthConnectHeader)
        binding.connectButton.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            binding.loginDescription.text = ""
            if (sHealthConnectManager.isConnected) sHealthConnectManager.startPermissionRequest(activity) else sHealthConnectManager.connect()
        }
        binding.disconnectButton.setOnClickListener {
            sHealthConnectManager.disconnect()
            updateViews()
        }
        updateViews()
        return binding.root
    }

    override fun onViewCreatedSafe(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sHealthDataEmitter.sHealthConnected.collectLatestIn(this) { connection ->
                    if (connection.connected) {
                        sHealthConnectManager.startPermissionRequest(activity)
                    } else if (connection.error != null) {
                        binding?.loginDescription?.text = getString(R.string.sHealthNotAvailable)
                    }
                    updateViews()
                }
                sHealthDataEmitter.sHealthReadEnabled.collectLatestIn(this) { updateViews() }
            }
        }
    }

    private fun updateViews() {
        val binding = binding ?: return
        val syncEnabled = sHealthConnectManager.isSyncEnabled()
        binding.progressBar.visibility = View.GONE
        binding.connectButton.visibility = if (syncEnabled) View.GONE else View.VISIBLE
        binding.disconnectButton.visibility = if (syncEnabled) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun createArgs(): Bundle = Bundle()
    }
}
