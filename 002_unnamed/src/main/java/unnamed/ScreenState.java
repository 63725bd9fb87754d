/*
 * Groups the scope, navigator, repository and dismiss callback that a screen uses into one holder
 * fixed at construction. Two shared static instances, each built with the byte 17, are created
 * once when the class loads.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScreenState {
    public static final ActionHandler HANDLER = new ActionHandler((byte) 17);
    public static final SearchState CODEC = new SearchState((byte) 17);
    public final Flow2 scope;
    public final SyncTrigger navigator;
    public final Repository repository;
    public final Function0 onDismiss;

    public ScreenState(Flow2 scope, SyncTrigger navigator, Repository repository, Function0 onDismiss) {
        this.scope = scope;
        this.navigator = navigator;
        this.repository = repository;
        this.onDismiss = onDismiss;
    }


}
