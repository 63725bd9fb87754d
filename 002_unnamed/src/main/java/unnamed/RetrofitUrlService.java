/*
 * Holds a Retrofit client and a URL builder provider given at construction, and declares no
 * methods of its own.
 */
package unnamed;

public class RetrofitUrlService implements ApiService {
   private RetrofitClient retrofitClient;
   private UrlBuilderProvider urlBuilderProvider;

   public RetrofitUrlService(RetrofitClient retrofitClient, UrlBuilderProvider urlBuilderProvider) {
      this.retrofitClient = retrofitClient;
      this.urlBuilderProvider = urlBuilderProvider;
   }
}
