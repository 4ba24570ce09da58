/*
 * Tests AuthorizationHelper with companions installed by Host.installCompanion. A provider hands
 * over a token during the call; without providers, the helper opens a companion's authorization
 * page. parseAuthResult then maps the page's result code and extras.
 */
package auth

import android.app.Activity
import android.content.Intent
import companion.CompanionProvider
import example.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AuthorizationHelperTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

  /**
   * Asks for camera with request code 7; a non-null answer is a result code and Intent pair for
   * parseAuthResult.
   */
  private fun request() = AuthorizationHelper.requestAuthorization(activity, arrayOf(StatusObserver("camera")), 7)

  @Test
  fun providerTokenOfTheAiAppIsPreferredOverTheGlobalApp() {
    Host.installCompanion(activity, CompanionProvider.AI_APP)
    // The global app is signed out, so a successful token shows that the AI app's provider
    // answered.
    Host.installCompanion(activity, CompanionProvider.GLOBAL_APP)!!.signedIn = false
    // Set to false first, so the last check shows this request did not turn it on.
    AuthorizationHelper.isConnectHiQualerix = false

    val answer = request()!!

    val result = AuthorizationHelper.parseAuthResult(answer.first, answer.second)
    assertTrue((result as AuthResult.Success).token.isNotBlank())
    // No log message may contain the token.
    assertFalse(ShadowLog.getLogs().any { result.token in it.msg })
    assertTrue(AuthorizationHelper.isAuthGranted)
    assertFalse(AuthorizationHelper.isHiQualerixConnected())
  }

  @Test
  fun versionBelow10090000CountsAsNotInstalled() {
    // 10089999 is one below 10090000, so only the global app counts as installed; neither has a
    // provider, so the request opens the global app's page and returns null.
    Host.installCompanion(activity, CompanionProvider.AI_APP, versionCode = 10089999, provider = false)
    Host.installCompanion(activity, CompanionProvider.GLOBAL_APP, provider = false)

    assertFalse(AuthorizationHelper.isAiAppInstalled(activity))
    assertTrue(AuthorizationHelper.isGlobalAppInstalled(activity))
    assertNull(request())
    assertTrue(AuthorizationHelper.isHiQualerixConnected())
    val page = shadowOf(activity).nextStartedActivityForResult
    assertEquals(CompanionProvider.GLOBAL_APP, page.intent.component!!.packageName)
    assertEquals(7, page.requestCode)
    assertEquals(listOf("camera"), page.intent.getStringArrayExtra("key_permission")!!.toList())
  }

  @Test
  fun parseAuthResultRules() {
    fun parse(resultCode: Int, code: Int?, token: String? = null) = AuthorizationHelper.parseAuthResult(
      resultCode,
      Intent().apply {
        code?.let { putExtra("auth_result", it) }
        token?.let { putExtra("auth_token", it) }
      },
    )
    assertEquals(AuthResult.Success("t"), parse(Activity.RESULT_OK, 2001, "t"))
    // RESULT_OK alone is not enough: an empty token or a missing auth_result gives Failure, 2003
    // gives Cancelled, and a null Intent also gives Cancelled.
    assertEquals(AuthResult.Failure, parse(Activity.RESULT_OK, 2001, ""))
    assertEquals(AuthResult.Failure, parse(Activity.RESULT_OK, null))
    assertEquals(AuthResult.Cancelled, parse(Activity.RESULT_OK, 2003))
    // RESULT_CANCELED wins over a granted code and token.
    assertEquals(AuthResult.Cancelled, parse(Activity.RESULT_CANCELED, 2001, "t"))
    assertEquals(AuthResult.Cancelled, AuthorizationHelper.parseAuthResult(Activity.RESULT_OK, null))
  }
}
