/*
 * Provider that asks the network module for a Retrofit on each get call, feeding it the base URL,
 * OkHttp client and converter factory taken from three providers. The result goes through
 * requireNonNullProvides before it is returned.
 */
package unnamed;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

import zendesk.guidekit.android.internal.di.module.NetworkModule;

public final class RetrofitFactory implements z44 {
    public final NetworkModule networkModule;
    public final Provider2 baseUrlProvider;
    public final Provider2 clientProvider;
    public final Provider2 converterFactoryProvider;

    public RetrofitFactory(NetworkModule networkModule, Provider2 baseUrlProvider, Provider2 clientProvider, Provider2 converterFactoryProvider) {
        this.networkModule = networkModule;
        this.baseUrlProvider = baseUrlProvider;
        this.clientProvider = clientProvider;
        this.converterFactoryProvider = converterFactoryProvider;
    }

    @Override
    public final Object get() {
        // The provider results are cast to String, OkHttpClient and Converter.Factory, so a
        // provider supplying another type fails here with ClassCastException.
        Retrofit retrofit = this.networkModule.retrofit((String) this.baseUrlProvider.get(), (OkHttpClient) this.clientProvider.get(), (Converter.Factory) this.converterFactoryProvider.get());
        SharedUtils.requireNonNullProvides(retrofit);
        return retrofit;
    }
}
