/*
 * Supplies WorkoutItem instances to a Dagger 1 object graph and fills in their injected formatter
 * fields. attach looks up a binding for each of the five format types and for FeedItem's members.
 * getDependencies reports all six as members-injection dependencies. get builds an item and runs
 * injectMembers, which sets the five fields and then hands the object to the FeedItem binding.
 * attach must run before get or injectMembers, because the binding fields stay null until it does.
 */
package com.velvadex.android.activity.feed;

import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WorkoutItem$$InjectAdapter extends Binding<WorkoutItem>
    implements MembersInjector<WorkoutItem>, Provider<WorkoutItem>
{
  private Binding<WorkoutNameFormat> workoutNameFormat;
  private Binding<DistanceFormat> distanceFormat;
  private Binding<PaceSpeedFormat> paceSpeedFormat;
  private Binding<DurationFormat> durationFormat;
  private Binding<CaloriesFormat> caloriesFormat;
  private Binding<FeedItem> supertype;

  public WorkoutItem$$InjectAdapter()
  {
    // The first key is the provision key and the second is the members-injection key. The false
    // marks this binding as not a singleton, so each get returns a new WorkoutItem.
    super("com.velvadex.android.activity.feed.WorkoutItem", "members/com.velvadex.android.activity.feed.WorkoutItem", false, WorkoutItem.class);
  }

  @Override
  public void attach(Linker linker)
  {
    workoutNameFormat = (Binding<WorkoutNameFormat>)linker.requestBinding("com.velvadex.android.activity.format.WorkoutNameFormat", WorkoutItem.class, getClass().getClassLoader());
    distanceFormat = (Binding<DistanceFormat>)linker.requestBinding("com.velvadex.android.activity.format.DistanceFormat", WorkoutItem.class, getClass().getClassLoader());
    paceSpeedFormat = (Binding<PaceSpeedFormat>)linker.requestBinding("com.velvadex.android.activity.format.PaceSpeedFormat", WorkoutItem.class, getClass().getClassLoader());
    durationFormat = (Binding<DurationFormat>)linker.requestBinding("com.velvadex.android.activity.format.DurationFormat", WorkoutItem.class, getClass().getClassLoader());
    caloriesFormat = (Binding<CaloriesFormat>)linker.requestBinding("com.velvadex.android.activity.format.CaloriesFormat", WorkoutItem.class, getClass().getClassLoader());
    // The "members/" key requests FeedItem's field injector rather than a provider, so the fields
    // declared on the superclass are injected as well.
    supertype = (Binding<FeedItem>)linker.requestBinding("members/com.velvadex.android.activity.feed.FeedItem", WorkoutItem.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // All six bindings go into the members-injection set and none into the get set. WorkoutItem is
    // built with its no-argument constructor, so construction itself needs nothing.
    injectMembersBindings.add(workoutNameFormat);
    injectMembersBindings.add(distanceFormat);
    injectMembersBindings.add(paceSpeedFormat);
    injectMembersBindings.add(durationFormat);
    injectMembersBindings.add(caloriesFormat);
    injectMembersBindings.add(supertype);
  }

  @Override
  public WorkoutItem get()
  {
    WorkoutItem result = new WorkoutItem();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(WorkoutItem object)
  {
    object.workoutNameFormat = workoutNameFormat.get();
    object.distanceFormat = distanceFormat.get();
    object.paceSpeedFormat = paceSpeedFormat.get();
    object.durationFormat = durationFormat.get();
    object.caloriesFormat = caloriesFormat.get();
    // Superclass injection runs last, after this class's own five fields are assigned.
    supertype.injectMembers(object);
  }
}
