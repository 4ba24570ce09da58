// Stand-in for the glasses SDK's link client (ca.a_2), under the names the module calls: not served.
// A plain device that does what it is told. The apps installed on the glasses are kept as files
// under the app's files/glasses folder.
package ca

import android.content.Context
import com.qualerix.cxr.Caps
import java.io.File

class a_2(private val context: Context) {
  private var config: ea.a_2? = null
  private var connectionListener: da.b_2? = null
  private var viewListener: da.e_2? = null
  private var commandListener: da.d_2? = null
  private var linked = false
  private var viewOpen = false
  private var appRunning = false

  private val appFile
    get() = File(context.filesDir, "glasses/${config?.packageName}.apk")

  fun a0(config: ea.a_2) {
    this.config = config
  }

  fun j0(listener: da.b_2) {
    connectionListener = listener
  }

  fun i0(listener: da.e_2) {
    viewListener = listener
  }

  fun h0(listener: da.d_2) {
    commandListener = listener
  }

  /** Connects with the companion's token; the link and the glasses-side app report ready. */
  fun b0(token: String): Boolean {
    if (token.isBlank()) return false
    linked = true
    connectionListener?.c(true)
    connectionListener?.e(true)
    return true
  }

  /** Opens the custom view with its payload. */
  fun d0(payload: String): Boolean {
    if (!linked) return false
    viewOpen = true
    viewListener?.n()
    return true
  }

  /** Updates the open view. */
  fun e0(payload: String): Boolean = linked && viewOpen

  fun c0() {
    if (!viewOpen) return
    viewOpen = false
    viewListener?.w()
  }

  /** Releases the link: nothing more is reported. */
  fun f0() {
    linked = false
    viewOpen = false
    appRunning = false
    connectionListener = null
    viewListener = null
    commandListener = null
  }

  fun Q(listener: da.f_2) {
    listener.r(appFile.exists())
  }

  fun U(path: String, listener: da.f_2) {
    listener.e(runCatching { File(path).copyTo(appFile, overwrite = true) }.isSuccess)
  }

  fun R(activity: String, listener: da.f_2) {
    appRunning = linked && appFile.exists()
    if (appRunning) listener.i(true)
    listener.f(appRunning)
  }

  fun T(listener: da.f_2) {
    appRunning = false
    listener.s(false)
  }

  /** Sends a command to the running app, which replies with the bytes it was sent. */
  fun g0(name: String, caps: Caps): Int {
    if (!linked || !appRunning) return -1
    commandListener?.h(name, caps.bytes())
    return 0
  }
}
