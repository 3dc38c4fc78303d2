/*
 * Lazily builds one ApiService on an OkHttp client with a single interceptor that rewrites every
 * outgoing request. Both the host override and the language header live in that interceptor, so
 * they apply to every call made through getAPI.
 */
package app.bratelor.api;

import app.bratelor.config.AppConfig;
import app.bratelor.config.AppRecord;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client on AppConfig.SERVER_URL. Every request carries the stored language; with the
 * system property bratelor.server set, every request (absolute URLs too) goes to that host instead.
 */
public class NetworkService {
    /**
     * Null until the first getInstance call. After that it stays for the life of the process.
     */
    private static NetworkService instance;
    private final ApiService api;

    private NetworkService() {
        // The property is read only once, here. Changing it after the first getInstance has no
        // effect, and a value HttpUrl.parse cannot read gives null, which leaves every URL as it
        // is.
        final HttpUrl server = System.getProperty("bratelor.server") == null ? null
                : HttpUrl.parse(System.getProperty("bratelor.server"));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl url = request.url();
                if (server != null) {
                    // Only scheme, host and port are swapped. Path and query are kept, so a
                    // request for /news?page=2 goes to /news?page=2 on the override host.
                    url = url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
                }
                // header replaces any Accept-Language already set. The stored language is read on
                // every request, so a change takes effect from the next call without rebuilding
                // the client.
                return chain.proceed(request.newBuilder().url(url)
                        .header("Accept-Language", AppRecord.get(AppRecord.LANGUAGE, AppConfig.DEFAULT_LANGUAGE))
                        .build());
            }
        }).build();
        // Retrofit rejects a base URL that does not end in a slash, so SERVER_URL has to end with
        // one.
        api = new Retrofit.Builder()
                .baseUrl(AppConfig.SERVER_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized NetworkService getInstance() {
        if (instance == null) instance = new NetworkService();
        return instance;
    }

    public ApiService getAPI() {
        return api;
    }
}
