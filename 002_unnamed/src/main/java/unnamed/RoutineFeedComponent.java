package unnamed;

import dagger.Component;

import io.uacf.gymworkouts.ui.internal.integration.RoutineFeedItemModule;

/**
 * Dagger component that depends on AppComponent and installs RoutineFeedItemModule; it declares no
 * provision or injection methods.
 */
@Component(dependencies = {AppComponent.class}, modules = {RoutineFeedItemModule.class})
public interface RoutineFeedComponent {
}
