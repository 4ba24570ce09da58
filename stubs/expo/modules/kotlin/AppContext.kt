// Stand-in for the Expo modules API (expo.modules.kotlin), which runs only inside the Expo host:
// the app context that the host hands to each module, and the promise of an async call.
package expo.modules.kotlin

import android.app.Activity
import android.content.Context

/**
 * Events that a module sends go to the emit callback here, unlike Expo, whose app context passes
 * them on to JavaScript.
 */
class AppContext(
  val reactContext: Context?,
  val currentActivity: Activity?,
  /** Receives each event that a module sends, with the event's name and body. */
  val emit: (name: String, body: Map<String, Any?>?) -> Unit,
)

interface Promise {
  fun resolve(value: Any?)

  fun reject(code: String, message: String?, cause: Throwable?)
}
