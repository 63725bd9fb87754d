package unnamed;

/**
 * The SDK's check-in manager, which the activity story store is handed; nothing reads check-ins here.
 */
public interface CheckinManager {
}
