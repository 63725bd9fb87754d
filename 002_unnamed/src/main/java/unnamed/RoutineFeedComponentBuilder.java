/*
 * Builder for the routine feed component. It collects a RoutineFeedItemModule and an AppComponent
 * through setters that may be called in any order. build then checks both with BuilderChecks and
 * creates a RoutineFeedInjector from them.
 */
package unnamed;

import io.uacf.gymworkouts.ui.internal.integration.RoutineFeedItemModule;

public final class RoutineFeedComponentBuilder {
    private RoutineFeedItemModule routineFeedItemModule;
    private AppComponent sdkComponent;

    private RoutineFeedComponentBuilder() {
    }

    public RoutineFeedComponentBuilder(int i) {
        this();
    }

    public final RoutineFeedComponent build() {
        BuilderChecks.checkSet(RoutineFeedItemModule.class, this.routineFeedItemModule);
        BuilderChecks.checkSet(AppComponent.class, this.sdkComponent);
        return new RoutineFeedInjector(this.routineFeedItemModule, this.sdkComponent);
    }

    public final void setRoutineFeedItemModule(RoutineFeedItemModule routineFeedItemModule) {
        this.routineFeedItemModule = routineFeedItemModule;
    }

    public final void setSdkComponent(AppComponent appComponent) {
        // fails fast on null
        appComponent.getClass();
        this.sdkComponent = appComponent;
    }
}
