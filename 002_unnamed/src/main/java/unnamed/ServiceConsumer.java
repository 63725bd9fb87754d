/*
 * ServiceBinding that keeps the ClientServiceConfig it is constructed with.
 */
package unnamed;

public class ServiceConsumer implements ServiceBinding {
    private final ClientServiceConfig service;

    public ServiceConsumer(ClientServiceConfig service) {
        this.service = service;
    }
}
