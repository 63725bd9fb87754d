/*
 * Creates SubscriptionResponseMapper, which needs no dependencies, so get() and newInstance both
 * just call its no-argument constructor.
 */
package com.pelritor.premium.data.mapper;

import dagger.internal.Factory;
import unnamed.SubscriptionMapperFactoryHolder;

public final class SubscriptionResponseMapper_Factory implements Factory<SubscriptionResponseMapper> {
  @Override
  public SubscriptionResponseMapper get() {
    return newInstance();
  }

  public static SubscriptionResponseMapper_Factory create() {
    // Returns the instance kept in a static field of SubscriptionMapperFactoryHolder rather than
    // building a new factory.
    return SubscriptionMapperFactoryHolder.subscriptionResponseMapperFactory;
  }

  public static SubscriptionResponseMapper newInstance() {
    return new SubscriptionResponseMapper();
  }
}
