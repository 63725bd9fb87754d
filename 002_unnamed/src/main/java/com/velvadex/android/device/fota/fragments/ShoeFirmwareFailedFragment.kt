package com.velvadex.android.device.fota.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velvadex.android.R

/**
 * The firmware update's failure screen (ShoeFirmwareActivity's try again and contact support
 * buttons stand below it).
 */
class ShoeFirmwareFailedFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_shoe_firmware_failed, container, false)
}
