package com.velvadex.android.dal.settings.ads.triton;

import com.velvadex.android.ads.AdDebugSettingManager;
import com.velvadex.android.dal.Request;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing dependency on {@link GetRunSpotAdRequest}.
 * <p>
 * This class acts as a {@link dagger.MembersInjector} for
 * GetRunSpotAdRequest and provides instances through its
 * {@code @Inject}-annotated constructor.
 * 
 */
public final class GetRunSpotAdRequest$$InjectAdapter extends Binding<GetRunSpotAdRequest> implements Provider<GetRunSpotAdRequest>, MembersInjector<GetRunSpotAdRequest> {
	private Binding<AdDebugSettingManager> adDebugSettingManager;
	private Binding<Request> supertype;

	public GetRunSpotAdRequest$$InjectAdapter() {
		// The arguments are the provide key, the members key, singleton = false and the owning
		// class. Because singleton is false, every get() builds a new request.
		super("com.velvadex.android.dal.settings.ads.triton.GetRunSpotAdRequest", "members/com.velvadex.android.dal.settings.ads.triton.GetRunSpotAdRequest", false, GetRunSpotAdRequest.class);
	}

	/**
	 * Requests the bindings this adapter depends on.
	 * 
	 * @param linker
	 *            a {@link Linker} used to access data from the configured
	 *            ObjectGraph.
	 */
	@Override
	public void attach(Linker linker) {
		// The key is the fully qualified class name, so moving or renaming the class breaks the
		// lookup.
		adDebugSettingManager = (Binding<AdDebugSettingManager>) linker.requestBinding("com.velvadex.android.ads.AdDebugSettingManager", GetRunSpotAdRequest.class, getClass()
				.getClassLoader());
		// This pulls in member injection declared on Request, so superclass @Inject fields are
		// filled too.
		supertype = (Binding<Request>) linker.requestBinding("members/com.velvadex.android.dal.Request", GetRunSpotAdRequest.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// Both are members dependencies. Nothing goes to getBindings because the constructor takes
		// no arguments.
		injectMembersBindings.add(adDebugSettingManager);
		injectMembersBindings.add(supertype);
	}

	/**
	 * Returns a fully-injected instance of this dependency's type.
	 * 
	 * @return a fully injected instance of this dependency type.
	 */
	@Override
	public GetRunSpotAdRequest get() {
		// The object is built first and injected afterwards, so adDebugSettingManager is still
		// null inside the constructor.
		GetRunSpotAdRequest result = new GetRunSpotAdRequest();
		injectMembers(result);
		return result;
	}

	/**
	 * Inject dependencies in {@code object}'s @Inject-annotated fields.
	 * 
	 * @param object
	 *            an instance of the given type.
	 */
	@Override
	public void injectMembers(GetRunSpotAdRequest object) {
		// This assigns the field directly, so it must stay non-private. The subclass field is set
		// before the superclass members.
		object.adDebugSettingManager = adDebugSettingManager.get();
		supertype.injectMembers(object);
	}
}
