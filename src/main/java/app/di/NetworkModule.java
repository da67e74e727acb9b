/*
 * Builds the HTTP stack: OkHttp clients that differ by which interceptors they add, a Gson with a
 * Calendar deserializer and exclusion strategy, Retrofit instances bound to fixed base addresses,
 * and service proxies made from a given Retrofit. A client and Gson go into a Retrofit, which then
 * goes into a service method; in this document OkHttpClientProvider, GsonProvider,
 * RetrofitProvider and ApiServiceProvider wire the default client, Gson, provideEserviceRetrofit
 * and provideAuthApi along that chain. Every method builds new objects per call and the module
 * keeps no state.
 */
package app.di;

import app.data.api.AuthApi;
import data.api.TorrevexService;
import data.api.CardPaymentService;
import data.api.P24CardService;
import app.json.AnnotationExclusionStrategy;
import app.json.CalendarDeserializer;
import app.links.EnvironmentProvider;
import app.network.interceptors.BearerTokenInterceptor;
import app.network.interceptors.HeadersInterceptor;
import app.network.interceptors.ServerSettingInterceptor;
import app.network.interceptors.SoapAuthInterceptor;
import app.network.interceptors.TokenRefreshInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import pl.torrevex.data.rest.repositories.RestoreTokenRepository;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class NetworkModule {
  public static final Companion Companion = new Companion(null);

  public final CardPaymentService provideAuthApi(Retrofit retrofit) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    // Retrofit.create returns a proxy whose calls use the given Retrofit's client, converter and
    // call adapter; the null check guards the Kotlin non-null return type.
    Object service = retrofit.create(CardPaymentService.class);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(service, "create(...)");
    return (CardPaymentService)service;
  }

  public final okhttp3.OkHttpClient provideDefaultHttpClient() {
    // All three timeouts are 60 seconds, only ServerSettingInterceptor is added, and cache(null)
    // leaves the client without an HTTP response cache.
    return new okhttp3.OkHttpClient.Builder().connectTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).addInterceptor(new ServerSettingInterceptor()).cache(null).build();
  }

  public final Retrofit provideEserviceRetrofit(okhttp3.OkHttpClient okHttpClient,
      Gson gson) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
    // Responses are parsed by the Gson passed in and calls are adapted to RxJava 2 types;
    // RxJava2CallAdapterFactory.create() without a scheduler runs each request on the subscribing
    // thread.
    Object retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson)).baseUrl("https://api.secure.eservice.com.pl").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(okHttpClient).build();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
    return (Retrofit)retrofit;
  }

  public final Gson provideGson() {
    // The Calendar deserializer applies wherever a Calendar is read, and the exclusion strategy
    // decides which fields Gson skips when reading and writing.
    Object gson = new GsonBuilder().registerTypeAdapter(Calendar.class, new CalendarDeserializer()).setExclusionStrategies(new AnnotationExclusionStrategy()).create();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(gson, "create(...)");
    return (Gson)gson;
  }

  public final okhttp3.OkHttpClient provideTokenHttpClient(AuthApi tokenRepository) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tokenRepository, "tokenRepository");
    // Application interceptors run in the order added, so a request passes
    // ServerSettingInterceptor, then HeadersInterceptor, then BearerTokenInterceptor before going
    // out, and the response comes back through them in reverse.
    return new okhttp3.OkHttpClient.Builder().connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).addInterceptor(new ServerSettingInterceptor()).addInterceptor(new HeadersInterceptor()).addInterceptor(new BearerTokenInterceptor(tokenRepository)).cache(null).build();
  }

  public final Retrofit provideBiletyRetrofit(okhttp3.OkHttpClient client,
      Gson gson) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "client");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
    // Same setup as provideBiletyRetrofitWithAuth; the two differ only by the client passed in, so
    // which interceptors apply depends on the caller.
    Object retrofit = new Retrofit.Builder().baseUrl("https://api.example").addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(client).build();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
    return (Retrofit)retrofit;
  }

  public final okhttp3.OkHttpClient provideAuthenticatedHttpClient(AuthApi tokenRepository) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tokenRepository, "tokenRepository");
    // Matches provideTokenHttpClient except that the last interceptor is TokenRefreshInterceptor
    // instead of BearerTokenInterceptor; both receive the same AuthApi.
    return new okhttp3.OkHttpClient.Builder().connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).addInterceptor(new ServerSettingInterceptor()).addInterceptor(new HeadersInterceptor()).addInterceptor(new TokenRefreshInterceptor(tokenRepository)).cache(null).build();
  }

  public final Retrofit provideBiletyRetrofitWithAuth(okhttp3.OkHttpClient client,
      Gson gson) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "client");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
    Object retrofit = new Retrofit.Builder().baseUrl("https://api.example").addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(client).build();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
    return (Retrofit)retrofit;
  }

  public final P24CardService provideBiletyApi(Retrofit retrofit) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    // Creates the P24CardService proxy on whatever Retrofit is passed, so its base address and
    // interceptors come from that instance.
    Object service = retrofit.create(P24CardService.class);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(service, "create(...)");
    return (P24CardService)service;
  }

  public final okhttp3.OkHttpClient provideSimpleHttpClient() {
    // Adds SoapAuthInterceptor after ServerSettingInterceptor; no headers or token interceptor is
    // attached.
    return new okhttp3.OkHttpClient.Builder().connectTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).addInterceptor(new ServerSettingInterceptor()).addInterceptor(new SoapAuthInterceptor()).cache(null).build();
  }

  public final Retrofit provideP24Retrofit(okhttp3.OkHttpClient okHttpClient,
      Gson gson) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
    // Like provideEserviceRetrofit but with its own fixed base address; Retrofit.Builder accepts
    // the converter before the base address.
    Object retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson)).baseUrl("https://secure.przelewy24.pl").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(okHttpClient).build();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
    return (Retrofit)retrofit;
  }

  /**
   * Builds its own Retrofit with a new OkHttpClient and a plain Gson. None of the interceptors,
   * CalendarDeserializer or exclusion strategy apply. The base address is read from
   * appEnvironmentProvider.getBaseUrl() on each call.
   */
  public final RestoreTokenRepository.RefreshTokenApi provideAppEnvironmentApi(EnvironmentProvider appEnvironmentProvider) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appEnvironmentProvider, "appEnvironmentProvider");
    // A new client and Retrofit are created per call; a base address Retrofit cannot parse makes
    // baseUrl throw IllegalArgumentException.
    Object service = new Retrofit.Builder().baseUrl(appEnvironmentProvider.getBaseUrl()).client(new okhttp3.OkHttpClient()).addConverterFactory(GsonConverterFactory.create(new Gson())).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(RestoreTokenRepository.RefreshTokenApi.class);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(service, "create(...)");
    return (RestoreTokenRepository.RefreshTokenApi)service;
  }

  public final TorrevexService provideBookingApi(Retrofit retrofit) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    // provideBookingApi and provideAlternateApi do the same work; the services they return differ
    // only by the Retrofit each is given.
    Object service = retrofit.create(TorrevexService.class);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(service, "create(...)");
    return (TorrevexService)service;
  }

  public final TorrevexService provideAlternateApi(Retrofit retrofit) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    Object service = retrofit.create(TorrevexService.class);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(service, "create(...)");
    return (TorrevexService)service;
  }

  /**
   * Empty holder; the public constructor taking a DefaultConstructorMarker only forwards to the
   * private one.
   */
  public static final class Companion {
    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }

    private Companion() {
    }
  }
}
