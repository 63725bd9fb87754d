/*
 * Builds and fills in NewRecordFragment instances for the dependency-injection framework. The
 * constructor registers two keys. One provides the fragment, and the other, prefixed with
 * members/, injects an existing instance. The false flag marks the binding as not a singleton, so
 * each get() call creates a new fragment. The linker must call attach first, which resolves one
 * binding per injected field plus one for the BaseFragment members. getDependencies then reports
 * those bindings. injectMembers reads each binding into the matching package-private field and
 * finally hands the object to the superclass binding.
 */
package com.velvadex.android.activity.record;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.checker.FeatureChecker;
import com.velvadex.android.common.RecordTimer;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.map.MapController;
import com.velvadex.android.notification.inbox.NotificationInboxManager;
import com.velvadex.android.record.CameraManager;
import com.velvadex.android.record.GpsStatusController;
import com.velvadex.android.record.NewRecordController;
import com.velvadex.android.record.RecordButtonsController;
import com.velvadex.android.record.RecordHeaderController;
import com.velvadex.android.stats.record.RecordStatsController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NewRecordFragment$$InjectAdapter extends Binding<NewRecordFragment>
        implements Provider<NewRecordFragment>, MembersInjector<NewRecordFragment> {
    /**
     * Each field holds the resolved binding for one injected field of the fragment. All of them
     * stay null until attach runs, so calling get or injectMembers before that throws a
     * NullPointerException.
     */
    private Binding<MapController> mapController;
    private Binding<NewRecordController> recordController;
    private Binding<RecordHeaderController> recordHeaderController;
    private Binding<RecordButtonsController> recordButtonsController;
    private Binding<RecordStatsController> recordStatsController;
    private Binding<CameraManager> cameraManager;
    private Binding<GpsStatusController> gpsStatusController;
    private Binding<RecordTimer> recordTimer;
    private Binding<FeatureChecker> featureChecker;
    private Binding<AnalyticsManager> analyticsManager;
    private Binding<NotificationInboxManager> notificationInboxManager;
    private Binding<BaseFragment> supertype;

    public NewRecordFragment$$InjectAdapter() {
        super("com.velvadex.android.activity.record.NewRecordFragment", "members/com.velvadex.android.activity.record.NewRecordFragment", false, NewRecordFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each request uses the fully qualified type name as the key and names the fragment class
        // as the one requiring it. The class loader of this adapter is passed along with the key.
        mapController = (Binding<MapController>) linker.requestBinding("com.velvadex.android.map.MapController", NewRecordFragment.class, getClass().getClassLoader());
        recordController = (Binding<NewRecordController>) linker.requestBinding("com.velvadex.android.record.NewRecordController", NewRecordFragment.class, getClass().getClassLoader());
        recordHeaderController = (Binding<RecordHeaderController>) linker.requestBinding("com.velvadex.android.record.RecordHeaderController", NewRecordFragment.class, getClass().getClassLoader());
        recordButtonsController = (Binding<RecordButtonsController>) linker.requestBinding("com.velvadex.android.record.RecordButtonsController", NewRecordFragment.class, getClass().getClassLoader());
        recordStatsController = (Binding<RecordStatsController>) linker.requestBinding("com.velvadex.android.stats.record.RecordStatsController", NewRecordFragment.class, getClass().getClassLoader());
        cameraManager = (Binding<CameraManager>) linker.requestBinding("com.velvadex.android.record.CameraManager", NewRecordFragment.class, getClass().getClassLoader());
        gpsStatusController = (Binding<GpsStatusController>) linker.requestBinding("com.velvadex.android.record.GpsStatusController", NewRecordFragment.class, getClass().getClassLoader());
        recordTimer = (Binding<RecordTimer>) linker.requestBinding("com.velvadex.android.common.RecordTimer", NewRecordFragment.class, getClass().getClassLoader());
        featureChecker = (Binding<FeatureChecker>) linker.requestBinding("com.velvadex.android.checker.FeatureChecker", NewRecordFragment.class, getClass().getClassLoader());
        analyticsManager = (Binding<AnalyticsManager>) linker.requestBinding("com.velvadex.android.analytics.AnalyticsManager", NewRecordFragment.class, getClass().getClassLoader());
        notificationInboxManager = (Binding<NotificationInboxManager>) linker.requestBinding("com.velvadex.android.notification.inbox.NotificationInboxManager", NewRecordFragment.class, getClass().getClassLoader());
        // Unlike the other keys, this one carries the members/ prefix. It therefore resolves the
        // members binding of BaseFragment rather than one that constructs a BaseFragment. The two
        // extra flags are passed only for this request.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", NewRecordFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * All twelve bindings go into the members-injection set and none into the get set. This is
     * because get() builds the fragment with its no-argument constructor, which needs no injected
     * values.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mapController);
        injectMembersBindings.add(recordController);
        injectMembersBindings.add(recordHeaderController);
        injectMembersBindings.add(recordButtonsController);
        injectMembersBindings.add(recordStatsController);
        injectMembersBindings.add(cameraManager);
        injectMembersBindings.add(gpsStatusController);
        injectMembersBindings.add(recordTimer);
        injectMembersBindings.add(featureChecker);
        injectMembersBindings.add(analyticsManager);
        injectMembersBindings.add(notificationInboxManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public NewRecordFragment get() {
        // A fresh fragment is created on each call. Its constructor already sets an empty
        // arguments Bundle before any field is filled.
        NewRecordFragment result = new NewRecordFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(NewRecordFragment object) {
        // Each field receives whatever its binding returns at this moment. The adapter keeps no
        // instance of its own, so whether a dependency is shared is up to that dependency's
        // binding.
        object.mapController = mapController.get();
        object.recordController = recordController.get();
        object.recordHeaderController = recordHeaderController.get();
        object.recordButtonsController = recordButtonsController.get();
        object.recordStatsController = recordStatsController.get();
        object.cameraManager = cameraManager.get();
        object.gpsStatusController = gpsStatusController.get();
        object.recordTimer = recordTimer.get();
        object.featureChecker = featureChecker.get();
        object.analyticsManager = analyticsManager.get();
        object.notificationInboxManager = notificationInboxManager.get();
        // The superclass fields are injected last, after all eleven fields of this class have been
        // set.
        supertype.injectMembers(object);
    }
}
