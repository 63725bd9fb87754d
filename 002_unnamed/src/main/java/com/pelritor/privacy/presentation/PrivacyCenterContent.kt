package com.pelritor.privacy.presentation

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import com.pelritor.privacy.presentation.didomi.DidomiActivity
import com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel
import com.velvadex.android.R
import unnamed.PrivacyCenterEffect
import unnamed.PrivacyCenterEvent
import unnamed.PrivacyCenterState

/**
 * The privacy centre: the country/region whose rules apply, the privacy choices, the privacy policy and the terms.
 * Its view model is the activity's; the main screen is the only destination this build holds, whatever
 * [startDestination] and [consentStartArgs] ask for.
 */
@Composable
fun PrivacyCenterContent(
    onNavigateBack: () -> Unit,
    startDestination: String?,
    consentStartArgs: ConsentStartArgs?,
) {
    val activity = LocalContext.current as ComponentActivity
    val viewModel = remember(activity) { ViewModelProvider(activity)[PrivacyCenterMainViewModel::class.java] }
    val state by viewModel.state.collectAsState()
    BackHandler(onBack = onNavigateBack)
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is PrivacyCenterEffect.PrivacyChoicesEffect ->
                    activity.startActivity(Intent(activity, DidomiActivity::class.java))
                is PrivacyCenterEffect.ShowError ->
                    Toast.makeText(activity, effect.message, Toast.LENGTH_LONG).show()
                else -> Unit
            }
        }
    }
    AndroidView(
        factory = { context ->
            LayoutInflater.from(context).inflate(R.layout.privacy_center_main, null).apply {
                fun onClick(id: Int, event: PrivacyCenterEvent) =
                    findViewById<View>(id).setOnClickListener { viewModel.onEvent(event) }
                onClick(R.id.privacy_center_privacy_choices, PrivacyCenterEvent.PrivacyChoicesTapped)
                onClick(R.id.privacy_center_privacy_policy, PrivacyCenterEvent.PrivacyPolicyTapped)
                onClick(R.id.privacy_center_terms_of_use, PrivacyCenterEvent.TermsOfUseTapped)
            }
        },
        update = { view ->
            view.findViewById<TextView>(R.id.privacy_center_country).text = when (val current = state) {
                is PrivacyCenterState.PrivacySettingsSuccess -> view.context.getString(
                    R.string.privacy_center_country, current.privacySettings.countryRegion.code.isoCode
                )
                is PrivacyCenterState.Error -> current.message
                else -> view.context.getString(R.string.privacy_center_loading)
            }
        },
    )
}
