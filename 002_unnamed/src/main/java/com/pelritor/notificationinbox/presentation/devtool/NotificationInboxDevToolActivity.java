package com.pelritor.notificationinbox.presentation.devtool;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Dev tool screen that hosts the dev tool view model and shows the inbox as it stands on this device.
 */
public final class NotificationInboxDevToolActivity extends AppCompatActivity {
    public static final int $stable;
    public NotificationInboxDevToolViewModel notificationInboxDevToolViewModel;

    static {
        $stable = 0;
    }

    public NotificationInboxDevToolActivity() {
    }

    /**
     * The view model is created lazily on first access, not in the constructor, by the activity's view model factory.
     */
    public final NotificationInboxDevToolViewModel getNotificationInboxDevToolViewModel() {
        if (notificationInboxDevToolViewModel == null) {
            notificationInboxDevToolViewModel = new ViewModelProvider(this).get(NotificationInboxDevToolViewModel.class);
        }
        return notificationInboxDevToolViewModel;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NotificationInboxDevToolContentKt.setNotificationInboxDevToolContent(this, getNotificationInboxDevToolViewModel());
    }
}
