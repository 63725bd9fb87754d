/*
 * Dagger 1 binding that creates a GetCourseUserHistoryProcess and fills its two injected fields.
 * The linker first calls attach, which looks up the AuthenticatedRetrofitClient and
 * CustomUrlBuilder bindings by their key strings; getDependencies then reports them so the graph
 * can link them. Only after that may get or injectMembers run, since before attach the binding
 * fields are still null. The target fields are package-private, so this class must stay in the
 * same package.
 */
package com.velvadex.android.api.courseUserHistory;

import com.velvadex.android.api.AuthenticatedRetrofitClient;
import com.velvadex.android.api.CustomUrlBuilder;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<GetCourseUserHistoryProcess>} implementation which injects
 * the annotated fields of {@link GetCourseUserHistoryProcess}.
 */
public final class GetCourseUserHistoryProcess$$InjectAdapter extends Binding<GetCourseUserHistoryProcess> {
  private Binding<AuthenticatedRetrofitClient> retrofitClient;
  private Binding<CustomUrlBuilder> customUrlBuilder;

  public GetCourseUserHistoryProcess$$InjectAdapter() {
    // The false flag means no singleton, so every get call builds a new instance.
    super("com.velvadex.android.api.courseUserHistory.GetCourseUserHistoryProcess", "members/com.velvadex.android.api.courseUserHistory.GetCourseUserHistoryProcess", false, GetCourseUserHistoryProcess.class);
  }

  @Override
  public void attach(Linker linker) {
    // The unchecked cast holds only while the key string names the same type as the binding.
    retrofitClient = (Binding<AuthenticatedRetrofitClient>) linker.requestBinding("com.velvadex.android.api.AuthenticatedRetrofitClient", GetCourseUserHistoryProcess.class, getClass().getClassLoader());
    customUrlBuilder = (Binding<CustomUrlBuilder>) linker.requestBinding("com.velvadex.android.api.CustomUrlBuilder", GetCourseUserHistoryProcess.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go in the members-injection set because they fill fields, not constructor arguments.
    injectMembersBindings.add(retrofitClient);
    injectMembersBindings.add(customUrlBuilder);
  }

  @Override
  public GetCourseUserHistoryProcess get() {
    // Built with the no-argument constructor, so the object lacks its client and URL builder until
    // injectMembers returns.
    GetCourseUserHistoryProcess result = new GetCourseUserHistoryProcess();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GetCourseUserHistoryProcess object) {
    object.retrofitClient = retrofitClient.get();
    object.customUrlBuilder = customUrlBuilder.get();
  }

}
