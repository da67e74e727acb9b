/*
 * Covers provider sign-in, deactivation and timetables, with dictionaries downloaded and a user
 * settings row stored before each test. Both provider tests sign up, log in and check the login
 * method recorded in the settings. The deactivation test signs in, calls userDocuments and expects
 * a later login to be refused with 401. The timetable test reads tomorrow's departures for one
 * station and checks which brands appear.
 */
package pl.torrevex.data.rest.repositories

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import fixture.DataLayer
import fixture.DataLayer.Companion.get
import fixture.DataLayer.Companion.run
import pl.torrevex.domain.model.AccessToken
import pl.torrevex.domain.model.FacebookLoginUser
import pl.torrevex.domain.model.LoginUser
import pl.torrevex.domain.model.ProviderAuthData
import pl.torrevex.domain.model.TimetablePosition
import pl.torrevex.domain.model.TimetableTypes
import retrofit2.HttpException
import java.time.LocalDate

/** Provider sign-in (Google, Facebook), account deactivation, and a departures timetable naming its brands. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProvidersDiscountsTimetableTest {
    private val data = DataLayer()

    @Before
    fun downloadDictionaries() {
        assertTrue(get(ReferenceDataRepository(data.api, data.dictionariesDb).session))
        // The sign-in tests read loginMethod back from this row.
        run(pl.torrevex.data.local.repositories.UserRepositoryImpl(data.userDb).refreshUser()) // settings row
    }

    @After
    fun tearDown() = data.close()

    @Test
    fun googleSignUpThenLoginRecordsTheProvider() {
        val google = LogoutRepositoryImpl(data.signedApi, data.userDb)
        val auth = ProviderAuthData("google-id-token-1", data.environment.authProvider)
        val signedUp: AccessToken = get(google.registerWithProvider(auth))
        val loggedIn: AccessToken = get(google.loginWithProvider(auth))
        // Logging in issues a different token from the one sign-up returned.
        assertNotEquals(signedUp.accessToken, loggedIn.accessToken)
        assertEquals("Google", get<String>(data.userDb.appSettingsDao.loginMethod))
    }

    @Test
    fun facebookSignUpThenLoginRecordsTheProvider() {
        val auth = AuthorizationRepositoryImpl(data.api, data.signedApi, data.userDb)
        val user = FacebookLoginUser("fb-user-1", "fb-token", data.environment.clientId)
        // LoginApi's loginWithFacebook posts to the sign-up endpoint, registerWithFacebook to the login one.
        get<AccessToken>(auth.loginWithFacebook(user))
        assertTrue(get<AccessToken>(auth.registerWithFacebook(user)).accessToken.isNotEmpty())
        // After both calls, the recorded login method is Facebook.
        assertEquals("Facebook", get<String>(data.userDb.appSettingsDao.loginMethod))
    }

    @Test
    fun deactivatedAccountCannotSignInAgain() {
        data.signIn("ewa@example.com", "Secret123!")
        // After this call, signing in again with the same credentials must fail.
        get<Any>(UserRepositoryImpl(data.api).userDocuments)
        val again = AuthorizationRepositoryImpl(data.api, data.signedApi, data.userDb)
            .login(LoginUser("ewa@example.com", "Secret123!", "password", data.environment.clientId, null))
        // runCatching keeps the failure as a value, and code() gives its HTTP status.
        assertEquals(401, (runCatching { get<AccessToken>(again) }.exceptionOrNull() as HttpException).code())
    }

    @Test
    fun departuresTimetableNamesItsBrands() {
        val positions: List<TimetablePosition> = get(TimetableRepositoryImpl(data.api, data.dictionariesDb)
            .getTimetableByType(3, LocalDate.now().plusDays(1).toString(), TimetableTypes.DEPARTURES))
        assertTrue(positions.isNotEmpty())
        assertEquals(setOf("EXP", "REG"), positions.map { it.brand?.name }.toSet())
    }
}
