/*
 * Holds one SubscriptionResponseMapper_Factory, created at class initialization and shared through
 * a static field.
 */
package unnamed;

import com.pelritor.premium.data.mapper.SubscriptionResponseMapper_Factory;

public abstract class SubscriptionMapperFactoryHolder {
    public static final SubscriptionResponseMapper_Factory subscriptionResponseMapperFactory = new SubscriptionResponseMapper_Factory();
}
