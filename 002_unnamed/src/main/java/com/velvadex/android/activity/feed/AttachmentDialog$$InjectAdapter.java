/*
 * Dagger binding adapter that creates AttachmentDialog instances and fills their injected fields.
 * attach looks up three bindings from the Linker, and those fields stay null until it runs, so get
 * and injectMembers depend on it having been called first. get builds the dialog with its
 * no-argument constructor and passes it to injectMembers. injectMembers sets the activity-scoped
 * Context and the PermissionsManager, then hands the same object to the superclass's member
 * injector.
 */
package com.velvadex.android.activity.feed;

import android.content.Context;

import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.config.BaseDialogFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AttachmentDialog$$InjectAdapter extends Binding<AttachmentDialog> implements Provider<AttachmentDialog>, MembersInjector<AttachmentDialog> {
  private Binding<Context> context;
  private Binding<PermissionsManager> permissionsManager;
  private Binding<BaseDialogFragment> supertype;

  public AttachmentDialog$$InjectAdapter() {
    // The first key provides whole instances and the second, prefixed with members/, injects
    // fields only; false marks the binding as not a singleton, so each get call builds a new
    // dialog.
    super("com.velvadex.android.activity.feed.AttachmentDialog", "members/com.velvadex.android.activity.feed.AttachmentDialog", false, com.velvadex.android.activity.feed.AttachmentDialog.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("@com.velvadex.core.di.scope.ForActivity()/android.content.Context", com.velvadex.android.activity.feed.AttachmentDialog.class, getClass().getClassLoader());
    permissionsManager = (Binding<PermissionsManager>) linker.requestBinding("com.velvadex.android.common.PermissionsManager", com.velvadex.android.activity.feed.AttachmentDialog.class, getClass().getClassLoader());
    supertype = (Binding<BaseDialogFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseDialogFragment", com.velvadex.android.activity.feed.AttachmentDialog.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are member-injection dependencies and none goes into getBindings, because the
    // constructor takes no arguments.
    injectMembersBindings.add(context);
    injectMembersBindings.add(permissionsManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public com.velvadex.android.activity.feed.AttachmentDialog get() {
    com.velvadex.android.activity.feed.AttachmentDialog result = new com.velvadex.android.activity.feed.AttachmentDialog();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.velvadex.android.activity.feed.AttachmentDialog object) {
    object.context = context.get();
    object.permissionsManager = permissionsManager.get();
    // Runs after this class's own fields, so inherited injected fields on BaseDialogFragment are
    // filled on the same object.
    supertype.injectMembers(object);
  }

}
