/*
 * Dagger binding that fills the injected fields of WorkoutFeedStoryComposerItem and then hands the
 * same object to the binding for its FeedItem superclass. The Linker must call attach first, which
 * resolves one binding per dependency and stores it in the fields below. getDependencies then
 * reports those bindings so the graph can be checked and linked. After that, get() builds a new
 * item and injectMembers copies each resolved value into it.
 */
package com.velvadex.android.activity.feed;

import android.content.Context;

import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.common.ImageCache;
import com.ua.zenvenix.activitytype.ActivityTypeManager;
import com.ua.zenvenix.workout.WorkoutManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing an injection of members in class WorkoutFeedStoryComposerItem.
 *
 * This binding is needed to support members injection and inheritance.
 */
public final class WorkoutFeedStoryComposerItem$$InjectAdapter extends Binding<WorkoutFeedStoryComposerItem> {

  /**
   * Each field holds the resolved binding for the item field of the same name; all stay null until
   * attach runs, so get() or injectMembers called before attach would fail.
   */
  private Binding<Context> context;
  private Binding<WorkoutNameFormat> workoutNameFormat;
  private Binding<DistanceFormat> distanceFormat;
  private Binding<PaceSpeedFormat> paceSpeedFormat;
  private Binding<DurationFormat> durationFormat;
  private Binding<CaloriesFormat> caloriesFormat;
  private Binding<CadenceFormat> cadenceFormat;
  private Binding<WorkoutManager> workoutManager;
  private Binding<ImageCache> imageCache;
  private Binding<ActivityTypeManager> activityTypeManager;

  /**
   * Members-only binding for FeedItem, used to inject the fields declared on the superclass after
   * this class's own fields are set.
   */
  private Binding<FeedItem> supertype;

  /**
   * Creates a binding for members injection for class WorkoutFeedStoryComposerItem and its superclasses.
   */
  public WorkoutFeedStoryComposerItem$$InjectAdapter() {
    // Passes the provide key (the class name) and the members key ("members/" plus the class
    // name); the false flag means the binding is not a singleton, so get() builds a fresh item on
    // every call.
    super("com.velvadex.android.activity.feed.WorkoutFeedStoryComposerItem", "members/com.velvadex.android.activity.feed.WorkoutFeedStoryComposerItem", false, WorkoutFeedStoryComposerItem.class);
  }

  /**
   * Attach to get injected members.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key carries the ForActivity qualifier, so this resolves the activity-scoped Context
    // rather than an unqualified Context binding.
    context = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForActivity()/android.content.Context", WorkoutFeedStoryComposerItem.class, getClass().getClassLoader());
    workoutNameFormat = (Binding<WorkoutNameFormat>) linker.requestBinding("com.velvadex.android.activity.format.WorkoutNameFormat", WorkoutFeedStoryComposerItem.class, getClass().getClassLoader());
    distanceFormat = (Binding<DistanceFormat>) linker.requestBinding("com.velvadex.android.activity.format.DistanceFormat", WorkoutFeedStoryComposerItem.class, getClass().getClassLoader());
    paceSpeedFormat = (Binding<PaceSpeedFormat>) linker.requestBinding("com.velvadex.android.activity.format.PaceSpeedFormat", WorkoutFeedStoryComposerItem.class, getClass().getClassLoader());
    durationFormat = (Binding<DurationFormat>) linker.requestBinding("com.velvadex.android.activity.format.DurationFormat", WorkoutFeedStoryComposerItem.class, getClass().getClassLoader());
    caloriesFormat = (Binding<CaloriesFormat>) linker.requestBinding("com.velvadex.android.activity.format.CaloriesFormat", WorkoutFeedStoryComposerItem.class, getClass().getClassLoader());
    cadenceFormat = (Binding<CadenceFormat>) linker.requestBinding("com.velvadex.android.activity.format.CadenceFormat", WorkoutFeedStoryComposerItem.class, getClass().getClassLoader());
    workoutManager = (Binding<WorkoutManager>) linker.requestBinding("com.ua.zenvenix.workout.WorkoutManager", WorkoutFeedStoryComposerItem.class, getClass().getClassLoader());
    imageCache = (Binding<ImageCache>) linker.requestBinding("com.velvadex.android.common.ImageCache", WorkoutFeedStoryComposerItem.class, getClass().getClassLoader());
    activityTypeManager = (Binding<ActivityTypeManager>) linker.requestBinding("com.ua.zenvenix.activitytype.ActivityTypeManager", WorkoutFeedStoryComposerItem.class, getClass().getClassLoader());
    // Requests FeedItem by its members key, so only field injection is looked up for the
    // superclass, never construction.
    supertype = (Binding<FeedItem>) linker.requestBinding("members/com.velvadex.android.activity.feed.FeedItem", WorkoutFeedStoryComposerItem.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Visits the field bindings. The injector will inject these fields
   * with member-injected instances obtained from the field bindings.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Field bindings, in no particular order
    injectMembersBindings.add(context);
    // Every binding, including supertype, goes into injectMembersBindings rather than getBindings,
    // because each is used to fill fields and none is a constructor argument.
    injectMembersBindings.add(workoutNameFormat);
    injectMembersBindings.add(distanceFormat);
    injectMembersBindings.add(paceSpeedFormat);
    injectMembersBindings.add(durationFormat);
    injectMembersBindings.add(caloriesFormat);
    injectMembersBindings.add(cadenceFormat);
    injectMembersBindings.add(workoutManager);
    injectMembersBindings.add(imageCache);
    injectMembersBindings.add(activityTypeManager);

    // Supertype bindings, in no particular order
    injectMembersBindings.add(supertype);

  }

  /**
   * Builds with the no-argument constructor and then injects, so the item is fully populated
   * before the caller receives it.
   */
  @Override
  public WorkoutFeedStoryComposerItem get() {
    WorkoutFeedStoryComposerItem result = new WorkoutFeedStoryComposerItem();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any member fields annotated with Dagger annotations.
   */
  @Override
  public void injectMembers(WorkoutFeedStoryComposerItem object) {
    // Each get() call asks the matching binding for its current instance; whether that instance is
    // shared depends on how that binding is scoped.
    object.context = context.get();
    object.workoutNameFormat = workoutNameFormat.get();
    object.distanceFormat = distanceFormat.get();
    object.paceSpeedFormat = paceSpeedFormat.get();
    object.durationFormat = durationFormat.get();
    object.caloriesFormat = caloriesFormat.get();
    object.cadenceFormat = cadenceFormat.get();
    object.workoutManager = workoutManager.get();
    object.imageCache = imageCache.get();
    object.activityTypeManager = activityTypeManager.get();
    // Supertype injection runs last, after this class's fields, and fills the fields that FeedItem
    // declares on the same object.
    supertype.injectMembers(object);
  }

}
