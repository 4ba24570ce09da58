// Stand-in for the Expo modules API's exceptions (expo.modules.kotlin.exception).
package expo.modules.kotlin.exception

/**
 * Takes no cause, unlike Expo's CodedException, which accepts one.
 */
open class CodedException(val code: String, message: String) : Exception(message)

object Exceptions {
  class ReactContextLost : CodedException("ERR_REACT_CONTEXT_LOST", "The React context has been lost.")

  class MissingActivity : CodedException("ERR_MISSING_ACTIVITY", "The current activity is no longer available.")
}
