/*
 * Drives QualerixModule through Host, with a companion app installed under Robolectric and the
 * glasses link class ca.a_2. It covers the custom-view flow, the timeline flow with its helper
 * app, the authorization page settled by an activity result, disconnect and destroy, and early
 * rejections. Status is read both from getStatus and from onStatusChanged events.
 */
package qualerix.bridge

import android.app.Activity
import android.content.Intent
import android.util.Base64
import companion.CompanionProvider
import example.Host
import java.io.File
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QualerixModuleTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
  private val host = Host(activity)
  private val helperApk = File("target/helper.apk")
  /**
   * Read while the test instance is built, so target/helper.apk must exist or every test fails;
   * %02x keeps each byte at two lowercase digits, 64 in all.
   */
  private val helperSha = MessageDigest.getInstance("SHA-256").digest(helperApk.readBytes())
    .joinToString("") { "%02x".format(it) }

  private fun Host.Outcome.state() = (value as Map<*, *>)["state"]

  /**
   * Every state from onStatusChanged events, in emission order, with repeats included.
   */
  private fun states() = host.events.filter { it.first == "onStatusChanged" }.map { it.second!!["state"] }

  @Test
  fun customViewAuthorizesByProviderTokenConnectsAndUpdates() {
    Host.installCompanion(activity, CompanionProvider.AI_APP)
    assertEquals("idle", host.call("getStatus").state())
    // Before any connection, update answers false instead of rejecting.
    assertEquals(false, host.call("update", "[]").value)

    // With the provider installed, the call settles within itself, without any activity result.
    val outcome = host.call("authorizeAndConnect", """{"title":"Now playing"}""")

    assertEquals("connected", outcome.state())
    assertEquals("custom-view", (outcome.value as Map<*, *>)["transport"])
    assertEquals(listOf("authorizing", "connecting", "connected"), states().distinct())
    assertEquals(true, host.call("update", """[{"line":"Scene 2"}]""").value)
    // Text that is not JSON gives false rather than a rejection, and sendCommand is refused on the
    // custom-view transport.
    assertEquals(false, host.call("update", "not json").value)
    assertEquals(false, host.call("sendCommand", "{}").value)
  }

  @Test
  fun timelineInstallsTheHelperThenSendsCommands() {
    Host.installCompanion(activity, CompanionProvider.AI_APP)
    val connect = host.call("authorizeAndConnectTimeline")
    // The link reports no helper file on the glasses, so the call settles at helper-required
    // instead of connecting.
    assertEquals("helper-required", connect.state())
    assertEquals("missing", (connect.value as Map<*, *>)["helperApp"])
    val wrongSum = host.call("installHelper", "file://${helperApk.absolutePath}", "0".repeat(64))
    assertEquals("Qualerix helper APK checksum mismatch.", wrongSum.message)

    // The checksum also matches in upper case, so hex case is ignored; a matching install goes on
    // to connect.
    val install = host.call("installHelper", "file://${helperApk.absolutePath}", helperSha.uppercase())

    assertEquals("connected", install.state())
    assertEquals("installed", (install.value as Map<*, *>)["helperApp"])
    assertTrue(states().containsAll(listOf("installing", "connecting", "connected")))
    val command = """{"play":"scene-2"}"""
    assertEquals(true, host.call("sendCommand", command).value)
    // The link echoes the command's bytes back, and the module emits them as Base64 without line
    // breaks.
    assertEquals(
      "onTimelineReply" to mapOf("payload" to Base64.encodeToString(command.toByteArray(), Base64.NO_WRAP)),
      host.events.last(),
    )
    assertEquals(false, host.call("update", "[]").value)
  }

  @Test
  fun reconnectingFindsTheHelperInstalledAndOpensIt() {
    Host.installCompanion(activity, CompanionProvider.AI_APP)
    host.call("authorizeAndConnectTimeline")
    host.call("installHelper", "file://${helperApk.absolutePath}", helperSha)
    host.call("disconnect")

    // The helper file stays in filesDir after disconnect, so reconnecting skips installHelper and
    // connects directly.
    assertEquals("connected", host.call("authorizeAndConnectTimeline").state())
  }

  @Test
  fun authorizationPageResultConnectsAndItsCancelRejects() {
    Host.installCompanion(activity, CompanionProvider.AI_APP, provider = false)
    val outcome = host.call("authorizeAndConnect", "{}")
    // Without a provider, the page is opened and the promise stays pending until an activity
    // result arrives.
    assertFalse(outcome.settled)
    val page = shadowOf(activity).nextStartedActivityForResult
    assertEquals(6104, page.requestCode)
    assertEquals(CompanionProvider.AI_APP, page.intent.component!!.packageName)
    assertEquals(0, page.intent.getStringArrayExtra("key_permission")!!.size)
    // A second authorization while one is pending is rejected at once; the first stays pending.
    assertEquals("E_QUALERIX_AUTH_PENDING", host.call("authorizeAndConnect", "{}").code)

    host.activityResult(
      6104,
      Activity.RESULT_OK,
      Intent().putExtra("auth_result", 2001).putExtra("auth_token", "page-token"),
    )
    assertEquals("connected", outcome.state())

    val cancelled = host.call("authorizeAndConnect", "{}")
    // A cancelled page rejects the pending call and leaves the status at error.
    host.activityResult(6104, Activity.RESULT_CANCELED, null)
    assertEquals("E_QUALERIX_AUTH_CANCELLED", cancelled.code)
    assertEquals("error", host.call("getStatus").state())
  }

  @Test
  fun disconnectAndDestroyReleaseTheLinkAndRejectAPendingAuthorization() {
    Host.installCompanion(activity, CompanionProvider.AI_APP, provider = false)
    val granted = Intent().putExtra("auth_result", 2001).putExtra("auth_token", "t")
    host.call("authorizeAndConnect", "{}")
    host.activityResult(6104, Activity.RESULT_OK, granted)
    host.call("disconnect")
    assertEquals("idle", host.call("getStatus").state())
    assertEquals(false, host.call("update", "[]").value)

    val first = host.call("authorizeAndConnect", "{}")
    host.call("disconnect")
    // Disconnect rejects an authorization still waiting for its page.
    assertEquals("E_QUALERIX_CANCELLED", first.code)

    val second = host.call("authorizeAndConnect", "{}")
    host.destroy()
    assertEquals("E_QUALERIX_DESTROYED", second.code)
    val events = host.events.size
    host.activityResult(6104, Activity.RESULT_OK, granted)
    // After destroy, a late page result is ignored: no event follows it.
    assertEquals(events, host.events.size)
  }

  @Test
  fun rejectsInvalidPayloadMissingCompanionAndSignedOutUser() {
    // No companion is installed yet, so the payload is checked before the companion: [1] is not an
    // object.
    assertEquals("E_QUALERIX_VIEW", host.call("authorizeAndConnect", "[1]").code)
    assertEquals("E_QUALERIX_COMPANION_MISSING", host.call("authorizeAndConnect", "{}").code)
    assertEquals("unavailable", host.call("getStatus").state())

    // A signed-out user on the companion makes the provider path fail with E_QUALERIX_AUTH.
    Host.installCompanion(activity, CompanionProvider.AI_APP)!!.signedIn = false
    val login = host.call("authorizeAndConnect", "{}")
    assertEquals("E_QUALERIX_AUTH", login.code)
    assertEquals("Qualerix authorization failed.", login.message)
  }
}
