/*
 * Checks how the repositories handle expired access tokens, each test using a fresh DataLayer.
 * After the fixture's backend expires all access tokens, a profile update must still succeed and
 * leave a new access token stored. With the refresh token also replaced, the next call must fail
 * with 401 and leave no tokens stored. Token reads and writes run through offMain.
 */
package pl.torrevex.data.rest.repositories

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import fixture.DataLayer
import fixture.DataLayer.Companion.get
import fixture.DataLayer.Companion.offMain
import pl.torrevex.domain.model.UpdateUser
import pl.torrevex.domain.model.User
import retrofit2.HttpException

/** Sign-in tokens: an expired access token is refreshed once and the call retried; a refused refresh ends the session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignInTest {
    private val data = DataLayer()

    @After
    fun tearDown() = data.close()

    @Test
    fun expiredAccessTokenIsRefreshedOnceAndTheCallRetried() {
        // The first token is kept to compare with the one stored after the refresh.
        val first = data.signIn()
        data.backend.expireAccessTokens()
        val profile = UserRepositoryImpl(data.api)
        get<Boolean>(profile.updateUser(UpdateUser(name = "Anna", surname = "Nowak")))
        val user: User = get(profile.userDetails)
        // The new surname reads back, so the update was retried and took effect after the refresh.
        assertEquals("Nowak", user.surname)
        assertNotEquals(first.accessToken, offMain { data.tokens.accessToken })
    }

    @Test
    fun refusedRefreshEndsTheSession() {
        data.signIn()
        data.backend.expireAccessTokens()
        // The stored refresh token no longer matches any the server issued.
        offMain { data.tokens.saveTokens(data.tokens.apiTokens!!.copy(refreshToken = "revoked")).blockingAwait() }
        val error = runCatching { get<User>(UserRepositoryImpl(data.api).userDetails) }.exceptionOrNull()
        assertEquals(401, (error as HttpException).code())
        // After the refused refresh, no tokens remain stored.
        assertNull(offMain { data.tokens.apiTokens })
    }
}
