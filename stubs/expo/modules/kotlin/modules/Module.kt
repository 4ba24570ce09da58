// Stand-in for the Expo modules API (expo.modules.kotlin.modules): a module, its definition DSL and
// what the host calls on a definition. Only what the modules here use.
package expo.modules.kotlin.modules

import android.app.Activity
import android.content.Intent
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException

abstract class Module {
  /** Set by the host before it calls anything. */
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinitionData

  fun sendEvent(name: String, body: Map<String, Any?>?) {
    appContext.emit(name, body)
  }
}

class OnActivityResultPayload(val requestCode: Int, val resultCode: Int, val data: Intent?)

/** A function as the host calls it: its arguments, and the promise that takes its outcome. */
typealias Call = (args: List<Any?>, promise: Promise) -> Unit

class ModuleDefinitionData(
  val name: String,
  private val functions: Map<String, Call>,
  private val activityResultHandlers: List<(Activity, OnActivityResultPayload) -> Unit>,
  private val destroyHandlers: List<() -> Unit>,
) {
  /** Calls a function by its name; what it returns or throws settles the promise. */
  fun call(function: String, args: List<Any?>, promise: Promise) {
    val body = functions[function]
      ?: return promise.reject("ERR_FUNCTION_NOT_FOUND", "No function '$function' in $name.", null)
    try {
      body(args, promise)
    } catch (error: Throwable) {
      promise.reject((error as? CodedException)?.code ?: "ERR_FUNCTION_CALL", error.message, error)
    }
  }

  fun onActivityResult(activity: Activity, payload: OnActivityResultPayload) {
    activityResultHandlers.forEach { it(activity, payload) }
  }

  fun destroy() {
    destroyHandlers.forEach { it() }
  }
}

@Suppress("FunctionName")
class ModuleDefinitionBuilder {
  private var name = ""

  @PublishedApi
  internal val functions = mutableMapOf<String, Call>()
  private val activityResultHandlers = mutableListOf<(Activity, OnActivityResultPayload) -> Unit>()
  private val destroyHandlers = mutableListOf<() -> Unit>()

  fun Name(name: String) {
    this.name = name
  }

  /** Declares the events the module sends; this host passes every event on, so none is kept. */
  @Suppress("UNUSED_PARAMETER")
  fun Events(vararg names: String) {
  }

  fun <R> Function(name: String, body: () -> R) {
    // In this stub a synchronous function settles a promise, unlike Expo, where Function hands its
    // value straight back to JavaScript.
    functions[name] = { _, promise -> promise.resolve(body()) }
  }

  /** A function that returns nothing resolves with null. */
  fun AsyncFunction(name: String, body: () -> Any?) {
    functions[name] = { _, promise -> promise.resolve(body().takeUnless { it == Unit }) }
  }

  /** A Promise as the last parameter settles the call itself; otherwise the result resolves it. */
  inline fun <R, reified P0> AsyncFunction(name: String, crossinline body: (P0) -> R) {
    // Arguments are cast unchecked and never counted here, unlike Expo, which converts each one by
    // its declared type and rejects a call with the wrong number of arguments.
    functions[name] = { args, promise ->
      if (P0::class == Promise::class) body(promise as P0) else promise.resolve(body(args[0] as P0))
    }
  }

  inline fun <R, reified P0, reified P1> AsyncFunction(name: String, crossinline body: (P0, P1) -> R) {
    functions[name] = { args, promise ->
      if (P1::class == Promise::class) {
        body(args[0] as P0, promise as P1)
      } else {
        promise.resolve(body(args[0] as P0, args[1] as P1))
      }
    }
  }

  fun OnActivityResult(body: (Activity, OnActivityResultPayload) -> Unit) {
    activityResultHandlers += body
  }

  fun OnDestroy(body: () -> Unit) {
    destroyHandlers += body
  }

  fun build() = ModuleDefinitionData(name, functions, activityResultHandlers, destroyHandlers)
}

@Suppress("FunctionName", "UnusedReceiverParameter")
fun Module.ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionData =
  ModuleDefinitionBuilder().apply(block).build()
