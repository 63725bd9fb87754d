/*
 * Provider that builds a Retrofit Converter.Factory by passing the value from jsonProvider to
 * NetworkModule.provideKotlinSerialization. Each get call repeats this, and the result goes
 * through SharedUtils.requireNonNullProvides before it is returned.
 */
package unnamed;

import retrofit2.Converter;

import zendesk.android.internal.network.NetworkModule;

public final class NetworkConverterFactoryProvider implements InjectFactory {
    public final NetworkModule networkModule;
    public final Provider2 jsonProvider;

    @Override
    public final Object get() {
        Converter.Factory provideKotlinSerialization = this.networkModule.provideKotlinSerialization((ParameterContext) this.jsonProvider.get());
        SharedUtils.requireNonNullProvides(provideKotlinSerialization);
        return provideKotlinSerialization;
    }

    public NetworkConverterFactoryProvider(NetworkModule networkModule, Provider2 jsonProvider) {
        this.networkModule = networkModule;
        this.jsonProvider = jsonProvider;
    }
}
