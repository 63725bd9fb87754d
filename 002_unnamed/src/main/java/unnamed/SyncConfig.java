package unnamed;

/**
 * Supplies the sync engine, timing values and default sync types; the two group checks take a
 * schedule group.
 */
public interface SyncConfig<TScheduleGroup> {
    SyncEngine getSyncEngine();
    long getPeriodicSyncTime();
    Object[] getDefaultSyncTypes();
    int getSyncDebounceTimeout();
    boolean requiresReschedule(Object newGroup);

    boolean shouldResetLastPeriodicSyncTime(Object oldGroup);
}
