/*
 * Shows the privacy centre, first routing to the data consents screen when start arguments are
 * given. Both screens take their view models from the activity through ViewModelProvider, read
 * state with collectAsState and handle effects in a LaunchedEffect. Both build their views with
 * AndroidView: a factory inflates the layout and binds clicks to onEvent once, and update rewrites
 * the views from the latest state. The consents screen sends Init when it enters composition and
 * leaves only on the view model's NavigateNext effect, which calls onDone.
 */
package com.pelritor.privacy.presentation

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import com.pelritor.privacy.presentation.didomi.DidomiActivity
import com.pelritor.privacy.presentation.viewmodel.DataConsentsViewModel
import com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel
import com.velvadex.android.R
import unnamed.ConsentChanged
import unnamed.ConsentSuccess
import unnamed.ConsentsEvent
import unnamed.Continue
import unnamed.HelpClicked
import unnamed.Init
import unnamed.NavigateNext
import unnamed.OpenHelpArticle
import unnamed.OpenPrivacyNotice
import unnamed.OpenPrivacyPolicy
import unnamed.OpenTerms
import unnamed.PrivacyCenterEffect
import unnamed.PrivacyCenterEvent
import unnamed.PrivacyCenterState
import unnamed.Save

/**
 * The privacy centre: the country/region whose rules apply, the privacy choices, the privacy policy and the terms.
 * Its view models are the activity's. A "data_consents/..." start ([consentStartArgs]) opens the data consents
 * screen first; when it is done, the signup flow leaves and any other returns to the main screen.
 */
@Composable
fun PrivacyCenterContent(
    onNavigateBack: () -> Unit,
    startDestination: String?,
    consentStartArgs: ConsentStartArgs?,
) {
    val activity = LocalContext.current as ComponentActivity
    // rememberSaveable keeps the flag across recreation, so a consents screen already finished is
    // not shown again after rotation.
    var consentsShown by rememberSaveable { mutableStateOf(consentStartArgs != null) }
    if (consentsShown && consentStartArgs != null) {
        DataConsentsContent(consentStartArgs) {
            if (consentStartArgs.isSignupFlow) onNavigateBack() else consentsShown = false
        }
        // Returning here keeps the main screen's view model, back handler and views out of
        // composition while consents are shown.
        return
    }
    // Scoped to the activity, so the same instance survives recomposition and configuration
    // changes; remember skips the lookup on each recomposition.
    val viewModel = remember(activity) { ViewModelProvider(activity)[PrivacyCenterMainViewModel::class.java] }
    val state by viewModel.state.collectAsState()
    BackHandler(onBack = onNavigateBack)
    LaunchedEffect(viewModel) {
        // Effects other than the privacy choices and an error are dropped here.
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
    // The country line shows the ISO code on success, the error's message on Error and a loading
    // text otherwise.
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

/**
 * The data consents screen: a switch per consent with its help article, Continue, and the policy, terms and notice
 * links; back asks the view model to save (it rolls a pending country change back first).
 */
@Composable
private fun DataConsentsContent(args: ConsentStartArgs, onDone: () -> Unit) {
    val activity = LocalContext.current as ComponentActivity
    val viewModel = remember(activity) { ViewModelProvider(activity)[DataConsentsViewModel::class.java] }
    val state by viewModel.state.collectAsState()
    // Back does not leave by itself; the screen closes only when the view model answers with
    // NavigateNext.
    BackHandler { viewModel.onEvent(Save) }
    // Example: a later visit with requiresConsentUpdate true and previousCountryIso set sends
    // consentsAccepted true, requiresReview true and countryChanged true, with that ISO as
    // pending. The LaunchedEffect sends Init again whenever this screen re-enters composition.
    LaunchedEffect(viewModel) {
        // The start asks for the consents to be accepted on a first or updated consent; the signup flow's
        // acceptance is kept locally (the view model hands this flag to the accept-all use case).
        viewModel.onEvent(
            Init(
                consentsAccepted = args.isFirstTime || args.requiresConsentUpdate,
                countryChanged = args.previousCountryIso != null,
                pendingCountryIso = args.previousCountryIso,
                privacyPolicyAccepted = args.isSignupFlow,
                editMode = args.forceEditModeFromMain,
                requiresReview = args.requiresConsentUpdate,
            )
        )
        // Collecting starts right after Init in the same coroutine and suspends until the effect
        // is cancelled.
        viewModel.effects.collect { effect ->
            when (effect) {
                is NavigateNext -> onDone()
                is OpenHelpArticle -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(effect.url)))
                else -> Unit
            }
        }
    }
    // update removes and rebuilds the switches on every state. Without a ConsentSuccess the list
    // stays empty and Continue is disabled; Continue is also disabled while saving or when
    // canAccept is false.
    AndroidView(
        factory = { context ->
            LayoutInflater.from(context).inflate(R.layout.privacy_center_data_consents, null).apply {
                fun onClick(id: Int, event: ConsentsEvent) =
                    findViewById<View>(id).setOnClickListener { viewModel.onEvent(event) }
                // The four buttons send fixed events; only NavigateNext and OpenHelpArticle
                // effects are handled above.
                onClick(R.id.data_consents_continue, Continue)
                onClick(R.id.data_consents_privacy_policy, OpenPrivacyPolicy)
                onClick(R.id.data_consents_terms, OpenTerms)
                onClick(R.id.data_consents_privacy_notice, OpenPrivacyNotice)
            }
        },
        update = { view ->
            val list = view.findViewById<LinearLayout>(R.id.data_consents_list)
            list.removeAllViews()
            val current = state as? ConsentSuccess
            view.findViewById<View>(R.id.data_consents_continue).isEnabled = current?.canAccept == true && !current.isSaving
            current?.consents?.forEach { consent ->
                list.addView(Switch(view.context).apply {
                    text = consent.title
                    // isChecked is set before the listener exists, so filling the switch sends no
                    // ConsentChanged.
                    isChecked = consent.isGranted
                    setOnCheckedChangeListener { _, granted -> viewModel.onEvent(ConsentChanged(consent.consentId, granted)) }
                })
                // Each switch is followed by its learn-more text, whose help effect is opened with
                // ACTION_VIEW.
                list.addView(TextView(view.context).apply {
                    setText(R.string.data_consents_learn_more)
                    setOnClickListener { viewModel.onEvent(HelpClicked(consent.consentId)) }
                })
            }
        },
    )
}
