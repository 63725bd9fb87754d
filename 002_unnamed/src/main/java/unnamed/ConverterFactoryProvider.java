/*
 * Builds a Retrofit converter factory each time get is called. It takes the current value from the
 * json provider, passes it to the network module, checks the result and returns it.
 */
package unnamed;

import javax.inject.Provider;

import retrofit2.Converter;

import zendesk.analyticskit.android.internal.di.AnalyticsKitNetworkModule;
import zendesk.core.android.internal.di.KotlinxSerializationModule_ProvideJsonFactory;

public final class ConverterFactoryProvider implements InstanceFactory {
    public final AnalyticsKitNetworkModule module;
    public final Provider jsonProvider;

    public ConverterFactoryProvider(AnalyticsKitNetworkModule analyticsKitNetworkModule, KotlinxSerializationModule_ProvideJsonFactory contextProvider) {
        this.module = analyticsKitNetworkModule;
        this.jsonProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The provider's value is cast to ParameterContext. Any other type fails here with
        // ClassCastException before the module is called.
        ParameterContext context = (ParameterContext) jsonProvider.get();
        Converter.Factory factory = module.provideKotlinSerialization(context);
        SharedUtils.requireNonNullProvides(factory);
        return factory;
    }
}
