package com.fennora.taskrunner;

import android.content.Context;

/**
 * A task is a generic interface that allows you to define a
 * block of work that returns a result of {@link ResultT}.
 * Any error is communicated via the {@link ErrorT} throwable.
 */
public interface Task<ResultT, ErrorT extends Throwable> {
    /**
     * Blocking method to execute a Task.
     */
    public ResultT run(Context context) throws ErrorT;

    /**
     * Returns the result of the task. Most tasks should simply
     * throw a NotCompletedException.
     */
    public ResultT get() throws ErrorT;
}
