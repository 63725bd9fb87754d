/*
 * Base with no-op hooks. processObject casts its argument to ServiceResult before calling process,
 * so a non-null object of another type throws ClassCastException.
 */
package unnamed;

public abstract class ServiceBuilderBase {
   public void process(ServiceContext context, ServiceResult result) {
   }

   public void processObject(ServiceContext context, Object result) {
      this.process(context, (ServiceResult)result);
   }

   public void onMemoryLevel(int level) {
   }

   public ServiceResult createState() {
      return new ServiceResult();
   }
}
