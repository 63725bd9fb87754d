package com.velvadex.android.social.bridge

import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import com.velvadex.android.R
import com.velvadex.android.analytics.SocialShareReceiver
import com.pelritor.workout.share.domain.usecase.BuildTaggedShareUrlUseCase
import com.pelritor.workout.share.domain.usecase.ResolveShareDestinationUseCase

import javax.inject.Inject

import unnamed.ShareDestination
import unnamed.ShareIntentPresenter
import unnamed.ShareRequest

/**
 * Builds and launches share intents; every path goes through the system chooser, whose callback
 * reaches SocialShareReceiver.
 */
internal class ShareIntentPresenterImpl @Inject constructor(
    private val context: Context,
    private val resolveShareDestination: ResolveShareDestinationUseCase,
    private val buildTaggedShareUrl: BuildTaggedShareUrlUseCase,
) : ShareIntentPresenter {

    /**
     * The clipboard service may be unavailable, in which case nothing is copied but the toast is
     * still shown.
     */
    override fun copyLink(url: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText("", url))
        Toast.makeText(context, R.string.copyToClipboard, Toast.LENGTH_SHORT).show()
    }

    /**
     * The top-level EXTRA_TEXT uses the DEFAULT destination; per-package bodies are supplied
     * through replacement extras when any package resolves.
     */
    override fun shareCard(request: ShareRequest) {
        val uri = Uri.parse(request.imageUri)
        // Falls back to a generic image type when the resolver cannot report one.
        val mime = context.contentResolver.getType(uri) ?: "image/*"
        val share = Intent(Intent.ACTION_SEND).apply {
            setDataAndType(uri, mime)
            // Lets the receiving app read the content URI without holding its own permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, bodyFor(request, ShareDestination.DEFAULT))
            putExtra(Intent.EXTRA_SUBJECT, subjectFor(request))
        }
        startShareIntent(share, request, replacementExtras(share, request))
    }

    override fun shareLink(url: String, packageName: String?) {
        val share = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // A null or empty package leaves the intent open to every matching app.
            if (!packageName.isNullOrEmpty()) setPackage(packageName)
            putExtra(Intent.EXTRA_TEXT, url)
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.myWorkout))
        }
        startShareIntent(share)
    }

    override fun shareImage(uri: String, packageName: String?) {
        val imageUri = Uri.parse(uri)
        val mimeType = context.contentResolver.getType(imageUri) ?: "image/*"
        val share = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(imageUri, mimeType)
            putExtra(Intent.EXTRA_STREAM, imageUri)
            if (!packageName.isNullOrEmpty()) setPackage(packageName)
        }
        startShareIntent(share)
    }

    /**
     * Launches the system share chooser for [intent] wired to [SocialShareReceiver].
     * Used by the legacy entry points (`shareLink` / `shareImage`) that do not carry
     * a [ShareRequest], so no attribution extras and no replacement extras are sent.
     */
    private fun startShareIntent(intent: Intent) {
        val receiverIntent = Intent(context, SocialShareReceiver::class.java).apply {
            putExtra(ORIGIN, EXTRA_SOURCE_SHARE_ACTION_SELECTED)
        }
        startChooser(intent, receiverIntent, CHOOSER_REQUEST_CODE_LEGACY, replacementExtras = null)
    }

    /**
     * Launches the system share chooser for [intent] with the [ShareRequest]'s feed type,
     * image flag and workout privacy (when present) attached to the receiver intent for
     * [SocialShareReceiver].
     *
     * [replacementExtras] carries the per-destination bundle from [replacementExtras] and
     * is passed on to [startChooser].
     */
    private fun startShareIntent(intent: Intent, request: ShareRequest, replacementExtras: Bundle?) {
        val receiverIntent = Intent(context, SocialShareReceiver::class.java).apply {
            putExtra(ORIGIN, EXTRA_SOURCE_SHARE_DESTINATION_SELECTED)
            putExtra(EXTRA_FEED_TYPE, request.feedType)
            putExtra(EXTRA_IMAGE_SELECTED, request.imageSelected)
            request.workoutPrivacy?.let { putExtra(EXTRA_WORKOUT_PRIVACY, it) }
        }
        startChooser(intent, receiverIntent, CHOOSER_REQUEST_CODE_MODERN, replacementExtras)
    }

    /**
     * Shared chooser-launch helper. Builds a broadcast [PendingIntent] for the
     * [SocialShareReceiver] so it is notified of the selected target, and attaches
     * [Intent.EXTRA_REPLACEMENT_EXTRAS] when [replacementExtras] is non-null.
     */
    private fun startChooser(
        intent: Intent,
        receiverIntent: Intent,
        requestCode: Int,
        replacementExtras: Bundle?,
    ) {
        // From Android S on, a PendingIntent must declare mutability; it is mutable so the chooser
        // can fill in the chosen target.
        val flags = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            receiverIntent,
            flags,
        )
        // The intent sender makes the system report the chosen component to SocialShareReceiver.
        val chooser = Intent.createChooser(intent, context.getString(R.string.share_sheet_title), pendingIntent.intentSender)
        if (replacementExtras != null) {
            chooser.putExtra(Intent.EXTRA_REPLACEMENT_EXTRAS, replacementExtras)
        }
        context.startActivity(chooser)
    }

    /**
     * Without a usable link the body is just the request text; otherwise the tagged link follows
     * after a blank line, e.g. "Great run\n\n<tagged url>".
     */
    private fun bodyFor(request: ShareRequest, destination: ShareDestination): String {
        // Blank links and these destinations get no tagged link in the body.
        val link = request.link?.takeUnless {
            it.isBlank() ||
                destination.source == "facebook" ||
                destination.source == "messenger" ||
                destination.source == "nearby_share"
        }
        val tagged = link?.let { buildTaggedShareUrl(it, destination, request.campaign) }
        return if (tagged == null) {
            request.text
        } else {
            "${request.text}\n\n$tagged"
        }
    }

    private fun subjectFor(request: ShareRequest): String {
        // Challenge shares get a challenge subject; every other campaign, including null, uses the
        // workout subject.
        val subjectRes = if (request.campaign == CAMPAIGN_CHALLENGE) R.string.myChallenge else R.string.myWorkout
        return context.getString(subjectRes)
    }

    /**
     * Builds the [Intent.EXTRA_REPLACEMENT_EXTRAS] bundle: one entry per package that
     * can handle [target], each with a body and subject for that package's destination.
     * Returns null when no package resolves.
     */
    private fun replacementExtras(target: Intent, request: ShareRequest): Bundle? {
        // A failing activity query is treated as no matching packages.
        val activities = runCatching { context.packageManager.queryIntentActivities(target, 0) }.getOrNull().orEmpty()

        // Several activities of one package collapse to one entry, since replacement extras are
        // keyed by package name.
        val packages = activities.mapNotNull { it.activityInfo?.packageName }.distinct()
        if (packages.isEmpty()) return null

        return Bundle().apply {
            packages.forEach { pkg ->
                val destination = resolveShareDestination.resolveDestination(pkg)
                putBundle(
                    pkg,
                    Bundle().apply {
                        // Each package gets a body built for its own resolved destination, so link
                        // tagging and omission can differ per target.
                        putString(Intent.EXTRA_TEXT, bodyFor(request, destination))
                        putString(Intent.EXTRA_SUBJECT, subjectFor(request))
                    },
                )
            }
        }
    }

    private companion object {
        private const val ORIGIN = "origin"
        private const val EXTRA_SOURCE_SHARE_ACTION_SELECTED = "share_action_selected"
        private const val EXTRA_SOURCE_SHARE_DESTINATION_SELECTED = "share_destination_selected"
        private const val EXTRA_FEED_TYPE = "feed_type"
        private const val EXTRA_IMAGE_SELECTED = "image_selected"
        private const val CAMPAIGN_CHALLENGE = "challenge_share"
        private const val EXTRA_WORKOUT_PRIVACY = "workout_privacy"

        // Separate request codes for the legacy (no-request) and the
        // request-carrying chooser PendingIntents.
        private const val CHOOSER_REQUEST_CODE_LEGACY = 1
        /**
         * Distinct request codes keep the two PendingIntents from overwriting each other's extras
         * under FLAG_UPDATE_CURRENT.
         */
        private const val CHOOSER_REQUEST_CODE_MODERN = 2
    }
}
