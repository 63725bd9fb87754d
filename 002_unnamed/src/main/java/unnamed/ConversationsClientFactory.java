/*
 * Builds Retrofit clients for the conversations REST API on top of OkHttp.
 * createConversationClient pairs an app-id header with the given id and passes it to createApi.
 * createApi wraps the factory's interceptors and those extra headers in one AsciiHeaderInterceptor
 * and adds a logging interceptor. It then builds the OkHttp client through createHttpClient and
 * the Retrofit instance through createRetrofit. Every client made by one factory uses the same
 * cache directory and converter factory.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import java.util.Set;

import kotlin.TuplesKt;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

import zendesk.conversationkit.android.internal.rest.SunshineConversationsApi;

public final class ConversationsClientFactory {
    public final File cacheDir;
    public final Converter.Factory converterFactory;
    public final Set interceptors;
    public final MediaStorage tokenStore;

    public ConversationsClientFactory(Set set, MediaStorage mediaStorage, File file, Converter.Factory factory) {
        // Null arguments fail fast with a NullPointerException here; mediaStorage is not checked.
        set.getClass();
        file.getClass();
        factory.getClass();
        this.interceptors = set;
        this.tokenStore = mediaStorage;
        this.cacheDir = file;
        this.converterFactory = factory;
    }

    public final OkHttpClient createHttpClient(Set set) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            builder.addInterceptor((Interceptor) it.next());
        }
        // Adds a 20 MiB (20 × 1024 × 1024 bytes) HTTP response cache in cacheDir, after all
        // interceptors have been added.
        builder.cache(new Cache(this.cacheDir, 20971520L));
        return builder.build();
    }

    public final Retrofit createRetrofit(String str, OkHttpClient okHttpClient) {
        // Retrofit rejects a base URL whose path does not end in a slash, so "/" is appended when
        // this check fails.
        if (!kotlin.text.c.l(str, "/", false)) {
            str = str.concat("/");
        }
        Retrofit build = new Retrofit.Builder().baseUrl(str).client(okHttpClient).addConverterFactory(this.converterFactory).build();
        build.getClass();
        return build;
    }

    public final ApiClientHolder createConversationClient(String appId, String baseUrl) {
        appId.getClass();
        baseUrl.getClass();
        return new ApiClientHolder(appId, createApi(baseUrl, ResultUtils2.singletonSet(TuplesKt.to("x-smooch-appid", new HeaderValueProvider(appId, null, (byte) 0)))));
    }

    public final SunshineConversationsApi createApi(String str, Set set) {
        MultiTypeHandler multiTypeHandler = new MultiTypeHandler((byte) 13);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(multiTypeHandler);
        // Level NONE logs nothing; redacting Authorization still keeps token values out of the log
        // if the level is ever raised.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        httpLoggingInterceptor.redactHeader("Authorization");
        Object create = createRetrofit(str, createHttpClient(ArrayLists.toHashSet(new Interceptor[]{new AsciiHeaderInterceptor(kotlin.collections.i.e(this.interceptors, (Iterable) set)), httpLoggingInterceptor}))).create(SunshineConversationsApi.class);
        create.getClass();
        return (SunshineConversationsApi) create;
    }
}
