package com.velvadex.android.device.fota.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velvadex.android.R
import com.velvadex.android.databinding.FragmentShoeFirmwareCompleteBinding

/**
 * The firmware update's last screen: the shoe's update is done (ShoeFirmwareActivity shows it after
 * the shoe has reconnected).
 */
class ShoeFirmwareCompleteFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentShoeFirmwareCompleteBinding.inflate(inflater, container, false)
        binding.atlasFirmwareCompleteTitle.setText(R.string.ua_devices_atlas_fota_complete_title)
        binding.atlasFirmwareCompleteText.setText(R.string.ua_devices_atlas_fota_complete_description)
        return binding.root
    }
}
