package com.velvadex.android.dal;

import java.util.concurrent.Executor;

/**
 * Base request object. Defines an asynchronous operations that process a request.
 * 
 */
public abstract class Request<Params, Progress, Result>
{
    /**
     * Only execute() sets this, and it is cleared when a task finishes normally. cancel() and
     * isRunning() therefore see only the latest execute() task while it is in progress.
     */
    private ExecutorTask<Params, Progress, Result> async;

    /**
     * Cancel the request.
     */
    public boolean cancel() 
    {
    	// Returns false when nothing was started, the task already finished, or it was already
    	// cancelled.
    	return async != null && ! async.isCancelled() ? async.cancel(true) : false;
    }

    /**
     * Indicates whether the request was cancelled or not.
     * 
     */
    public boolean isCancelled()
    {
    	// Stays true after a cancel, because async is cleared only in onPostExecute.
    	return async == null ? false : async.isCancelled();
    }

    /**
     * Indicates whether the request is running or not.
     * 
     */
    public boolean isRunning()
    {
    	 return async != null && async.getStatus() == com.velvadex.android.dal.ExecutorTask.Status.RUNNING;
    }

    /**
     * Executes the action defined by this object on its current thread. 
     * <p>
     * The method blocks until the action is complete. 
     * This method should not be called in a view/ui-logic element, instead execute() should be called.  
     * Calling this method on the UI thread will cause the UI to be blocked during the execution period and cause an ANR.
     * </p>
     * 
     * @param params
     * 
     */
    public final Result executeSync(Params... params)
    {
        // All three hooks run on the calling thread and async is left untouched. onCancelled() is
        // never called on this path.
        onPreExecute();
        Result resultValue = onExecute(params);
        onPostExecute(resultValue);
        return resultValue;
    }

    /**
     * Executes the action defined by this object on a separate thread. The method returns immediately.
     *
     * @param params 
     * @return the request
     */
    public final Request<Params, Progress, Result> execute(Params... params)
    {
    	// Replaces any earlier task reference, so an earlier task that is still running can no
    	// longer be cancelled through this request.
    	async = executeTask(params);
        return this;
    }

    /**
     * Executes the action defined by this object on a separate thread and returns a ExecutorTask so that you can be notified when complete.
     * 
     * @param params 
     * @return the request
     */
    public final ExecutorTask<Params, Progress, Result> executeAsync(Params... params)
    {
        // The returned task is not stored, so cancel(), isCancelled() and isRunning() on this
        // request don't reflect it.
        return executeTask(params);
    }

    /**
     * Method that gets executed on a background thread. This is where you do work like making network
     * calls.
     * 
     * This method should not be called directly, instead execute(Params...) is the entry point.
     * 
     * @param params - optional input for your request.
     * @return result
     */
    protected abstract Result onExecute(Params... params);

    /**
     * Called prior to onExecute(). The default implementation is no-op.
     */
    protected void onPreExecute()
    {
    }

    /**
     * Called after onExecute(). The default implementation is no-op.
     * 
     * @param result
     */
    protected void onPostExecute(Result result)
    {
    }

    /**
     * Called when the request is cancelled. The default implementation is no-op.
     * 
     * Make sure to check the isCancelled property throughout onExecute() and return quickly.
     * 
     */
    protected void onCancelled()
    {
    }

    /*
     * Creates an asynchronous task that runs the request.
     * 
     * @return async task control of the executed request
     */
    protected final ExecutorTask<Params, Progress, Result> executeTask(Params... params)
    {
        return new RequestAsyncTask().execute(params);
    }

    public class RequestAsyncTask extends ExecutorTask<Params, Progress, Result>
    {
        @Override
        protected void onPreExecute()
        {
        	Request.this.onPreExecute();
        }

        @Override
        protected Result onExecute(Params... params)
        {
            return Request.this.onExecute(params);
        }

        @Override
        protected void onPostExecute(Result result)
        {
        	Request.this.onPostExecute(result);
        	// Clearing here makes isRunning() false and cancel() return false once the task is
        	// done.
        	if (Request.this.async == this)
        	{
        		Request.this.async = null;
        	}
        }

        @Override
        protected void onCancelled()
        {
        	Request.this.onCancelled();
        }
    }

    /**
     * A {@link java.util.concurrent.Executor} that executes tasks synchronously.
     */
    private static class SynchronousExecutor implements Executor
    {
        @Override
        public void execute(Runnable command)
        {
            command.run();
        }
    }
    
    public static Executor getSynchronousExecutor()
    {
    	// A new instance on every call. It runs each command on the thread that submits it.
    	return new SynchronousExecutor();
    }
    
}
