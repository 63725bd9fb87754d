package com.velvadex.android.dal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.SparseArray;

import androidx.annotation.VisibleForTesting;

import com.velvadex.android.common.MmfLogger;

import java.util.ArrayDeque;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

@Deprecated
public abstract class ExecutorTask<Params, Progress, Result> {

	private static final String TAG = ExecutorTask.class.getSimpleName();
	private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
	/**
	 * With 4 cores this gives max(16, 16) = 16 core threads and 18 at most. With 8 cores it gives
	 * 32 and 34.
	 */
	private static final int CORE_POOL_SIZE = Math.max(16, CPU_COUNT * 4);
	private static final int MAXIMUM_POOL_SIZE = CORE_POOL_SIZE + 2;
	private static final int KEEP_ALIVE_SECONDS = 30;
	
	private static final Object LOCK = new Object();
	
	/**
	 * The pool only grows past the core size once this queue holds 128 waiting tasks. A task
	 * offered beyond that is rejected inside exec.execute() and ends up in the catch in
	 * executeOnExecutor.
	 */
	private static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<Runnable>(128);
	
	private static final ThreadFactory sThreadFactory = new ThreadFactory() {
		private final AtomicInteger mCount = new AtomicInteger(1);

		public Thread newThread(Runnable r) {
			return new Thread(r, "ExecutorTask #" + mCount.getAndIncrement());
		}
	};

	public static final ThreadPoolExecutor THREAD_POOL_EXECUTOR
		= new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
			sPoolWorkQueue, sThreadFactory);

	static {
		// Lets even core threads exit after 30 idle seconds, so an idle pool keeps no threads.
		THREAD_POOL_EXECUTOR.allowCoreThreadTimeOut(true);
	}
	
	public static final Executor SERIAL_EXECUTOR = new SerialExecutor();
	
	private static final int MESSAGE_POST_RESULT = 0x1;
	private static final int MESSAGE_POST_PROGRESS = 0x2;
	
	/**
	 * The no-argument Handler binds to the looper of whichever thread first loads this class. That
	 * thread decides where all results and progress are delivered.
	 */
	private static final InternalHandler sHandler = new InternalHandler();
	
	private static boolean sTestingModeEnabled;
	private static TestingModeExecutor sTestingModeExecutor;
	private static TestingModeInternalHandler sTestingModeHandler;
	
	private final AtomicBoolean mCancelled = new AtomicBoolean();
	private final AtomicBoolean mTaskInvoked = new AtomicBoolean();
	private volatile Status mStatus = Status.PENDING;
	private Executor mAssignedExecutor;
	
	private long mStartTime;
	
	/**
     * Indicates the current status of the task. Each status will be set only once
     * during the lifetime of a task.
     */
	public enum Status {
		/**
		 * Indicates that the task has not been executed yet.
		 */
		PENDING,
		/**
		 * Indicates that the task is running.
		 */
		RUNNING,
		/**
		 * Indicates that the task has finished.
		 */
		FINISHED,
	}

	private static final String MSG_WARNING = " may become stalled. The ExecutorTask queue has not made progress for ";
	private static final long PROGRESS_WARNING_THRESHOLD = 2 * 1000; // 2 sec
	/**
	 * Entries are keyed by hashCode() and removed when a result is processed, so two tasks with
	 * equal hash codes share one slot. Guarded by synchronizing on sTasks itself.
	 */
	private static final SparseArray<ExecutorTask> sTasks = new SparseArray<ExecutorTask>();
	/**
	 * Elapsed-realtime of the last delivered result, used to measure how long the queue has gone
	 * without progress.
	 */
	private static long sCompletionTimestamp = SystemClock.elapsedRealtime();

	private static class InternalHandler extends Handler {
		@SuppressWarnings({"unchecked", "RawUseOfParameterizedType"})
		@Override
		public void handleMessage(Message msg) {
			ExecutorTaskResult result = (ExecutorTaskResult) msg.obj;
			
			// msg.what is always 0. The real message type travels in ExecutorTaskResult.mType.
			result.mTask.processResult(result);
		}
	}
	
	/**
	 * execute() only queues work. Nothing runs until processAndWait() starts this thread, which
	 * drains the queue once and then ends.
	 */
	private static class TestingModeExecutor extends Thread implements Executor {
		
		private boolean mDone;
		private Queue<Runnable> mTasks = new LinkedList<>();

		@Override
		public void execute(Runnable command) {
			mTasks.add(command);
		}

		@Override
		public void run() {
	        try {
	        	Runnable task = mTasks.poll();
	        	while (task != null) {
	        		if (task instanceof FutureTask) {
	        			FutureTask<Object> futureTask = (FutureTask<Object>)task;
						if (futureTask.isCancelled()) {
							MmfLogger.warn("ExecutorTask is cancelled. " + futureTask.toString());
						}
					}
	        		task.run();
	        		task = mTasks.poll();
				}
	        } catch (Throwable t) {
                // Set the done flag even on failure so a waiter in processAndWait() wakes before
                // the throwable propagates.
                synchronized (this) {
					mDone = true;
					notifyAll();
				}
		        throw t;
            }

            synchronized (this) {
				mDone = true;
				notifyAll();
			}
		}
		
		public void cancel() {
			if (!mDone) {
				mTasks.clear();
				interrupt();
			}
		}

		public boolean hasQueuedWork() {
			return !mTasks.isEmpty();
		}
		
		/**
		 * A timeoutMs of zero or less waits with no limit until run() finishes. It can only be
		 * called once, since start() cannot be repeated on a Thread.
		 */
		public void processAndWait(long timeoutMs) {
			start();
			
			synchronized (TestingModeExecutor.this) {
				if (timeoutMs > 0) {
					long deadline = SystemClock.uptimeMillis() + timeoutMs;
					while (!mDone) {
						long delay = deadline - SystemClock.uptimeMillis();
						if (delay <= 0) {
							break;
						}
						try {
							wait(delay);
						} catch (InterruptedException e) {
							// Test will pass or fail, based on assertions.
						}
					}
				} else {
					while (!mDone) {
						try {
							wait();
						} catch (InterruptedException e) {
							// Test will pass or fail, based on assertions.
						}
					}
				}
			}
		}
	}
	
	private static class TestingModeInternalHandler extends InternalHandler implements Runnable {
		
		private boolean mDone;
		private Handler mHandler;
		private Queue<ExecutorTaskResult> mResults = new LinkedList<>();
		
		@Override
		public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
			@SuppressWarnings({"unchecked", "RawUseOfParameterizedType"})
			ExecutorTaskResult result = (ExecutorTaskResult) msg.obj;
			mResults.add(result);
			
			// The message is never enqueued, so it is returned to the pool here.
			msg.recycle();
			return true;
		}
		
		@Override
		public void run() {
	        try {
	        	ExecutorTaskResult task = mResults.poll();
	        	while (task != null) {
	        		if (task.mTask.isCancelled()) {
						MmfLogger.warn("ExecutorTask is cancelled. " + task.mTask.toString());
					}
	        		
	        		task.mTask.processResult(task);
	        		task = mResults.poll();
				}
	        } catch (Throwable t) {
                synchronized (this) {
					mDone = true;
					notifyAll();
				}
		        throw t;
            }

            synchronized (this) {
				mDone = true;
				notifyAll();
			}
		}
		
		public void cancel() {
			if (!mDone) {
				mResults.clear();
				if (mHandler != null) {
					mHandler.removeCallbacks(this);
				}
			}
		}
		
		public boolean hasQueuedWork() {
			return !mResults.isEmpty();
		}

		/**
		 * Must not be called on the thread that owns the looper, because this blocks until that
		 * looper runs run().
		 */
		public void processAndWait(Looper looper, long timeoutMs) {
			mHandler = new Handler(looper);
			boolean success = mHandler.post(this);
			
			// post() fails when the looper is quitting. In that case nothing was scheduled, so
			// there is nothing to wait for.
			if (!success) {
				return;
			}
			
			synchronized (TestingModeInternalHandler.this) {
				if (timeoutMs > 0) {
					long deadline = SystemClock.uptimeMillis() + timeoutMs;
					while (!mDone) {
						long delay = deadline - SystemClock.uptimeMillis();
						if (delay <= 0) {
							break;
						}
						try {
							wait(delay);
						} catch (InterruptedException e) {
							// Test will pass or fail, based on assertions.
						}
					}
				} else {
					while (!mDone) {
						try {
							wait();
						} catch (InterruptedException e) {
							// Test will pass or fail, based on assertions.
						}
					}
				}
			}
		}
	}

	private static Handler getHandler() {
		synchronized (LOCK) {
			return sTestingModeEnabled ? sTestingModeHandler : sHandler;
		}
	}
	
	/**
	 * Call this early on the main thread so the handler binds to the main looper and not to some
	 * worker's looper.
	 */
	public static void init() {
		sHandler.getLooper(); // Forces the static handler to be created.
	}
	
	/**
	 * Returns the executor used by "execute()".
	 */
	public static Executor getParallelExecutor() {
		synchronized (LOCK) {
			return sTestingModeEnabled ? sTestingModeExecutor : THREAD_POOL_EXECUTOR;
		}
	}
	
	/**
	 * Returns the executor used by "executeSerial()".
	 */
	public static Executor getSerialExecutor() {
		synchronized (LOCK) {
			return sTestingModeEnabled ? sTestingModeExecutor : SERIAL_EXECUTOR;
		}
	}
	
	/**
	 * Switches to testing mode: tasks and their results are queued
	 * until {@link #resumeForTesting()} is called.
	 * <p>This method should NEVER be used except for testing purposes.</p>
	 */
	@VisibleForTesting
	public static void pauseForTesting() {
		if (sTestingModeEnabled) {
			throw new RuntimeException("ExecutorTask.pauseForTesting() was already called or someone forgot to call ExecutorTask.resetForTesting(), this is probably a bug.");
		}
		
		sTestingModeEnabled = true;
		sTestingModeExecutor = new TestingModeExecutor();
		sTestingModeHandler = new TestingModeInternalHandler();
	}
	
	/**
	 * Runs all queued tasks and results, then leaves testing mode.
	 * @see #pauseForTesting()
	 */
	@VisibleForTesting
	public static void resumeForTesting() {
		if (!sTestingModeEnabled) {
			throw new RuntimeException("ExecutorTask.pauseForTesting() was not invoked before, this is probably a bug.");
		}
		
		// Running a task can queue more tasks or results. Swapping in fresh queues before each
		// drain sends that new work to the next pass, and the loop repeats until both queues stay
		// empty.
		while (sTestingModeExecutor.hasQueuedWork() || sTestingModeHandler.hasQueuedWork()) {
			final TestingModeExecutor executor = sTestingModeExecutor;
			sTestingModeExecutor = new TestingModeExecutor(); // Updated so that adding to a contained executor during processing works.
			executor.processAndWait(0);
			
			final TestingModeInternalHandler handler = sTestingModeHandler;
			sTestingModeHandler = new TestingModeInternalHandler(); // Updated so that adding to a contained handler during processing works.
			// Results are delivered on the main looper, so resumeForTesting() itself must run on
			// another thread.
			handler.processAndWait(Looper.getMainLooper(), 0);
		}
		
		resetForTesting();
	}
	
	/**
	 * Stops the testing mode for ExecutorTasks.
	 * This cancels all pending tasks and resets ExecutorTasks back to their standard Executors and Handlers.
	 * @see #pauseForTesting()
	 */
	@VisibleForTesting
	public static void resetForTesting() {
		// Does nothing when not in testing mode, so it can be called unconditionally in teardown.
		if (sTestingModeEnabled) {
			sTestingModeExecutor.cancel();
			sTestingModeHandler.cancel();
			sTestingModeExecutor = null;
			sTestingModeHandler = null;
			sTestingModeEnabled = false;
		}
	}
	
	private final WorkerRunnable<Params, Result> mWorker =
			new WorkerRunnable<Params, Result>() {

		@Override
		public Result call() {
			// Marks that the worker started, so done() will not post a second result for this
			// task.
			mTaskInvoked.set(true);

			Result result = null;
			Exception except = null;
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
			
			try {
				// Exceptions from onExecute are delivered through the handler instead of the
				// future. get() then returns null rather than throwing ExecutionException.
				result = onExecute(mParams);
			} catch (Exception e) {
				except = e;
			}
			
			return postResult(result, except);
		}
	};
	
	private final FutureTask<Result> mFuture =
			new FutureTask<Result>(mWorker) {

        @Override
        protected void done() {
            try {
            	// done() runs on every completion, including cancellation before the worker ever
            	// started. A result is posted only in that case, so onCancelled() is still reached
            	// exactly once.
            	postResultIfNotInvoked(get(), null);
            } catch (InterruptedException e) {
				postResultIfNotInvoked(null, e);
            } catch (ExecutionException e) {
                RuntimeException re = new RuntimeException("An error occurred while executing onExecute()", e.getCause());
				postResultIfNotInvoked(null, re);
            } catch (CancellationException e) {
				postResultIfNotInvoked(null, e);
            } catch (Exception e) {
				postResultIfNotInvoked(null, e);
            }
        }
    };

	/**
	 * Runs before the task is handed to its executor.
	 */
	protected void onPreExecute() {
	}

	/**
	 * Runs after onExecute completes, unless the task was cancelled.
	 */
	protected void onPostExecute(Result result) {
	}

	/**
	 * Override to receive progress published by publishProgress().
	 */
	@SuppressWarnings({"unchecked", "UnusedParameters", "WeakerAccess"})
	protected void onProgressUpdate(Progress... values) {
	}

	/**
	 * Runs instead of onPostExecute when the task was cancelled.
	 */
	protected void onCancelled() {
	}

	protected void onCancelled(Result result) {
		onCancelled();
	}
	
	protected void onException(Exception ex) {
		MmfLogger.reportError(ExecutorTask.class, "Caught unhandled ExecutorTask exception", ex);
	}
	
	protected void onFinally() {
		
	}

	
	protected abstract Result onExecute(Params... params);

	
	/**
	 * Returns true if this task was cancelled before it completed normally. If you are calling
	 * cancel on the task, the value returned by this method should be checked periodically from
	 * onExecute to end the task as soon as possible.
	 *
	 * @return true if task was cancelled before it completed
	 * @see #cancel(boolean)
	 */
	public final boolean isCancelled() {
		return mCancelled.get();
	}

	/**
	 * Cancels the task, interrupting it if it is running.
	 *
	 * @see #cancel(boolean)
	 */
	public final boolean cancel() {
		return cancel(true);
	}

	/**
	 * <p>Attempts to cancel execution of this task. This attempt will
	 * fail if the task has already completed, already been cancelled,
	 * or could not be cancelled for some other reason. If successful,
	 * and this task has not started when <tt>cancel</tt> is called,
	 * the task should never run. If the task has already started,
	 * then the <tt>mayInterruptIfRunning</tt> parameter determines
	 * whether the thread executing this task should be interrupted in
	 * an attempt to stop the task.</p>
	 * 
	 * <p>After calling this method, onCancelled(Object) is invoked
	 * instead of onPostExecute(Object). You should check the
	 * value returned by isCancelled() periodically from
	 * onExecute(Object[]) to finish the task as early as
	 * possible.</p>
	 * 
	 * @param mayInterruptIfRunning <tt>true</tt> if the thread executing this
	 * task should be interrupted; otherwise, in-progress tasks are allowed
	 * to complete.
	 * 
	 * @return false if the task could not be cancelled,
	 * typically because it has already completed normally;
	 * true otherwise
	 * 
	 * @see #isCancelled()
	 */
	public final boolean cancel(boolean mayInterruptIfRunning) {
		// The flag is set before the future is cancelled. A result that is already posted but not
		// yet processed still goes to onCancelled(), even when mFuture.cancel() returns false.
		mCancelled.set(true);
		return mFuture.cancel(mayInterruptIfRunning);
	}

	/**
	 * Waits if necessary for the computation to complete, and then
	 * retrieves its result.
	 * 
	 * @return the computed result
	 */
	public final Result get() throws InterruptedException, ExecutionException {
		return mFuture.get();
	}

	/**
	 * Waits if necessary for at most the given time for the computation
	 * to complete, and then retrieves its result.
	 * 
	 * @param timeout the maximum time to wait
	 * @param unit The time unit for the timeout.
	 * @return the computed result
	 */
	public final Result get(long timeout, TimeUnit unit) throws InterruptedException,
		ExecutionException, TimeoutException {
		return mFuture.get(timeout, unit);
	}

	private void checkQueueProgress() {
		synchronized (sTasks) {
			int hashcode = hashCode();
			sTasks.put(hashcode, this);
	
			int activeCount = THREAD_POOL_EXECUTOR.getActiveCount();
			long queueTime = SystemClock.elapsedRealtime() - sCompletionTimestamp;
	
			// For example, with 16 core threads all busy and no result delivered for 2500 ms, this
			// logs "... for 2 seconds with 16 of 16 tasks." followed by the tracked task list.
			if (activeCount >= CORE_POOL_SIZE && queueTime >= PROGRESS_WARNING_THRESHOLD) {
				@SuppressWarnings({"StringBuilderWithoutInitialCapacity", "StringBufferWithoutInitialCapacity"})
				StringBuilder builder = new StringBuilder();
	
				builder.append(getClass().getSimpleName());
				builder.append(MSG_WARNING);
				builder.append(queueTime / 1000);
				builder.append(" seconds with ");
				builder.append(activeCount);
				builder.append(" of ");
				builder.append(CORE_POOL_SIZE);
				builder.append(" tasks.");
				builder.append(getDebugTaskList());
	
				MmfLogger.warn(builder.toString());
			}
		}
	}

	/**
	 * Executes the task with the specified parameters on the parallel executor.
	 * 
	 * @param params The parameters of the task.
	 * 
	 * @return This instance of ExecutorTask.
	 * 
	 * @see #getParallelExecutor()
	 */
	public ExecutorTask<Params, Progress, Result> execute(Params... params) {
		mAssignedExecutor = getParallelExecutor();
		return executeOnExecutor(mAssignedExecutor, params);
	}

	/**
	 * Executes the task with the specified parameters serially. 
	 * 
	 * @param params The parameters of the task.
	 *
	 * @return This instance of ExecutorTask.
	 *
	 * @see #execute
	 */
	public ExecutorTask<Params, Progress, Result> executeSerial(Params... params) {
		mAssignedExecutor = getSerialExecutor();
		return executeOnExecutor(mAssignedExecutor, params);
	}

	
	/**
	 * Executes the task with the specified parameters on the given executor.
	 * The task returns itself (this) so that the caller can keep a reference to it.
	 * 
	 * @param executor The executor to use.
	 * 
	 * @param params The parameters of the task.
	 * 
	 * @return This instance of ExecutorTask.
	 * 
	 * @throws IllegalStateException If {@link #getStatus()} returns either
	 * {@link Status#RUNNING} or {@link Status#FINISHED}.
	 * 
	 * @see #execute(Object[])
	 * 
	 */
	private ExecutorTask<Params, Progress, Result> executeOnExecutor(
			Executor exec, Params... params) {
		
		// Only a PENDING task may start. Status never returns to PENDING, so each instance runs at
		// most once.
		if (mStatus != Status.PENDING) {
			switch (mStatus) {
			case RUNNING:
				throw new IllegalStateException("Cannot execute task:"
						+ " the task is already running.");
			case FINISHED:
				throw new IllegalStateException("Cannot execute task:"
						+ " the task has already been executed "
						+ "(a task can be executed only once)");
				default://noop
			}
		}

        // The start time is recorded and the status set before registering, so the debug list
        // shows a valid age for this task.
        mStartTime = SystemClock.elapsedRealtime();
        mStatus = Status.RUNNING;

		try {
			checkQueueProgress();

			onPreExecute();

			mWorker.mParams = params;
			// A rejection from a full pool lands in the catch below after onPreExecute() has
			// already run. The task is then marked FINISHED and reported through onException().
			exec.execute(mFuture);
		} catch (Exception e) {
			synchronized (sTasks) {
				sTasks.remove(hashCode());
			}
			mStatus = Status.FINISHED;
			onExceptionInternal(e);
		}
		
		return this;
	}
	
	/**
	 * <p>Indicates whether or not this task is still running.</p>
	 * 
	 * @return
	 * <tt>true</tt> unless the task status is FINISHED
	 */
	public final boolean isRunning() {
		return mStatus != Status.FINISHED;
	}

    /**
     * Returns the current status of this task.
     *
     * @return The current task status.
     */
	public final Status getStatus() {
        return mStatus;
    }

	private void finish(Result result) {
		try {
			if (isCancelled()) {
				onCancelled(result);
			} else {
				onPostExecute(result);
			}
		} finally {
			// FINISHED is set only after the callback returns or throws. During onPostExecute() or
			// onCancelled(), isRunning() is still true.
			mStatus = Status.FINISHED;
		}
	}

	protected final void publishProgress(Progress... values) {
		if (!isCancelled()) {
			getHandler().obtainMessage(0,
				new ExecutorTaskResult<Progress>(MESSAGE_POST_PROGRESS, this, null, values)).sendToTarget();
		}
	}

	/**
	 * Returns the result unchanged so the future also holds it for get().
	 */
	private Result postResult(Result result, Exception except) {
		Message message = getHandler().obtainMessage(0,
				new ExecutorTaskResult<Result>(MESSAGE_POST_RESULT, this, except, result));
		if (message != null) {
			message.sendToTarget();
		}
		return result;
	}

	private void postResultIfNotInvoked(Result result, Exception except) {
		if (!mTaskInvoked.get()) {
			postResult(result, null);
		}
	}

	private void onExceptionInternal(Exception e) {
		try {
			onException(e);
		} catch (Exception exceptionException) {
			MmfLogger.error("Exception while dispatching onException.", exceptionException);
		}
	}

	private void onFinallyInternal() {
		try {
			onFinally();
		} catch (Exception e) {
			MmfLogger.error("Exception while dispatching onFinally.", e);
		}
	}

	/**
	 * Runs on the handler's thread. On the exception path onPostExecute() is skipped, and only
	 * onException() then onFinally() run.
	 */
	private void processResult(ExecutorTaskResult task) {
		synchronized (sTasks) {
			sTasks.remove(task.mTask.hashCode());
			sCompletionTimestamp = SystemClock.elapsedRealtime();
		}

		if (task.mException != null) {
			task.mTask.onExceptionInternal(task.mException);
			task.mTask.mStatus = Status.FINISHED;
			task.mTask.onFinallyInternal();
		} else {
			switch (task.mType) {
				case MESSAGE_POST_RESULT:
					try {
						// There is only one result
						task.mTask.finish(task.mData[0]);
					} catch (Exception e) {
						task.mTask.onExceptionInternal(e);
					} finally {
						task.mTask.onFinallyInternal();
					}

					break;

				case MESSAGE_POST_PROGRESS:
					try {
						task.mTask.onProgressUpdate(task.mData);
					} catch (Exception e) {
						task.mTask.onExceptionInternal(e);
					}

					break;
			}
		}
	}

	private String getDebugTaskList() {
		long now = SystemClock.elapsedRealtime();
		
		@SuppressWarnings({"StringBufferWithoutInitialCapacity", "StringBuilderWithoutInitialCapacity"})
		StringBuilder builder = new StringBuilder();
		ExecutorTask task;
		for (int ii = 0; ii < sTasks.size(); ii++) {
			task = sTasks.valueAt(ii);
			
			builder.append("\n    ");
			builder.append(task.getClass().getSimpleName());
			builder.append(" - ");
			builder.append(now - task.mStartTime);
			builder.append("ms ");
			builder.append(task.mTaskInvoked.get() ? "Invoked" : "Waiting");
			builder.append(" ");
			builder.append(task.mAssignedExecutor.getClass().getSimpleName());
		}
		
		return builder.toString();
	}
	
	private static abstract class WorkerRunnable<Params, Result> implements Callable<Result> {
		Params[] mParams;
	}

	@SuppressWarnings("rawtypes")
	private static class ExecutorTaskResult<Data> {
		final int mType;
		final ExecutorTask mTask;
		final Exception mException;
		final Data[] mData;

		ExecutorTaskResult(int type, ExecutorTask task, Exception except, Data... data) {
			mType = type;
			mTask = task;
			mData = data;
			mException = except;
		}
	}

	/**
	 * Runs submitted runnables one at a time, in order, on THREAD_POOL_EXECUTOR.
	 */
	private static class SerialExecutor implements Executor {
		final ArrayDeque<Runnable> mTasks = new ArrayDeque<>();
		Runnable mActive;

		public synchronized void execute(final Runnable r) {
			mTasks.offer(new Runnable() {
				public void run() {
					try {
						r.run();
					} finally {
						// Scheduling in finally keeps the chain going even when a runnable throws.
						scheduleNext();
					}
				}
			});
			// Starts the chain only when nothing is active. Otherwise the running task's finally
			// block picks this one up.
			if (mActive == null) {
				scheduleNext();
			}
		}

		protected synchronized void scheduleNext() {
			mActive = mTasks.poll();
			if (mActive != null) {
				THREAD_POOL_EXECUTOR.execute(mActive);
			}
		}
	}
}
