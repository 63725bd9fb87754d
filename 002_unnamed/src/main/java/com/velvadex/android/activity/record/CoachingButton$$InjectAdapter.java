/*
 * Fills the injected fields of a CoachingButton through Dagger's members-injection bindings.
 * attach looks up one binding per dependency by key through the Linker. getDependencies reports
 * those bindings to the graph. injectMembers copies each provided value into the matching field,
 * then passes the object to the MvpButtonOverlay members binding. attach must run before
 * getDependencies or injectMembers, because the binding fields stay null until it does.
 */
package com.velvadex.android.activity.record;

import com.velvadex.android.activity.components.MvpButtonOverlay;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.sponsorship.SponsorshipManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code dagger.internal.Binding} implementation that can inject members
 * for class objects. This class was created by the Dagger compiler.
 */
public final class CoachingButton$$InjectAdapter extends Binding<CoachingButton>
  {
    private Binding<DistanceFormat> distanceFormat;
    private Binding<DurationFormat> durationFormat;
    private Binding<PaceSpeedFormat> paceSpeedFormat;
    private Binding<SponsorshipManager> sponsorshipManager;
    /**
     * Members binding for the superclass, so that MvpButtonOverlay's own injected fields get
     * filled as well.
     */
    private Binding<MvpButtonOverlay> supertype;

    public CoachingButton$$InjectAdapter()
    {
        // The "members/" key and the null provide key mark a binding that only injects fields into
        // an existing object and never constructs one.
        super(null, "members/com.velvadex.android.activity.record.CoachingButton", false, CoachingButton.class);
    }

    /**
     * Used internally to link bindings/provider together.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker)
    {
        durationFormat = (Binding<DurationFormat>)linker.requestBinding("com.velvadex.android.activity.format.DurationFormat", CoachingButton.class, getClass().getClassLoader());
        distanceFormat = (Binding<DistanceFormat>)linker.requestBinding("com.velvadex.android.activity.format.DistanceFormat", CoachingButton.class, getClass().getClassLoader());
        paceSpeedFormat = (Binding<PaceSpeedFormat>)linker.requestBinding("com.velvadex.android.activity.format.PaceSpeedFormat", CoachingButton.class, getClass().getClassLoader());
        sponsorshipManager = (Binding<SponsorshipManager>)linker.requestBinding("com.velvadex.android.sponsorship.SponsorshipManager", CoachingButton.class, getClass().getClassLoader());
        // Unlike the four value keys above, this one uses the "members/" prefix: it asks for field
        // injection of the superclass, not for an instance of it.
        supertype = (Binding<MvpButtonOverlay>)linker.requestBinding("members/com.velvadex.android.activity.components.MvpButtonOverlay", CoachingButton.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to obtain dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // All five go into the members set because the object is only field-injected here and
        // never built through a constructor.
        injectMembersBindings.add(durationFormat);
        injectMembersBindings.add(distanceFormat);
        injectMembersBindings.add(paceSpeedFormat);
        injectMembersBindings.add(sponsorshipManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(CoachingButton object)
    {
        object.durationFormat = durationFormat.get();
        object.distanceFormat = distanceFormat.get();
        object.paceSpeedFormat = paceSpeedFormat.get();
        object.sponsorshipManager = sponsorshipManager.get();
        // Runs after this class's four fields are set and hands the same object on, so the
        // superclass fields are filled too.
        supertype.injectMembers(object);
    }
  }
