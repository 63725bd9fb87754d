/*
 * Builds a Retrofit instance on demand. Each get call pulls the network config, the OkHttp client
 * and the converter factory from their providers, in that order, and hands them to the module. The
 * result is checked for null before it is returned.
 */
package unnamed;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

import zendesk.android.internal.network.NetworkModule;

public final class RetrofitProvider implements z44 {
   public final NetworkModule module;
   public final Provider configProvider;
   public final Provider clientProvider;
   public final Provider2 converterProvider;

   public RetrofitProvider(NetworkModule module, Provider configProvider, Provider clientProvider, Provider2 converterProvider) {
      this.module = module;
      this.configProvider = configProvider;
      this.clientProvider = clientProvider;
      this.converterProvider = converterProvider;
   }

   @Override
   public final Object get() {
      NetworkModule networkModule = this.module;
      NetworkConfig config = (NetworkConfig)this.configProvider.get();
      OkHttpClient client = (OkHttpClient)this.clientProvider.get();
      Converter.Factory factory = (Converter.Factory)this.converterProvider.get();
      Retrofit retrofit = networkModule.retrofit(config, client, factory);
      SharedUtils.requireNonNullProvides(retrofit);
      return retrofit;
   }
}
