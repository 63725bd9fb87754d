package com.velvadex.android.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.velvadex.android.R

/** The screen the launcher opens when the application failed to load: it says so, and nothing more can be done. */
class FatalError : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fatal_error)
    }
}
