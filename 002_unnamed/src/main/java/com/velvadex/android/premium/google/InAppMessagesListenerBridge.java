/*
 * Adapts the InAppMessagesListener callback into a call to a static dispatch method on
 * GoogleBillingHelper's nested listener class. It holds the listener and helper that the method
 * needs as explicit arguments.
 */
package com.velvadex.android.premium.google;

import unnamed.InAppMessage;
import unnamed.InAppMessagesListener;

public final class InAppMessagesListenerBridge implements InAppMessagesListener {
    public final GoogleBillingHelper.MyBillingClientConnectionForInAppMessagesListener listener;

    public final GoogleBillingHelper helper;

    public InAppMessagesListenerBridge(
            GoogleBillingHelper.MyBillingClientConnectionForInAppMessagesListener listener,
            GoogleBillingHelper helper) {
        this.listener = listener;
        this.helper = helper;
    }

    @Override
    public final void onInAppMessage(InAppMessage inAppMessage) {
        // The incoming message is forwarded as is, together with the listener and helper captured
        // when the bridge was built.
        GoogleBillingHelper.MyBillingClientConnectionForInAppMessagesListener.dispatchInAppMessagesResult(listener, helper, inAppMessage);
    }
}
