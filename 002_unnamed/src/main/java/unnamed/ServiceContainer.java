/*
 * Creates an access lock through StreamCopier.newLock and a DataRepository over the given
 * connector, and holds both.
 */
package unnamed;

public final class ServiceContainer {
   public final AccessLock scheduler;
   public final DataRepository repository;

   public ServiceContainer(ServiceConnector connector) {
      this.scheduler = StreamCopier.newLock();
      this.repository = new DataRepository(connector);
   }
}
