/*
 * Adds each converter factory it is handed to one captured Retrofit.Builder. Retrofit consults
 * converter factories in the order they were added, so delivery order sets their priority.
 */
package unnamed;

import retrofit2.Converter;
import retrofit2.Retrofit;

class RetrofitConverterCallback implements ItemCallback<Converter.Factory> {

    final RetrofitFactory outer;

    final Retrofit.Builder retrofitBuilder;

    public RetrofitConverterCallback(RetrofitFactory outer, Retrofit.Builder retrofitBuilder) {
        this.outer = outer;
        this.retrofitBuilder = retrofitBuilder;
    }

    @Override
    public final void accept(Object converterFactory) {
        retrofitBuilder.addConverterFactory((Converter.Factory) converterFactory);
    }
}
