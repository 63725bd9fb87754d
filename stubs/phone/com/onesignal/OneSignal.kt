/*
 * Stand-in for the OneSignal push SDK's entry (com.onesignal.OneSignal), which no registry here serves and whose push
 * and in-app message service cannot be had: it keeps the app id the app's start gives it, the signed-in external user,
 * the push subscription's opt-in and the user's tags, and the in-app message listeners and pause; no notification or
 * in-app message arrives, and nothing is sent.
 */
package com.onesignal

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.InAppMessageClickListener
import unnamed.InAppMessageLifecycleListener

object OneSignal {
    @Volatile
    var appId: String? = null
        private set

    /** The app's user id that login gave, null while no one is signed in. */
    @Volatile
    var externalId: String? = null
        private set

    @JvmStatic
    fun initWithContext(context: Context, appId: String) {
        this.appId = appId
    }

    @JvmStatic
    fun login(externalId: String) {
        if (this.externalId != externalId) User.tagMap.clear()
        this.externalId = externalId
    }

    /** Goes back to an anonymous user: its tags are gone, the device's subscription stays. */
    @JvmStatic
    fun logout() {
        externalId = null
        User.tagMap.clear()
    }

    object User {
        internal val tagMap = ConcurrentHashMap<String, String>()

        @JvmStatic
        val pushSubscription = PushSubscription()

        @JvmStatic
        val tags: Map<String, String>
            get() = HashMap(tagMap)

        @JvmStatic
        fun addTags(tags: Map<String, String>) {
            tagMap.putAll(tags)
        }
    }

    object InAppMessages {
        val clickListeners: MutableList<InAppMessageClickListener> = CopyOnWriteArrayList()
        val lifecycleListeners: MutableList<InAppMessageLifecycleListener> = CopyOnWriteArrayList()

        /** While paused no in-app message would show. */
        @Volatile
        @JvmStatic
        var paused = false

        @JvmStatic
        fun addClickListener(listener: InAppMessageClickListener) {
            clickListeners.add(listener)
        }

        @JvmStatic
        fun addLifecycleListener(listener: InAppMessageLifecycleListener) {
            lifecycleListeners.add(listener)
        }
    }
}

/** The device's push subscription: opted in or out. */
class PushSubscription {
    @Volatile
    var optedIn = false
        private set

    fun optIn() {
        optedIn = true
    }

    fun optOut() {
        optedIn = false
    }
}
