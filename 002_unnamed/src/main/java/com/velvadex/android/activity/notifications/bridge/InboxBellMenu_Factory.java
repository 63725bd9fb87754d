/*
 * Stateless factory for InboxBellMenu; each get() constructs a new menu, so this class never hands
 * out a shared one.
 */
package com.velvadex.android.activity.notifications.bridge;

import dagger.internal.Factory;

public final class InboxBellMenu_Factory implements Factory {
    public InboxBellMenu_Factory() {
    }

    public static InboxBellMenu_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static InboxBellMenu newInstance() {
        return new InboxBellMenu();
    }

    @Override
    public InboxBellMenu get() {
        return newInstance();
    }

    public static abstract class InstanceHolder {
        /**
         * Created when the holder class initializes, at the first create() call.
         */
        static final InboxBellMenu_Factory INSTANCE = new InboxBellMenu_Factory();
    }
}
