/*
 * Looks up the required consents the user has not yet accepted and reports the outcome to one
 * optional callback. doWork asks DataPrivacyConsentsManager for the list. onSuccess forwards a
 * non-null list to onPostExecute, while a null list shows a retry dialog whose button calls
 * onErrorRetrievingConsents. Both onSuccess and onError end in clear, which calls onFinally.
 */
package com.velvadex.android.dataprivacy

import android.content.Context
import android.content.DialogInterface
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.dataprivacy.PrivacyConsentSaveFailureAlertDialogFragment
import com.velvadex.android.common.MmfLogger
import io.uacf.consentservices.sdk.UacfConsent
import javax.inject.Inject
import javax.inject.Provider
import unnamed.BaseWorkTask
import unnamed.DispatcherProvider

class GetUnacceptedConsentsStatusTask @Inject constructor(
	dispatcherProvider: DispatcherProvider
) : BaseWorkTask<Void, List<UacfConsent>>(dispatcherProvider) {

	/**
	 * Every use goes through ?., so a task with no callback set still runs and simply reports
	 * nothing.
	 */
	private var getUnacceptedConsentsStatusCallback: GetUnacceptedConsentsStatusCallback? = null
	@Inject lateinit var dataPrivacyConsentsManager: DataPrivacyConsentsManager
	@Inject lateinit var context: Context
	@Inject lateinit var privacyConsentSaveFailureAlertDialogFragmentProvider: Provider<PrivacyConsentSaveFailureAlertDialogFragment>

	override suspend fun doWork(input: Void?): List<UacfConsent>? {
		return dataPrivacyConsentsManager.getRequiredUnacceptedContents()
	}

	override fun onSuccess(unacceptedContents: List<UacfConsent>?) {
		if (unacceptedContents != null) {
			getUnacceptedConsentsStatusCallback?.onPostExecute(unacceptedContents)
		} else {
			// A null list is handled as a failed lookup: a new dialog from the Provider gets the
			// retry listener. The cast needs the injected Context to be a HostActivity, or it
			// throws ClassCastException.
			privacyConsentSaveFailureAlertDialogFragmentProvider.get()
				.setMyOnRetryClickListener(MyRetryConsentDialogClickListener())
				.show((context as HostActivity).getSupportFragmentManager(), "GetUnacceptedConsentsStatusTask")
		}
		clear()
	}

	override fun onError(exception: Exception) {
		MmfLogger.error(
			GetUnacceptedConsentsStatusTask::class.java,
			"Error", exception
		)
		clear()
	}

	override fun onPreExecute() {
		getUnacceptedConsentsStatusCallback?.onPreExecute()
	}

	/**
	 * The base cleanup runs first, and only then does the callback hear the end.
	 */
	override fun clear() {
		super.clear()
		getUnacceptedConsentsStatusCallback?.onFinally()
	}

	fun setGetUnacceptedConsentsStatusCallback(getUnacceptedConsentsStatusCallback: GetUnacceptedConsentsStatusCallback?): GetUnacceptedConsentsStatusTask {
		this.getUnacceptedConsentsStatusCallback = getUnacceptedConsentsStatusCallback
		return this
	}

	/**
	 * What the screen that runs the lookup hears: its start, the consents left to accept, a retry
	 * asked for after a failed lookup, and its end.
	 */
	interface GetUnacceptedConsentsStatusCallback {
		fun onPreExecute()

		fun onPostExecute(unacceptedContents: List<UacfConsent>)

		fun onErrorRetrievingConsents()

		fun onFinally()
	}

	/**
	 * Being inner, the listener reads the task's callback field when the button is pressed, not
	 * when the listener was made.
	 */
	inner class MyRetryConsentDialogClickListener : DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface, which: Int) {
			getUnacceptedConsentsStatusCallback?.onErrorRetrievingConsents()
		}
	}
}
