package pl.torrevex.data

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.di.DatabaseModule
import app.di.NetworkModule
import app.resources3.ClientConfig
import com.google.gson.Gson
import data.api.CardPaymentService
import data.api.P24CardService
import data.api.TorrevexService
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.torrevex.data.database.DictionariesDb
import pl.torrevex.data.database.TicketsDb
import pl.torrevex.data.database.UserDb
import pl.torrevex.data.rest.repositories.AuthorizationRepositoryImpl
import pl.torrevex.data.rest.repositories.RestoreTokenRepository
import pl.torrevex.domain.model.AccessToken
import pl.torrevex.domain.model.LoginUser
import pl.torrevex.domain.model.RegisterUser
import stubs.backend.BackendStandIn

/**
 * Test fixture: the backend stand-in on a free port, the app's server setting pointed at it, and
 * the data layer joined the way the app's modules join it (NetworkModule, DatabaseModule) over
 * Robolectric's SQLite.
 */
class DataLayer : AutoCloseable {
    val backend: BackendStandIn = BackendStandIn.start(0)
    val context: Context
    val environment: ClientConfig
    private val network = NetworkModule()
    val gson: Gson = network.provideGson()
    val dictionariesDb: DictionariesDb
    val ticketsDb: TicketsDb
    val userDb: UserDb
    val tokens: RestoreTokenRepository
    /** The API behind the refreshing client (401 answers refresh the token once). */
    val api: TorrevexService
    /** The API behind the client that only signs requests. */
    val signedApi: TorrevexService
    val p24: P24CardService
    val cardGateway: CardPaymentService

    init {
        System.setProperty(ClientConfig.BASE_URL_PROPERTY, backend.baseUrl())
        context = RuntimeEnvironment.getApplication()
        environment = ClientConfig(context)
        val databases = DatabaseModule()
        dictionariesDb = databases.provideDictionariesDb(context)
        ticketsDb = databases.provideTicketsDb(context)
        userDb = databases.provideUserDb(context)
        tokens = RestoreTokenRepository(userDb, network.provideAppEnvironmentApi(environment), environment)
        api = network.provideBookingApi(network.provideBiletyRetrofitWithAuth(network.provideAuthenticatedHttpClient(tokens), gson))
        signedApi = network.provideAlternateApi(network.provideBiletyRetrofit(network.provideTokenHttpClient(tokens), gson))
        p24 = network.provideBiletyApi(network.provideP24Retrofit(network.provideSimpleHttpClient(), gson))
        cardGateway = network.provideAuthApi(network.provideEserviceRetrofit(network.provideDefaultHttpClient(), gson))
    }

    /** Registers a user on the stand-in, signs in with the password grant and stores the tokens. */
    fun signIn(email: String = "anna@example.com", password: String = "Secret123!"): AccessToken {
        val auth = AuthorizationRepositoryImpl(api, signedApi, userDb)
        val clientId = environment.clientId
        get<Boolean>(auth.register(RegisterUser(email, password, password, true, true, clientId, null)))
        val token: AccessToken = get(auth.login(LoginUser(email, password, "password", clientId, null)))
        run(tokens.saveAccessToken(token))
        return token
    }

    override fun close() {
        dictionariesDb.close()
        ticketsDb.close()
        userDb.close()
        backend.stop()
        System.clearProperty(ClientConfig.BASE_URL_PROPERTY)
    }

    companion object {
        /** Runs the Single off the main thread, as the app's use cases do, and waits for it. */
        @Suppress("UNCHECKED_CAST")
        fun <T> get(single: Single<*>): T = single.subscribeOn(Schedulers.io()).blockingGet() as T

        fun run(completable: Completable) = completable.subscribeOn(Schedulers.io()).blockingAwait()

        /** Runs a blocking call off the main thread (Room refuses queries on it). */
        fun <T> offMain(block: () -> T): T =
            Single.fromCallable { listOf(block()) }.subscribeOn(Schedulers.io()).blockingGet()[0]
    }
}
