/*
 * On a successful bind, stores the binder on the owning ServiceConnector and builds its client.
 * Under the manager's write lock it then sets the state to 1 and moves the pending tasks into a
 * local list, which is posted to the manager's handler. On failure the error goes to the manager.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class ConnectCallback extends EffectRunner {
	public final ServiceConnector owner;

	@Override
	public final void onSuccess(ServiceBinder binder) {
		ServiceConnector connector = owner;
		connector.binder = binder;
		connector.client = new MenuPopupBuilder(connector.binder, connector.manager.config, connector.manager.options,
				Build.VERSION.SDK_INT >= 34 ? IntArraySets.get() : CommonUtils.get());
		ConnectionManager manager = connector.manager;
		ArrayList runnables = new ArrayList<>();
		ReadWriteLock lock = (ReadWriteLock) manager.lock;
		// The copy and clear happen under one write lock, so no task can be added between them and
		// then lost.
		lock.writeLock().lock();
		try {
			manager.state = 1;
			runnables.addAll(manager.pendingTasks);
			manager.pendingTasks.clear();
		} finally {
			lock.writeLock().unlock();
		}
		manager.handler.post(new PendingTaskDispatcher(manager.state, runnables, null));
	}
	public ConnectCallback(ServiceConnector connector) {
		this.owner = connector;
	}

	@Override
	public final void onFailure(Throwable th) {
		owner.manager.fail(th);
	}
}
