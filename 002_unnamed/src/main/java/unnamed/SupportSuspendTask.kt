package unnamed

import android.net.Uri
import com.velvadex.android.support.SupportManager
import com.pelritor.workout.photos.presentation.WorkoutPhotosActivity
import com.pelritor.workout.photos.presentation.composer.PickedPhotoPersister
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import zendesk.android.Zendesk
import zendesk.android.events.internal.ZendeskEventDispatcher

/**
 * Suspend work selected by [callId]: caching picked workout photos, registering a Zendesk
 * event listener, or delivering an event to all registered listeners.
 */
internal class SupportSuspendTask(
    private val callId: Byte,
    private val arg0: Any?,
    private val arg1: Any?,
) {
    suspend fun run(): Any? {
        // Anything other than 0 or 1 falls through to event dispatch, so an unknown id is treated
        // as call 2 and fails only on the casts.
        return when (callId.toInt()) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                caller0(arg0 as List<Uri>)
            }
            1 -> {
                caller1(arg0 as Zendesk, arg1 as SupportManager.MmfZendeskEventListener)
            }
            else -> {
                caller2(arg0 as ZendeskEventDispatcher, arg1 as ZendeskEvent)
            }
        }
    }

    /**
     * Photos that could not be copied are dropped, so the result can be shorter than uris and
     * indices no longer line up.
     */
    private suspend fun caller0(uris: List<Uri>): List<String> {
        val activity = arg1 as com.pelritor.workout.photos.presentation.WorkoutPhotosActivity
        return uris.mapNotNull { uri -> cachePickedPhoto(activity.pickedPhotoPersister, uri)?.toString() }
    }

    /**
     * Copies a content uri into a new file in the cache dir and returns that file's uri;
     * other uris are returned unchanged. Stale staged files are deleted first.
     * Returns null when the photo could not be copied.
     */
    private fun cachePickedPhoto(persister: PickedPhotoPersister, uri: Uri): Uri? {
        // Only content uris need copying; file and other uris are already readable by path and
        // pass straight through.
        if (uri.scheme != "content") {
            return uri
        }
        val logger = persister.logger
        val context = persister.context
        // Files last changed more than one week ago count as stale.
        val cutoff = System.currentTimeMillis() - 604_800_000L
        context.cacheDir.listFiles(StaleStagedPhotoFilter(cutoff))?.forEach { file ->
            if (!file.delete()) {
                logger.warn("PickedPhotoPersister", "Could not delete stale staged photo ${file.name}", null)
            }
        }
        // A random UUID name keeps concurrent picks from overwriting each other's staged file.
        val file = File(context.cacheDir, "workout_photo_${UUID.randomUUID()}.jpg")
        return try {
            // openInputStream can return null instead of throwing when the provider has nothing to
            // give.
            val stream = context.contentResolver.openInputStream(uri)
            if (stream == null) {
                logger.warn("PickedPhotoPersister", "Could not open input stream for picked photo uri=$uri", null)
                return null
            }
            stream.use {
                BufferedInputStream(it).use { input ->
                    BufferedOutputStream(FileOutputStream(file)).use { output ->
                        input.copyTo(output)
                        output.flush()
                    }
                }
            }
            Uri.fromFile(file)
        } catch (e: IOException) {
            logger.warn("PickedPhotoPersister", "Failed to cache picked photo uri=$uri", e)
            null
        } catch (e: SecurityException) {
            logger.warn("PickedPhotoPersister", "No access to picked photo uri=$uri", e)
            null
        }
    }

    private fun caller1(zendesk: Zendesk, eventListener: SupportManager.MmfZendeskEventListener) {
        val listeners = zendesk.b.b
        // Checking first keeps a listener from being registered twice and receiving each event
        // twice.
        if (!listeners.contains(eventListener)) {
            listeners.add(eventListener)
        }
    }

    private fun caller2(zendeskEventDispatcher: ZendeskEventDispatcher, event: ZendeskEvent) {
        for (listener in zendeskEventDispatcher.b) {
            listener.onEvent(event)
        }
    }
}
