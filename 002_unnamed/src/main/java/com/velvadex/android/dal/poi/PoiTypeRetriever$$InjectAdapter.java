package com.velvadex.android.dal.poi;

import android.content.Context;

import com.velvadex.android.api.CustomUrlBuilder;
import com.velvadex.android.api.LegacyApiHelper;
import com.velvadex.android.dal.Retriever;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injected field adapter for the PoiTypeRetriever class.
 * Primarily responsible for injecting dependencies into a PoiTypeRetriever object.
 */
public final class PoiTypeRetriever$$InjectAdapter extends Binding<PoiTypeRetriever> {

  /**
   * Bindings for the injected fields of PoiTypeRetriever.
   */
  private Binding<Context> appContext;
  private Binding<CustomUrlBuilder> customUrlBuilder;
  private Binding<LegacyApiHelper> legacyApiHelper;
  private Binding<Provider<PoiRetriever.PoiServerRequest>> poiServerRequestProvider;

  // Bindings for the members superclass.
  private Binding<Retriever> supertype;

  /**
   * Registers under both the provision key and the members key; false marks it as not a singleton.
   */
  public PoiTypeRetriever$$InjectAdapter() {
    super("com.velvadex.android.dal.poi.PoiTypeRetriever",
        "members/com.velvadex.android.dal.poi.PoiTypeRetriever",
        false, PoiTypeRetriever.class);
  }

  /**
   * Called by the Linker to get references to the injected dependencies of the
   * target object.
   */
  @Override public void attach(Linker linker) {
    // The key string carries the ForApplication qualifier, so it must match the qualifier on the
    // field exactly or the binding will not resolve.
    appContext = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", PoiTypeRetriever.class, getClass().getClassLoader());
    customUrlBuilder = (Binding<CustomUrlBuilder>) linker.requestBinding("com.velvadex.android.api.CustomUrlBuilder", PoiTypeRetriever.class, getClass().getClassLoader());
    legacyApiHelper = (Binding<LegacyApiHelper>) linker.requestBinding("com.velvadex.android.api.LegacyApiHelper", PoiTypeRetriever.class, getClass().getClassLoader());
    // Binds the Provider itself, so each retrieval gets a fresh request object from get().
    poiServerRequestProvider = (Binding<Provider<PoiRetriever.PoiServerRequest>>) linker.requestBinding("javax.inject.Provider<com.velvadex.android.dal.poi.PoiRetriever$PoiServerRequest>", PoiTypeRetriever.class, getClass().getClassLoader());
    // The final flag set to true requests the Retriever members binding for injection only,
    // letting superclass fields be filled after these.
    supertype = (Binding<Retriever>) linker.requestBinding("members/com.velvadex.android.dal.Retriever", PoiTypeRetriever.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings needed to inject the members of PoiTypeRetriever.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All bindings go to the member-injection set since the class is built with a no-argument
    // constructor.
    injectMembersBindings.add(appContext);
    injectMembersBindings.add(customUrlBuilder);
    injectMembersBindings.add(legacyApiHelper);
    injectMembersBindings.add(poiServerRequestProvider);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new PoiTypeRetriever with its members injected.
   */
  @Override
  public PoiTypeRetriever get() {
    PoiTypeRetriever result = new PoiTypeRetriever();
    // Fields are set after construction, so the constructor must not use them.
    injectMembers(result);
    return result;
  }

  /**
   * Injects the bound dependencies into the fields of the given object.
   */
  @Override
  public void injectMembers(PoiTypeRetriever object) {
    object.appContext = appContext.get();
    object.customUrlBuilder = customUrlBuilder.get();
    object.legacyApiHelper = legacyApiHelper.get();
    object.poiServerRequestProvider = poiServerRequestProvider.get();
    // Superclass injection runs last, after this class's fields are set.
    supertype.injectMembers(object);
  }

}
