/*
 * Factory that, on each get, takes a presenter implementation from the wrapped provider, passes it
 * to the module's providePresenter, and returns the result after calling requireNonNullProvides on
 * it.
 */
package unnamed;

import io.uacf.gymworkouts.ui.internal.integration.RoutineFeedItemModule;
import io.uacf.gymworkouts.ui.internal.integration.RoutineFeedItemPresenterImpl;
import io.uacf.gymworkouts.ui.internal.integration.RoutineFeedItemPresenterImpl_Factory;

public final class RoutineFeedItemPresenterProvider implements Factory {
    private final RoutineFeedItemModule module;
    private final Provider2 presenterProvider;

    private RoutineFeedItemPresenterProvider(RoutineFeedItemModule module, Provider2 presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Only way to build one, since the constructor is private; the implementation's factory serves
     * as the provider.
     */
    public static RoutineFeedItemPresenterProvider create(RoutineFeedItemModule module, RoutineFeedItemPresenterImpl_Factory presenterProvider) {
        return new RoutineFeedItemPresenterProvider(module, presenterProvider);
    }

    @Override
    public final Object get() {
        // The provider's result is cast to RoutineFeedItemPresenterImpl, so a provider of any
        // other type fails here with ClassCastException.
        RoutineFeedPresenter presenter = module.providePresenter((RoutineFeedItemPresenterImpl) this.presenterProvider.get());
        SharedUtils.requireNonNullProvides(presenter);
        return presenter;
    }
}
