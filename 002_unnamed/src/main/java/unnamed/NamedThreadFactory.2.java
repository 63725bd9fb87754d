package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Creates threads with a fixed name. The kind selects the thread setup:
 * 0 gives maximum priority, 1 gives a daemon thread, anything else a plain thread.
 */
public final class NamedThreadFactory implements ThreadFactory {
	public final byte kind;
	public final String name;

	public NamedThreadFactory(String name, byte kind) {
		this.kind = kind;
		this.name = name;
	}

	public NamedThreadFactory(String name, AtomicInteger counter) {
		// This constructor always uses kind 1, giving daemon threads.
		this.kind = 1;
		this.name = name;
	}

	@Override
	public final Thread newThread(Runnable runnable) {
		byte kind = this.kind;
		String name = this.name;
		// Every thread gets the same name, so the name does not tell threads apart.
		switch (kind) {
			case 0: {
				Thread thread = new Thread(runnable, name);
				// 10 equals Thread.MAX_PRIORITY.
				thread.setPriority(10);
				return thread;
			}
			case 1: {
				Thread thread = new Thread(runnable, name);
				thread.setDaemon(true);
				return thread;
			}
			// Kind 2 and any other value both give a plain thread.
			case 2:
				return new Thread(runnable, name);
			default:
				return new Thread(runnable, name);
		}
	}

}
