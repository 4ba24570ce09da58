/*
 * Builds the module once and gives it an AppContext whose event callback records into events and
 * prints. It then keeps the definition that every call, activity result and destroy goes through.
 * Each call returns an Outcome promise that may settle during the call, or only later when an
 * activity result arrives. installCompanion puts a companion package, and optionally its provider,
 * in place for tests to find.
 */
package example

import android.app.Activity
import android.content.Context
import android.content.Intent
import companion.CompanionProvider
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.OnActivityResultPayload
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import qualerix.bridge.QualerixModule

/**
 * The Expo host's part for QualerixModule on Android: it hands the module an app context for an
 * activity, calls its functions by name, passes events, activity results and destroy on, and
 * reports each outcome and event through [print].
 */
class Host(private val activity: Activity, private val print: (String) -> Unit = {}) {
  private val module = QualerixModule()
  val events = mutableListOf<Pair<String, Map<String, Any?>?>>()
  private val definition = module.run {
    appContext = AppContext(activity.applicationContext, activity) { name, body ->
      events += name to body
      print("event $name ${show(body)}")
    }
    definition()
  }

  /** A call's outcome: the value it resolved with, or the code and message it was rejected with. */
  inner class Outcome(private val function: String) : Promise {
    /**
     * Stays false until resolve or reject runs; a call waiting for an authorization page returns
     * with it still false.
     */
    var settled = false
    var value: Any? = null
    var code: String? = null
    var message: String? = null

    override fun resolve(value: Any?) {
      this.value = value
      settle("$function -> ${show(value)}")
    }

    /**
     * The cause is dropped; only the code and message are kept and printed.
     */
    override fun reject(code: String, message: String?, cause: Throwable?) {
      this.code = code
      this.message = message
      settle("$function rejected $code: $message")
    }

    private fun settle(line: String) {
      settled = true
      print(line)
    }
  }

  // The Outcome is handed back once definition.call returns, whether or not it has settled yet.
  fun call(function: String, vararg args: Any?): Outcome =
    Outcome(function).also { definition.call(function, args.toList(), it) }

  fun activityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    definition.onActivityResult(activity, OnActivityResultPayload(requestCode, resultCode, data))
  }

  fun destroy() = definition.destroy()

  // Maps print as JSON objects; anything else, null included, prints as its string.
  private fun show(value: Any?) = if (value is Map<*, *>) JSONObject(value).toString() else "$value"

  companion object {
    /** Installs a companion app at a versionCode, and its authorization provider unless told not to. */
    fun installCompanion(
      context: Context,
      packageName: String,
      versionCode: Int = 10090000,
      provider: Boolean = true,
    ): CompanionProvider? {
      // versionCode defaults to 10090000, the lowest value AuthorizationHelperTest finds counted
      // as installed.
      shadowOf(context.packageManager)
        .installPackage(CompanionProvider.packageInfo(packageName, versionCode))
      return if (provider) {
        Robolectric.setupContentProvider(CompanionProvider::class.java, "$packageName.cxrl.provider")
      } else {
        // No provider is registered, so there is nothing to return for tests to adjust, such as
        // signedIn.
        null
      }
    }
  }
}
