/*
 * Loads the what's-new list off the main thread and exposes it as read-only LiveData. It also
 * reports the carousel popup as finished to the shared popup emitter when closed. Observers of
 * whatsNewList receive nothing until fetchWhatsNewItems has been called.
 */
package com.velvadex.android.record.intro.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.record.intro.WhatsNewHelper
import com.velvadex.android.record.intro.WhatsNewList
import com.velvadex.android.record.popups.PopupDataEmitter
import com.velvadex.android.record.popups.RecordIntroCarouselPopup
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import unnamed.DispatcherProvider

class WhatsNewViewModel @Inject constructor(
    val whatsNewHelper: WhatsNewHelper,
    private val dispatcherProvider: DispatcherProvider,
    private val popupDataEmitter: PopupDataEmitter
) : ViewModel() {

    /**
     * Written only through postValue, because the fetch runs on a background dispatcher.
     */
    private val mutableWhatsNewList = MutableLiveData<WhatsNewList>()
    val whatsNewList: LiveData<WhatsNewList> = mutableWhatsNewList

    fun closeWhatsNew() {
        // Reports the what's-new carousel as finished to the emitter, keyed by the carousel's name
        // constant.
        popupDataEmitter.updatePopupFinished(RecordIntroCarouselPopup.WHATS_NEW_CAROUSEL_NAME)
    }

    fun fetchWhatsNewItems() {
        viewModelScope.launch {
            // The helper call and the post both run on the default dispatcher, so setValue could
            // not be used here.
            withContext(dispatcherProvider.default) {
                val list = try {
                    whatsNewHelper.getWhatsNewItems()
                } catch (exception: Exception) {
                    MmfLogger.error(
                        WhatsNewViewModel::class.java,
                        "Error when parsing whats new",
                        exception
                    )
                    // Any exception still yields a value, a WhatsNewList with no items, so
                    // observers are never left waiting after a failed fetch.
                    WhatsNewList("", listOf())
                }
                mutableWhatsNewList.postValue(list)
            }
        }
    }
}
