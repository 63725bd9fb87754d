package unnamed;

public abstract class DispatcherHolder {
    public static final CoroutineDispatcher3 DEFAULT_DISPATCHER;

    static {
        // reading the field makes sure Dispatchers2 is initialized first
        CoroutineDispatcher4 defaultDispatcher = Dispatchers2.DEFAULT;
        // The stored value is the main dispatcher; Dispatchers2.DEFAULT is read but never kept.
        DEFAULT_DISPATCHER = MainDispatchers.MAIN_DISPATCHER;
    }
}
