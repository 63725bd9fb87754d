/*
 * Holds one shared AvatarStateFactory_Factory, created once when the class initializes.
 */
package unnamed;

import zendesk.classic.messaging.ui.AvatarStateFactory_Factory;

public abstract class AvatarStateFactoryHolder {
    public static final AvatarStateFactory_Factory factory = new AvatarStateFactory_Factory();
}
