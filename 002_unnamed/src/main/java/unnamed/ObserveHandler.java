/*
 * Value processor of type Observe. On initialize it looks up the BindableUtil registered under the
 * holder's config name and gives that binder an Identity made from the holder's two URL parts and
 * the value 4. decorate always returns null.
 */
package unnamed;

public final class ObserveHandler implements ValueProcessor {

    public BindableUtil observer;

    @Override
    public final void initialize(NetworkStateHolder holder) {
        String name = holder.config.name;
        // static read kept for class initialization
        Object companion = BindableUtil.Companion;
        observer = BindableUtilRegistry.getInstance(name);
        EndpointBinder binder = observer.binder;
        UrlHolder urls = holder.urls;
        binder.setIdentity(new Identity((String) urls.first, (String) urls.second, 4));
    }

    @Override
    public final RequestDecorator decorate(RequestDecorator requestDecorator) {
        return null;
    }

    @Override
    public final ProcessorType getType() {
        return ProcessorType.Observe;
    }
}
