package unnamed;

/**
 * Callback invoked when a resource has been created.
 */
public interface RecurringPlanCallback<T> {

    void onCreated(T resource, ActivityTypeException e);

}
