/*
 * Wraps newer Android platform calls (audio routing, direct playback profiles, locales, process
 * lookup, back navigation, Health Connect, photo picker limits, text layout and stylus input) in
 * top-level functions and extensions so callers get one entry point per feature. Each function
 * does one platform call or a short derivation over its result, and none keeps state between
 * calls. The process helpers chain: getCurrentProcessInfo searches the list built by
 * getSameUidProcesses and falls back to getCurrentProcessName. The back-callback functions come in
 * register/unregister pairs, and removing a callback needs the same callback instance on the same
 * dispatcher that registered it.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.LocaleManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.text.LineBreakConfig
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.os.Process
import android.os.UserManager
import android.os.ext.SdkExtensions
import android.provider.MediaStore
import android.text.BoringLayout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import android.view.inputmethod.InputMethodManager
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import com.google.android.gms.common.util.ProcessUtils

/**
 * Gets the first audio device routed for the given attributes.
 *
 * `@param` audioManager Android's audio manager
 *
 * `@param` audioProfile audio attributes and behavior for audio playback
 *
 * `@return` the first routed device, or null if there is none or the lookup fails
 */
fun getPreferredAudioDevice(
    audioManager: AudioManager,
    audioProfile: PlaybackAttributes,
): PreferredAudioDevice? {
    // The platform query may throw, so any RuntimeException from it is turned into a null result
    // instead of reaching the caller.
    val audioDevices: List<AudioDeviceInfo>
    try {
        audioDevices = audioManager.getAudioDevicesForAttributes(
            audioProfile.unwrap().audioAttributes as AudioAttributes,
        )
    } catch (ignored: RuntimeException) {
        return null
    }

    // Only the first device in the returned list is used; the rest are ignored.
    if (audioDevices.isNotEmpty()) {
        val preferredDevice = audioDevices[0]
        return PreferredAudioDevice(
            7.toByte(),
            preferredDevice,
        )
    }
    return null
}

/**
 * Collects the encodings and channel masks that can be played directly for the given attributes.
 */
fun getDirectPlaybackCapabilities(
    audioManager: AudioManager,
    attributes: PlaybackAttributes,
): DirectPlaybackCapabilities {
    val directProfiles = audioManager.getDirectProfilesForAttributes(
        attributes.unwrap().audioAttributes as AudioAttributes,
    )
    // Maps each encoding to the union of channel masks seen for it, so repeated profiles for one
    // encoding merge rather than overwrite.
    val formatToChannelMasks = HashMap<Int, MutableSet<Int>>()
    // 16-bit PCM (2) in stereo (12) is always included
    formatToChannelMasks[2] = HashSet(IntArrays.asList(12))
    for (i in directProfiles.indices) {
        val profile = directProfiles[i]
        // Profiles with IEC 61937 encapsulation (1) are skipped
        if (profile.encapsulationType != 1) {
            val format = profile.format
            // Only linear PCM encodings and encodings present in surroundEncodings are kept; other
            // formats are dropped even if the device reports them.
            if (MediaUtil.isLinearPcm(format) || DirectPlaybackCapabilities.surroundEncodings.containsKey(format)) {
                // For example, the seeded entry 2 -> {12} meeting a profile of encoding 2 with
                // masks [12, 3] becomes 2 -> {12, 3}, because duplicates collapse in the set.
                if (formatToChannelMasks.containsKey(format)) {
                    val channelMasks = formatToChannelMasks[format]!!
                    channelMasks.addAll(IntArrays.asList(*profile.channelMasks))
                } else {
                    formatToChannelMasks[format] = HashSet(IntArrays.asList(*profile.channelMasks))
                }
            }
        }
    }
    val builder = ImmutableSequence.builder()
    // Entries come out in HashMap iteration order, so the resulting sequence does not follow the
    // order of the platform profiles.
    for (entry in formatToChannelMasks.entries) {
        builder.add(ChannelMaskProfile(entry.key, entry.value))
    }
    return DirectPlaybackCapabilities(builder.build())
}

fun getAppLocales(localeManager: Any): LocaleList {
    // The parameter is untyped, and a value that is not a LocaleManager throws ClassCastException.
    return (localeManager as LocaleManager).applicationLocales
}

fun getCurrentProcessInfo(context: Context): ProcessDetails {
    // Get the current process ID
    val currentPid = Process.myPid()
    // Find the current process info
    return getSameUidProcesses(context).find { it.pid == currentPid }
        ?: ProcessDetails(
            name = getCurrentProcessName(),
            pid = currentPid,
            importance = 0,
            isCurrentProcess = false,
        )
}

fun getCurrentProcessName(): String {
    // Process.myProcessName needs API 33. Older releases try Application.getProcessName (API 28+),
    // then ProcessUtils, and give an empty string if both return null.
    return if (Build.VERSION.SDK_INT >= 33) {
        val myProcessName: String = Process.myProcessName()
        myProcessName
    } else {
        (if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else null)
            ?: ProcessUtils.getMyProcessName() ?: ""
    }
}

fun getSameUidProcesses(context: Context): ArrayList<ProcessDetails> {
    val appUid = context.applicationInfo.uid
    val currentProcessName = context.applicationInfo.processName
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    // A missing ActivityManager or a null process list gives an empty result instead of an error.
    return activityManager?.runningAppProcesses.orEmpty()
        .filterNotNull()
        .filter { info ->
            info.uid == appUid
        }
        .mapTo(ArrayList()) { info ->
            ProcessDetails(
                name = info.processName!!,
                pid = info.pid,
                importance = info.importance,
                isCurrentProcess = info.processName == currentProcessName,
            )
        }
}

fun getBackInvokedDispatcher(activity: Activity): OnBackInvokedDispatcher {
    return activity.onBackInvokedDispatcher
}

/**
 * Returns 3 when Health Connect is available to a non-profile user, else 1.
 */
fun getHealthConnectUserType(context: Context): Int {
    val userManager = context.getSystemService("user") as UserManager
    // Both conditions are needed: the user must not be a profile user and the "healthconnect"
    // system service must resolve.
    return if (!userManager.isProfile && context.getSystemService("healthconnect") != null) {
        3
    } else {
        1
    }
}

@Throws(PackageManager.NameNotFoundException::class)
fun getPackageInfoCompat(pm: PackageManager, context: Context): PackageInfo = pm.getPackageInfo(
    context.packageName,
    PackageManager.PackageInfoFlags.of(0),
)

/**
 * Returns the maximum number of items that can be selected in [ACTION_PICK_IMAGES]
 */
fun getPickImagesMaxLimit(): Int {
    // MediaStore.getPickImagesMaxLimit is called on API 33 and up, or on API 30 and up with R
    // extension version 2 or higher; otherwise Int.MAX_VALUE is returned, so callers see no limit.
    return if (Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
        MediaStore.getPickImagesMaxLimit()
    } else {
        Int.MAX_VALUE
    }
}

fun registerBackCallback(view: PopupDecorView, callback: Any?) {
    // Anything that is not an OnBackInvokedCallback is ignored, and nothing is registered when the
    // view finds no dispatcher.
    if (callback is OnBackInvokedCallback) {
        // Overlay priority makes this callback run before those registered at default priority on
        // the same dispatcher.
        view.findOnBackInvokedDispatcher()
            ?.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback)
    }
}

fun unregisterBackCallback(view: PopupDecorView, callback: BackInvokedListener?) {
    if (callback != null) {
        view.findOnBackInvokedDispatcher()?.unregisterOnBackInvokedCallback(callback)
    }
}

fun registerDefaultBackCallback(
    dispatcher: Any,
    callback: Any,
) {
    (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(
        OnBackInvokedDispatcher.PRIORITY_DEFAULT,
        callback as OnBackInvokedCallback,
    )
}

fun unregisterDefaultBackCallback(
    dispatcher: Any,
    callback: Any,
) {
    (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(callback as OnBackInvokedCallback)
}

fun isBoringFallbackLineSpacing(boringLayout: BoringLayout) =
    boringLayout.isFallbackLineSpacingEnabled

fun isStaticFallbackLineSpacing(staticLayout: StaticLayout) =
    staticLayout.isFallbackLineSpacingEnabled

/**
 * Returns the boring-layout metrics of [text], or null if it cannot be laid out as boring text.
 */
fun createBoringMetrics(
    text: CharSequence,
    textPaint: TextPaint,
    textDir: TextDirectionHeuristic,
): BoringLayout.Metrics? {
    // Passes true to use fallback line spacing, and passes null so a new Metrics object is
    // allocated on each call.
    return BoringLayout.isBoring(text, textPaint, textDir, true, null)
}

fun getParcelableFromBundle(
    bundle: Bundle,
    key: String,
): Any? {
    // Reads the entry under key as a ParcelableState through the typed Bundle lookup.
    return bundle.getParcelable(key, ParcelableState::class.java)
}

fun AccessibilityNodeInfo.isTextSelectableNullGuard(): Boolean {
    return this.isTextSelectable
}

fun AccessibilityNodeInfo.uniqueIdNullGuard(): String? {
    return this.uniqueId
}

fun InputMethodManager.startStylusHandwritingSession(view: View) {
    startStylusHandwriting(view)
}

fun CursorAnchorInfo.Builder.setEditorBoundsInfo(
    editorBoundsInfo: GeometryRect,
) {
    // The same rectangle is used for both the editor bounds and the handwriting bounds.
    val editorBoundsInfoCompat = EditorBoundsInfo.Builder()
        .setEditorBounds(editorBoundsInfo.asPlatformRectF())
        .setHandwritingBounds(editorBoundsInfo.asPlatformRectF())
        .build()
    this.setEditorBoundsInfo(editorBoundsInfoCompat)
}

fun CursorAnchorInfo.Builder.setHandwritingBoundsInfo(boundsInfo: GeometryRect) {
    // This works the same as setEditorBoundsInfo: one rectangle fills both bounds.
    val editorBoundsInfoCompat = EditorBoundsInfo.Builder()
        .setEditorBounds(boundsInfo.asPlatformRectF())
        .setHandwritingBounds(boundsInfo.asPlatformRectF())
        .build()
    this.setEditorBoundsInfo(editorBoundsInfoCompat)
}

fun StaticLayout.Builder.setLineBreakStyles(
    lineBreakStyle: Int,
    lineBreakWordStyle: Int,
) {
    // Builds a LineBreakConfig from the two style constants and installs it on this builder.
    val finalLineBreakConfig = LineBreakConfig.Builder()
        .setLineBreakStyle(lineBreakStyle)
        .setLineBreakWordStyle(lineBreakWordStyle)
        .build()
    setLineBreakConfig(finalLineBreakConfig)
}
