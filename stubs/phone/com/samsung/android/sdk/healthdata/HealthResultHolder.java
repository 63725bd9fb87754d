package com.samsung.android.sdk.healthdata;

/**
 * Stand-in (see HealthDataService): the pending result of a request to the Samsung Health app.
 */
public class HealthResultHolder<T> {
    public interface ResultListener<T> {
        void onResult(T result);
    }

    private final T result;

    HealthResultHolder(T result) {
        this.result = result;
    }

    public void setResultListener(ResultListener<T> listener) {
        listener.onResult(result);
    }
}
