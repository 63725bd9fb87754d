package com.velvadex.android.config;

import android.app.Service;

import com.velvadex.android.remote.RemoteControllerService;
import com.velvadex.android.remote.SamsungGearManagerService;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

/**
 * The base of the app's own bound services (the remote controls): each is injected from the application's graph as
 * it is created, before its own onCreate work.
 */
public abstract class BaseService extends Service {

    /** The application graph's injection of the services that extend this class. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface ApplicationComponent {
        void inject(RemoteControllerService service);

        void inject(SamsungGearManagerService service);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        inject();
    }

    /** Fills the service's injected fields. */
    public abstract void inject();

    protected ApplicationComponent getApplicationComponent() {
        return EntryPointAccessors.fromApplication(getApplicationContext(), ApplicationComponent.class);
    }
}
