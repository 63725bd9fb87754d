/*
 * Runs a worker thread that takes messages from a deque in FIFO order and passes each one to the
 * subclass's handle. enqueue appends under the deque's lock and wakes the worker, and run holds
 * that lock only to poll or wait, so handle runs without it. A message for which handle returns
 * false goes back to the head to be retried.
 */
package com.velvadex.android.remote.transport;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;

public abstract class MessageQueueProcessor<T> extends Thread {
	
	private final Deque<T> queue = new ArrayDeque<T>();
	
	private boolean stopped = false;
	
	private int maxQueueSize;
	
	protected MessageQueueProcessor(String threadName, int maxQueueSize) {
		super(threadName);
		this.maxQueueSize = maxQueueSize;
	}
	
	public abstract boolean handle(T message);
	
	public void enqueue(T message) {
		synchronized (queue) {
			// When the queue is full, every pending message is dropped, not just the oldest.
			if (queue.size() >= maxQueueSize) {
				Log.e("MessageQueueProcessor", getName() + " queue exceeded max queue size. flushing queue.");
				queue.clear();
			}
			
			queue.offerLast(message);
			queue.notifyAll();
		}
	}
	
	@Override
	public void run() {
		while (!stopped) {
			try {
				T message = null;
				
				synchronized (queue) {
					message = queue.pollFirst();
					if (null == message) {
						// Release queue lock
						queue.wait();
					}
				}
				
				if (null != message) {
					if (!handle(message)) {
						synchronized (queue) {
							queue.offerFirst(message);
						}
					}
				}
			} catch (InterruptedException e) {
				// An interrupt while waiting ends the loop and the thread.
				stopped = true;
			}
		}
	}
}
