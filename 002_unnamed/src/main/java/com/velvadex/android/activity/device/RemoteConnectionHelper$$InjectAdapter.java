package com.velvadex.android.activity.device;

import com.ua.zenvenix.remoteconnection.RemoteConnectionManager;
import com.ua.zenvenix.remoteconnection.RemoteConnectionTypeManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding to handle the injects for {@link RemoteConnectionHelper}
 * 
 */
public final class RemoteConnectionHelper$$InjectAdapter extends Binding<RemoteConnectionHelper> implements MembersInjector<RemoteConnectionHelper>, Provider<RemoteConnectionHelper>
{
	private Binding<RemoteConnectionManager> remoteConnectionManager;
	private Binding<RemoteConnectionTypeManager> remoteConnectionTypeManager;
	public RemoteConnectionHelper$$InjectAdapter()
	{
		// The first key provides the class itself and the "members/" key injects its fields. The
		// final false marks the binding as not a singleton.
		super("com.velvadex.android.activity.device.RemoteConnectionHelper", "members/com.velvadex.android.activity.device.RemoteConnectionHelper", false, RemoteConnectionHelper.class);
	}

	/**
	 * {@inheritDoc}
	 * <p>Create a new binding to inject RemoteConnectionManager and RemoteConnectionTypeManager.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void attach(Linker linker)
	{
		// The requested keys must match the fully qualified names of the bound types. attach must
		// run before get or injectMembers, or these bindings stay null.
		remoteConnectionManager = (Binding<RemoteConnectionManager>)linker.requestBinding("com.ua.zenvenix.remoteconnection.RemoteConnectionManager", RemoteConnectionHelper.class, getClass().getClassLoader());
		remoteConnectionTypeManager = (Binding<RemoteConnectionTypeManager>)linker.requestBinding("com.ua.zenvenix.remoteconnection.RemoteConnectionTypeManager", RemoteConnectionHelper.class, getClass().getClassLoader());
	}

	/**
	 * {@inheritDoc}
	 * <p>Add the remoteConnectionManager and remoteConnectionTypeManager bindings to the set
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
	{
		// Both managers are listed only as member-injection dependencies, because the constructor
		// takes no arguments.
		injectMembersBindings.add(remoteConnectionManager);
		injectMembersBindings.add(remoteConnectionTypeManager);
	}

	/**
	 * {@inheritDoc}
	 * <p>Inject the members by creating a new RemoteConnectionHelper and then setting its {@link RemoteConnectionManager}
	 * and {@link RemoteConnectionTypeManager} members.
	 */
	@Override
	public RemoteConnectionHelper get()
	{
		// The helper is built with its no-argument constructor, and its fields are filled in
		// afterwards.
		RemoteConnectionHelper result = new RemoteConnectionHelper();
		injectMembers(result);
		return result;
	}

	/**
	 * {@inheritDoc}
	 * <p>Set the members of the RemoteConnectionHelper
	 */
	@Override
	public void injectMembers(RemoteConnectionHelper object)
	{
		object.remoteConnectionManager = remoteConnectionManager.get();
		object.remoteConnectionTypeManager = remoteConnectionTypeManager.get();
	}
}
