/*
 * Shows a full-screen update prompt whose message MessageManager picks for the current locale,
 * with a button that opens a fixed store listing. The click listener first aims the view intent at
 * the Play Store app by package name. If no activity in that package handles the intent, the
 * listener opens the same URL without a package restriction. The screen finishes itself whenever
 * it stops, so leaving it removes it instead of keeping it in the back stack.
 */
package com.velvadex.android.activity.appupdate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.velvadex.android.R
import com.velvadex.android.versionstatus.MessageManager
import androidx.appcompat.app.AppCompatActivity

class AppUpdate : AppCompatActivity() {

    inner class UpdateNowClickListener(private val uriString: String) :
        View.OnClickListener {
        override fun onClick(v: View) {
            try {
                val launchIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(uriString)).apply {
                        `package` = "com.android.vending"
                    }
                startActivity(launchIntent)
            } catch (ex: ActivityNotFoundException) {
                val launchIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
                startActivity(launchIntent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_update)
        val updateButton = findViewById<AppCompatButton>(R.id.forced_update_app)
        val updateMessageTextView = findViewById<AppCompatTextView>(R.id.update_message)
        updateMessageTextView.text = MessageManager.getMessageForLocale(this@AppUpdate)
        updateButton.text = getString(R.string.update_app)
        updateButton.setOnClickListener(
            UpdateNowClickListener("https://play.google.com/store/apps/details?id=com.milenex.android2")
        )
    }


    override fun onStop() {
        super.onStop()
        finish()
    }
}
