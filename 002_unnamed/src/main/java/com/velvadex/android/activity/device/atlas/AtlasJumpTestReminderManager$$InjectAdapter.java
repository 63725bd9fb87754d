package com.velvadex.android.activity.device.atlas;

import android.content.Context;

import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager;
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing members of AtlasJumpTestReminderManager.
 *
 * Note: This class was created automatically by dagger-compiler.
 * You should not modify the contents of this file.
 *
 * see com.velvadex.android.activity.device.atlas.AtlasJumpTestReminderManager
 * see injected members in com.velvadex.android.activity.device.atlas.AtlasJumpTestReminderManager
 *
 */
public final class AtlasJumpTestReminderManager$$InjectAdapter extends Binding<AtlasJumpTestReminderManager>
{
    private Binding<DeviceManagerWrapper> deviceManagerWrapper;
    private Binding<MmfSystemTime> mmfSystemTime;
    private Binding<Context> context;
    private Binding<AtlasFirmwareUpdateManager> atlasFirmwareUpdateManager;
    private Binding<AtlasJumpTestManager> atlasJumpTestManager;

    /**
     * Creates a new InjectAdapter binder for AtlasJumpTestReminderManager.
     */
    public AtlasJumpTestReminderManager$$InjectAdapter()
    {
        // The first key is the provider key and the second is the members-injection key. true
        // marks the binding as a singleton, matching @Singleton on the class.
        super(
            "com.velvadex.android.activity.device.atlas.AtlasJumpTestReminderManager",
            "members/com.velvadex.android.activity.device.atlas.AtlasJumpTestReminderManager",
            true,
            AtlasJumpTestReminderManager.class);
    }


    /**
     * Attach injections using the given linker.
     *
     * @param linker Used to obtain injections.
     */
    @Override public void attach(Linker linker)
    {
        // The key carries the ForApplication qualifier, so the application Context is requested
        // rather than an unqualified one. It must match the field's annotation exactly.
        context = (Binding<Context>) linker.requestBinding(
            "@com.velvadex.core.di.scope.ForApplication()/android.content.Context",
            AtlasJumpTestReminderManager.class, getClass().getClassLoader());
        mmfSystemTime = (Binding<MmfSystemTime>) linker.requestBinding(
            "com.velvadex.android.common.MmfSystemTime",
            AtlasJumpTestReminderManager.class, getClass().getClassLoader());
        deviceManagerWrapper = (Binding<DeviceManagerWrapper>) linker.requestBinding(
            "com.velvadex.android.device.DeviceManagerWrapper",
            AtlasJumpTestReminderManager.class, getClass().getClassLoader());
        atlasJumpTestManager = (Binding<AtlasJumpTestManager>) linker.requestBinding(
            "com.ua.qualevel.control.jumptest.communication.AtlasJumpTestManager",
            AtlasJumpTestReminderManager.class, getClass().getClassLoader());
        atlasFirmwareUpdateManager = (Binding<AtlasFirmwareUpdateManager>) linker.requestBinding(
            "com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager",
            AtlasJumpTestReminderManager.class, getClass().getClassLoader());
    }


    /**
     * Retrieves the injected members.
     *
     * @param getBindings Set of dependencies to be injected
     * @param injectMembersBindings Set of injected members.
     */
    @Override public void getDependencies(
        Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // Only members bindings are added, because the constructor takes no arguments and
        // getBindings therefore stays empty.
        injectMembersBindings.add(context);
        injectMembersBindings.add(mmfSystemTime);
        injectMembersBindings.add(deviceManagerWrapper);
        injectMembersBindings.add(atlasJumpTestManager);
        injectMembersBindings.add(atlasFirmwareUpdateManager);
    }


    /**
     * Creates or obtains the injectable instance. 
     */
    @Override public AtlasJumpTestReminderManager get()
    {
        // The instance is built with the no-arg constructor, and its fields stay null until
        // injectMembers runs.
        AtlasJumpTestReminderManager result = new AtlasJumpTestReminderManager();
        injectMembers(result);
        return result;
    }


    /**
     * Injects any member/field dependencies.
     *
     * @param object the previously created instance requiring member injection.
     */
    @Override public void injectMembers(AtlasJumpTestReminderManager object)
    {
        // attach must have run first, or these bindings are null. Each field takes whatever its
        // binding currently provides.
        object.context = context.get();
        object.mmfSystemTime = mmfSystemTime.get();
        object.deviceManagerWrapper = deviceManagerWrapper.get();
        object.atlasJumpTestManager = atlasJumpTestManager.get();
        object.atlasFirmwareUpdateManager = atlasFirmwareUpdateManager.get();
    }

}
