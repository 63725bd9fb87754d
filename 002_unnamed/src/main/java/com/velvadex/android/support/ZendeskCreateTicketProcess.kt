/*
 * Builds and submits a Zendesk support ticket, optionally with one screenshot attachment, and
 * separately uploads the screenshot plus event, data table, app and device log files to a support
 * session keyed by the ticket's support log UUID. Callers must call init first, because every path
 * reads the lateinit ticket. createAndSendTicket then chains the attachment upload into ticket
 * creation through Zendesk callbacks, which report to the listener and run cleanUp. Support
 * session uploads run as independent coroutines on one shared scope and never change the ticket
 * outcome. filesToUpload and logFileUploadUrls carry state from the attachment step to the request
 * builder and are cleared per submission.
 */
package com.velvadex.android.support

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.velvadex.android.R
import com.velvadex.android.activity.device.atlas.AtlasSupportHelper
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.SystemSettings
import com.velvadex.android.config.AppConfig
import com.velvadex.android.device.LocationPermissionLevel
import com.velvadex.android.premium.PremiumManager
import com.velvadex.android.record.prefs.AutoPauseSettingStorage
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.user.UserLocationStore
import com.ua.zenvenix.user.UserImpl
import com.ua.zenvenix.user.UserManagerImpl
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.Locale
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.internal.toLongOrDefault
import unnamed.DeviceLogCallback
import unnamed.DispatcherProvider
import unnamed.Logger
import unnamed.Logger3
import unnamed.SupportSessionUploadManager
import unnamed.SupportSessionUploadManagerImpl
import unnamed.UserManager2
import unnamed.WorkoutFileHarness
import unnamed.ZendeskTicketCompleteListener
import zendesk.support.CreateRequest
import zendesk.support.Request
import zendesk.support.RequestProvider
import zendesk.support.Support
import zendesk.support.UploadResponse
import java.util.ArrayList

class ZendeskCreateTicketProcess @Inject
constructor() {

    @ApplicationContext
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var premiumManager: PremiumManager
    @Inject
    lateinit var autoPauseSettingStorage: AutoPauseSettingStorage
    @Inject
    lateinit var userLocationStore: UserLocationStore
    @Inject
    lateinit var systemSettings: SystemSettings
    @Inject
    lateinit var rolloutManager: RolloutManager
    @Inject
    lateinit var eventLogHarness: WorkoutFileHarness
    @Inject
    lateinit var atlasSupportHelper: AtlasSupportHelper
    @Inject
    lateinit var supportSessionUploadManager: SupportSessionUploadManager
    @Inject
    lateinit var userManager: UserManager2
    @Inject
    lateinit var appConfig: AppConfig
    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    // Created on first use, so dispatcherProvider must already be injected by then; the
    // SupervisorJob keeps one failing upload coroutine from cancelling its sibling uploads.
    private val supportUploadScope: CoroutineScope by lazy {
        CoroutineScope(dispatcherProvider.default + SupervisorJob())
    }

    private lateinit var zendeskTicket: ZendeskTicket
    // Every callback reaches the listener through a safe call, so leaving it null just drops
    // success and failure notifications.
    private var zendeskTicketCompleteListener: ZendeskTicketCompleteListener? = null

    private val filesToUpload = ArrayList<File>()
    // Holds the tokens returned by Zendesk attachment uploads; createZendeskTicket hands this list
    // to the request as its attachments.
    private val logFileUploadUrls = ArrayList<String>()
    private var deviceLogFilePath: String? = null

    // Both outcomes go on to create the ticket, so a failed screenshot upload yields a ticket
    // without the attachment rather than no ticket.
    inner class MyZendeskScreenshotAttachmentUploader : ZendeskCallback<UploadResponse>() {
        override fun onSuccess(uploadResponse: UploadResponse) {
            logFileUploadUrls.add(uploadResponse.token)
            startZendeskTicketUpload()
        }

        override fun onError(errorResponse: ErrorResponse) {
            MmfLogger.error(ZendeskCreateTicketProcess::class.java,
                    "Screenshot upload to Zendesk failed${errorResponseDump(errorResponse)}")
            startZendeskTicketUpload()
        }
    }

    inner class MyZendeskTicketUploader(
        private var createRequest: CreateRequest,
        private var provider: RequestProvider) : ZendeskCallback<Request>() {

        /**
         * Counts retries for this one request; each instance is created per ticket submission, so
         * the count starts at zero every time.
         */
        private var numReties = 0

        override fun onError(errorResponse: ErrorResponse) {
            MmfLogger.error(ZendeskCreateTicketProcess::class.java,
                    "Photo upload failed, attempt: $numReties${errorResponseDump(errorResponse)}")
            // The counter is checked before it is incremented, so errors at counts 0, 1 and 2
            // resend the same request, and the error seen at count 3 is final: the initial attempt
            // plus three retries, then onFailure and cleanUp.
            if (numReties < 3) {
                provider.createRequest(createRequest, this)
                numReties += 1
            } else {
                MmfLogger.error(ZendeskCreateTicketProcess::class.java,
                        "Create ticket failed. ",
                        Throwable(errorResponseDump(errorResponse)))

                zendeskTicketCompleteListener?.onFailure()

                cleanUp()
            }
        }

        override fun onSuccess(request: Request) {
            zendeskTicketCompleteListener?.onSuccess()
            cleanUp()
        }
    }

    // Starts from the ticket's own tags, then appends fixed platform and build tags followed by
    // tags that depend on user and device state; duplicates are not removed.
    private fun getTags(existingTags: List<String>?): List<String> {
        val tags = ArrayList<String>()
        if (existingTags?.isNotEmpty() == true) {
            tags.addAll(existingTags)
        }
        val categoryTag = zendeskTicket.categoryTag
        tags.add(categoryTag)
        tags.add("android")
        tags.add("android" + "_" + appConfig.getVersionName())
        tags.add(appConfig.appName)
        tags.add("label_" + appConfig.getBuildLabel())
        tags.add("branch_" + appConfig.getBuildBranch())
        tags.add("kalman_filter_v2")

        // Only a non-blank UUID produces a tag, for example "support_log_abc"; null or whitespace
        // adds nothing.
        zendeskTicket.supportLogUuid
                ?.takeIf { it.isNotBlank() }
                ?.let { tags.add("support_log_" + zendeskTicket.supportLogUuid) }

        // A build label such as "release-master" adds no beta tag, while "feature-x" adds
        // "android_beta".
        if (!appConfig.getBuildLabel().endsWith("master")) {
            tags.add("android_beta")
        }

        if (userLocationStore.countryCode != null) {
            tags.add("country_" + userLocationStore.countryCode)
        }

        if (premiumManager.isPremiumFeatureEnabled) {
            tags.add("ad_free_user")
        }

        if (premiumManager.isPremiumFeatureEnabled) {
            tags.add("premium_user")
        }

        if (systemSettings.isBackgroundRefreshRestricted()) {
            tags.add("disabled-background-refresh")
        }

        if (systemSettings.isPowerSaveMode()) {
            tags.add("enabled-power-save-mode")
        }

        // Either location services being off or no location permission at all is enough to add
        // this tag.
        if (!systemSettings.isLocationServiceEnabled() || systemSettings.currentLocationPermissionLevel == LocationPermissionLevel.NONE) {
            tags.add("disabled-location-services")
        }

        if (autoPauseSettingStorage.shouldUseAutoPause()) {
            tags.add("auto_pause_enabled")
        }

        return tags
    }

    // Starts with a space so callers can append the result directly to a log message.
    private fun errorResponseDump(errorResponse: ErrorResponse): String {
        return " http_failed=" + errorResponse.isHttpError +
                " url=" + errorResponse.url +
                " status=" + errorResponse.status +
                " reason=" + errorResponse.reason +
                " body=" + errorResponse.responseBody
    }

    // Runs after the ticket finally succeeds or fails, removing the device log file if a path was
    // recorded and emptying the shared lists so the next submission starts clean.
    private fun cleanUp() {
        deviceLogFilePath?.let {
            File(it).also { file ->
                if (file.isFile && file.canRead()) {
                    file.delete()
                }
            }
        }

        atlasSupportHelper.cleanup()

        filesToUpload.clear()
        logFileUploadUrls.clear()
        deviceLogFilePath = null
    }

    // Call only after init. The screenshot goes both to the support session (in the background)
    // and to Zendesk as an attachment; ticket creation does not wait for the support session
    // upload.
    fun createAndSendTicket() {
        // reset
        filesToUpload.clear()
        logFileUploadUrls.clear()

        val filepath = zendeskTicket.screenshotFilePath
        val file = File(filepath)
        if (file.isFile && file.canRead()) {
            filesToUpload.add(file)
            // screenshot goes up uncompressed, falling back to jpeg when the type is unknown
            supportUploadScope.launch {
                val contentType = getMimeTypeForFile(file)
                uploadFileToSupportSession(file, if (contentType.isEmpty()) "image/jpeg" else contentType, false)
            }
        }
        startZendeskScreenshotUploadAndCreateTicket()
    }

    // The event, data table and app log helpers only launch coroutines and return quickly, so the
    // device log export starts without waiting for those uploads to finish.
    fun startSupportSessionUploads() {
        supportUploadScope.launch {
            uploadEventAndDataTableLogsToSupportSession()
            uploadAppLogsToSupportSession()

            // Device logs are exported only when the ticket tags pass the Atlas tag check; the
            // result arrives asynchronously in MyZendeskDeviceLogCallback.
            if (atlasSupportHelper.hasAtlasZendeskTag(zendeskTicket.tags)) {
                atlasSupportHelper.exportDeviceLogs(MyZendeskDeviceLogCallback())
            }
        }
    }

    // Reads logFileUploadUrls when called, so it must run after the attachment callback has added
    // its token for the screenshot to be attached.
    fun createZendeskTicket(): CreateRequest {
        val createRequest = CreateRequest()
        createRequest.subject = zendeskTicket.subject
        createRequest.description = zendeskTicket.body
        createRequest.attachments = logFileUploadUrls
        // A form id string that does not parse as a number becomes 0.
        createRequest.ticketFormId = context.getString(R.string.zendeskTicketFormId).toLongOrDefault(0L)
        createRequest.tags = getTags(zendeskTicket.tags)
        return createRequest
    }

    // A missing Zendesk provider fails the submission immediately, without calling cleanUp.
    private fun startZendeskScreenshotUploadAndCreateTicket() {
        val zendesk = Support.INSTANCE.provider()
        if (zendesk == null) {
            MmfLogger.error(ZendeskCreateTicketProcess::class.java,
                    "Error submitting Zendesk ticket - the provider store was null")
            zendeskTicketCompleteListener?.onFailure()
            return
        }
        val provider = zendesk.uploadProvider()
        // Only the first queued file is sent as an attachment; its callback continues to ticket
        // creation either way.
        if (filesToUpload.isNotEmpty()) {
            val file = filesToUpload.first()
            provider.uploadAttachment(
                file.name,
                file,
                getMimeTypeForFile(file),
                MyZendeskScreenshotAttachmentUploader())
        } else {
            startZendeskTicketUpload()
        }
    }

    // Builds a fresh request each time it is called and passes the same request object to the
    // retry callback, so retries resend identical content.
    private fun startZendeskTicketUpload() {
        val zendesk = Support.INSTANCE.provider()
        if (zendesk == null) {
            MmfLogger.error(ZendeskCreateTicketProcess::class.java,
                    "Error submitting Zendesk ticket - the provider store was null")
            zendeskTicketCompleteListener?.onFailure()
            return
        }
        val provider = zendesk.requestProvider()
        val createRequest = createZendeskTicket()
        provider.createRequest(
                createRequest,
                MyZendeskTicketUploader(createRequest, Objects.requireNonNull<RequestProvider>(provider)))
    }

    // Falls back to an extension lookup: "shot.PNG" gives "png" after lowercasing, which maps to
    // "image/png"; an unknown or missing extension returns an empty string rather than null.
    private fun getMimeTypeForFile(file: File): String {
        val uri = Uri.fromFile(file)
        val type = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri)
        } else {
            val fileExt = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt.lowercase(Locale.US))
        }
        return type ?: ""
    }

    // Must run before any other public method, since the ticket property is lateinit and reading
    // it earlier throws UninitializedPropertyAccessException.
    fun init(zendeskTicket: ZendeskTicket,
             zendeskTicketCompleteListener: ZendeskTicketCompleteListener?) {
        this.zendeskTicket = zendeskTicket
        this.zendeskTicketCompleteListener = zendeskTicketCompleteListener
    }

    // Each file gets its own coroutine with a gzipped body, so uploads run concurrently and a
    // failure in one does not stop the others.
    private fun enqueueSupportSessionUpload(file: File, contentType: String) {
        supportUploadScope.launch {
            uploadFileToSupportSession(file, contentType, true)
        }
    }

    // Uploads every readable .txt file in the logger's directory, newest first by launch order,
    // though the concurrent uploads may finish in any order.
    private fun uploadAppLogsToSupportSession() {
        val logDir = MmfLogger.getInstance().getLogDir()
        if (logDir.isNullOrBlank()) {
            MmfLogger.warn(ZendeskCreateTicketProcess::class.java,
                    "Skipping app log uploads to support_session because logDir is null/blank")
            return
        }

        // listFiles returns null when the path is not a readable directory; orEmpty turns that
        // into an empty list so the warning below is logged instead of crashing.
        val appLogFiles = File(logDir).listFiles { file ->
                file.isFile && file.canRead() && file.extension.equals("txt", ignoreCase = true)
            }
            ?.sortedByDescending { it.lastModified() }
            .orEmpty()

        if (appLogFiles.isEmpty()) {
            MmfLogger.warn(ZendeskCreateTicketProcess::class.java,
                    "No app log files found for support_session upload in dir=$logDir")
            return
        }

        appLogFiles.forEach { file ->
            enqueueSupportSessionUpload(file, "text/plain")
        }
    }

    // Each of the two CSV files is uploaded only if it exists and is readable; a missing one is
    // skipped silently.
    private fun uploadEventAndDataTableLogsToSupportSession() {
        eventLogHarness.getLastSourceLog()?.takeIf { it.isFile && it.canRead() }?.let { eventLog ->
            enqueueSupportSessionUpload(eventLog, "text/csv")
        }

        eventLogHarness.getLastDataTable()?.takeIf { it.isFile && it.canRead() }?.let { dataTableLog ->
            enqueueSupportSessionUpload(dataTableLog, "text/csv")
        }
    }

    // Runs on the upload scope. The casts require the injected user and upload managers to be the
    // concrete Impl types and throw ClassCastException otherwise; a missing user or blank session
    // UUID skips the upload with a warning.
    private fun uploadFileToSupportSession(file: File, contentType: String, gzipBody: Boolean) {
        val currentUser = (userManager as UserManagerImpl).getCurrentUser()
        if (currentUser == null) {
            MmfLogger.warn(ZendeskCreateTicketProcess::class.java,
                    "Skipping support_session upload because currentUser is null for file=${file.name}")
            return
        }

        val supportLogUuid = zendeskTicket.supportLogUuid
        if (supportLogUuid.isNullOrBlank()) {
            MmfLogger.warn(ZendeskCreateTicketProcess::class.java,
                    "Skipping support_session upload because supportLogUuid is null/blank for file=${file.name}")
            return
        }

        val userId = (currentUser as UserImpl).id
        val uploadSent = (supportSessionUploadManager as SupportSessionUploadManagerImpl).uploadFile(
            file,
            userId,
            supportLogUuid,
            contentType,
            gzipBody
        )

        // A failed upload is only logged, with size, type and ids for diagnosis; nothing is
        // retried and the ticket is unaffected.
        if (!uploadSent) {
            MmfLogger.warn(ZendeskCreateTicketProcess::class.java,
                    "Failed to upload support file to support_session file=${file.name} size=${file.length()} contentType=$contentType gzipBody=$gzipBody userId=$userId sessionUuid=$supportLogUuid")
        }
    }

    inner class MyZendeskDeviceLogCallback : DeviceLogCallback {
        override fun onLogDownloaded(file: File?, error: java.lang.Exception?) {
            // An error takes precedence over a file, so a file that arrives together with an error
            // is neither uploaded nor deleted here.
            when {
                error != null -> {
                    Logger.d(
                        ZendeskCreateTicketProcess::class.java.toString() + "- Failed to export device logs: %s",
                        error.message
                    )
                }
                file == null -> Logger3.i(ZendeskCreateTicketProcess::class.java.toString() + "- Device log file is null")
                file.isFile && file.canRead() -> {
                    // The exported file is deleted once its own upload has finished, so ticket
                    // completion and cleanUp cannot remove it mid-upload or leave it behind.
                    supportUploadScope.launch {
                        try {
                            uploadFileToSupportSession(file, "text/plain", true)
                        } finally {
                            file.delete()
                        }
                    }
                }
                else -> Logger3.i(ZendeskCreateTicketProcess::class.java.toString() + "- Device log file is invalid")
            }
        }
    }
}
