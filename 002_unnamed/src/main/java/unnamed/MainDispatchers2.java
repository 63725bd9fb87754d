package unnamed;

public abstract class MainDispatchers2 {
  public static final DelayScheduler mainDispatcher;

  static {
    int processorCount = ProcessorInfo.PROCESSOR_COUNT;
    String str = null;
    try {
      str = System.getProperty("kotlinx.coroutines.main.delay");
    }
    catch (SecurityException e) {
      // property not readable: keep the default
    }
    DelayScheduler delay;
    // The main dispatcher is used for delays only when the property is set to true.
    if (str != null ? !Boolean.parseBoolean(str) : true) {
      delay = kotlinx.coroutines.a.j;
    }
    else {
      CoroutineDispatcher4 dispatchers = Dispatchers2.primaryOptions;
      CoroutineDispatcher3 main = MainDispatcherHolder.dispatcher;
      delay = main;
      CoroutineDispatcher3 immediate = main != null ? main.immediate : null;
      // With no main dispatcher held, the default delay is used as well.
      if (delay == null) {
        delay = kotlinx.coroutines.a.j;
      }
    }
    mainDispatcher = delay;
  }
}
