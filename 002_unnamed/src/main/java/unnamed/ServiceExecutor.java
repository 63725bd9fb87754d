/*
 * Holds a ServiceApi together with an ExecutorService behind the ServiceContract interface. It
 * declares no methods of its own.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public class ServiceExecutor implements ServiceContract {
    private final ServiceApi service;
    private final ExecutorService executor;

    public ServiceExecutor(ServiceApi service, ExecutorService executor) {
        this.service = service;
        this.executor = executor;
    }

}
