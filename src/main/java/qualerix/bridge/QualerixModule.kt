/*
 * An Expo native module that lets JavaScript drive a Qualerix glasses link over one of two
 * transports, "custom-view" or "timeline". A JS call to authorize requests a token, and the result
 * arrives either directly or through OnActivityResult with request code 6104. handleAuthResult
 * then calls connectWithToken, which builds the link client and registers the four listeners.
 * Those listeners set the readiness flags, reconcile turns the flags into the next link call, and
 * each step updates the shared state string and emits onStatusChanged. The generation counter lets
 * callbacks from an earlier session recognise that they are stale.
 */
package qualerix.bridge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import auth.AuthResult
import auth.AuthorizationHelper
import com.qualerix.cxr.Caps
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.Exceptions
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import java.io.File
import java.security.MessageDigest
import org.json.JSONArray
import org.json.JSONObject

class QualerixModule : Module() {
  /**
   * The JS promise for the authorization in flight. While it is non-null, a second authorize call
   * is rejected. It is settled once and then cleared.
   */
  private var pendingPromise: Promise? = null
  /**
   * JSON object text that authorizeAndConnect has already checked. reconcile hands it to the link
   * when it opens the custom view.
   */
  private var viewPayload = ""
  private var link: ca.a_2? = null
  /**
   * Set by connectionListener.c, and helperReady by connectionListener.e. reconcile does nothing
   * more until both are true.
   */
  private var linkReady = false
  private var helperReady = false
  private var connected = false
  /**
   * Marks a view open request as already issued, so reconcile does not repeat it before
   * linkListener.n reports the connection.
   */
  private var viewOpen = false
  /**
   * Limits the timeline check to one per readiness period. It is cleared when readiness drops or
   * the check throws.
   */
  private var timelineOpened = false
  /**
   * Incremented by every resetSession. The install listener captures it and ignores callbacks once
   * it has changed.
   */
  private var generation = 0

  private var helperApp = "unknown"
  private var transport: String? = null
  /**
   * Takes one of idle, unavailable, authorizing, connecting, connected, error, helper-required or
   * installing. buildStatus reports idle as unavailable when no companion app is found.
   */
  private var state = "idle"
  private var errorMessage: String? = null

  override fun definition() = ModuleDefinition {
    Name("CinemaCCQualerixGlasses")
    Events("onStatusChanged", "onTimelineReply")

    Function("getStatus") { buildStatus() }

    AsyncFunction("authorizeAndConnect") { payload: String, promise: Promise ->
      try {
        JSONObject(payload)
      } catch (error: Exception) {
        promise.reject("E_QUALERIX_VIEW", "The Qualerix view payload is invalid.", error)
        return@AsyncFunction
      }

      // The payload is stored only after it parses as a JSON object, so an invalid payload leaves
      // the earlier one in place.
      viewPayload = payload
      authorize("custom-view", promise)
    }

    AsyncFunction("authorizeAndConnectTimeline") { promise: Promise ->
      authorize("timeline", promise)
    }

    // Installation is allowed only after the timeline session reported the helper missing and both
    // readiness flags are still true.
    AsyncFunction("installHelper") { apkPath: String, sha256: String ->
      check(transport == "timeline" && state == "helper-required" && linkReady && helperReady) {
        "Connect to Qualerix before installing the glasses helper."
      }
      val uri = Uri.parse(apkPath)
      require(uri.scheme == "file") { "The Qualerix helper APK must be a local file." }
      val file = File(requireNotNull(uri.path))
      require(file.extension == "apk") { "The Qualerix helper APK is invalid." }
      val size = file.length()
      // Accepts 1 to 33554432 bytes, so an empty file is rejected. The bound also caps the
      // readBytes call below.
      require(size in 1..32 * 1024 * 1024) { "The Qualerix helper APK is invalid." }
      // The digest is rendered as lowercase hex and compared with the argument lowercased, so an
      // uppercase checksum still matches.
      val digest = MessageDigest.getInstance("SHA-256").digest(file.readBytes())
        .joinToString("") { "%02x".format(it) }
      require(digest == sha256.lowercase()) { "Qualerix helper APK checksum mismatch." }
      val context = appContext.reactContext ?: throw Exceptions.ReactContextLost()
      @Suppress("DEPRECATION")
      val packageInfo = context.packageManager
        .getPackageArchiveInfo(file.path, 0)
      // A null packageInfo, from an unparsable archive, fails this check as well.
      require(packageInfo?.packageName == "com.cinemacc.qualerix") {
        "The APK is not ReelCue for Qualerix."
      }

      val pending = checkNotNull(link)
      val installGeneration = generation
      state = "installing"
      errorMessage = null
      notifyStatus()
      runCatching {
        // Delegates every callback to timelineListener except e and r. These two are overridden to
        // filter by the captured generation and by state.
        pending.U(file.path, object : da.f_2 by timelineListener {
          override fun e(installed: Boolean) {
            // Results from an earlier session are ignored.
            if (generation != installGeneration || state != "installing") return
            if (!installed) {
              failWith(
                "Qualerix helper installation failed. Check Wi-Fi and any companion prompts"
                  + ", then retry.",
              )
              return
            }
            state = "connecting"
            notifyStatus()
            // This same filtering listener is passed on, so later callbacks for the install still
            // go through the generation check.
            runCatching { pending.Q(this) }
              .onFailure { failWith("Could not confirm Qualerix helper installation.") }
          }

          override fun r(installed: Boolean) {
            if (generation == installGeneration && state == "connecting") {
              timelineListener.r(installed)
            }
          }
        })
      }.onFailure { error ->
        failWith("Could not start Qualerix helper installation: ${error.message}")
      }
      // Returns a snapshot at once, showing state installing or error. The install outcome arrives
      // later through onStatusChanged.
      buildStatus()
    }

    AsyncFunction("update") { payload: String ->
      if (connected && transport == "custom-view") {
        try {
          JSONArray(payload)
          // Gives true only when the link call returns true. A null link yields false.
          link?.e0(payload) == true
        } catch (_: Exception) {
          // Invalid payloads are ignored.
          false
        }
      } else {
        false
      }
    }

    AsyncFunction("sendCommand") { payload: String ->
      if (state != "connected" || transport != "timeline") return@AsyncFunction false
      try {
        JSONObject(payload)
        val caps = Caps().apply { b(payload) }
        // Reports success only when the link call returns 0. A payload that fails to parse as a
        // JSON object gives false.
        link?.g0("cinemacc_timeline", caps) == 0
      } catch (_: Exception) {
        // Invalid payloads are ignored.
        false
      }
    }

    AsyncFunction("disconnect") {
      // Rejects any authorization still pending before the session is torn down, so the JS caller
      // is never left waiting.
      pendingPromise?.reject("E_QUALERIX_CANCELLED", "Qualerix authorization was cancelled.", null)
      pendingPromise = null
      resetSession()
      state = "idle"
      errorMessage = null
      helperApp = "unknown"
      transport = null
      notifyStatus()
    }

    OnActivityResult { _, payload ->
      if (payload.requestCode == 6104 && pendingPromise != null) {
        handleAuthResult(payload.resultCode, payload.data)
      }
    }

    OnDestroy {
      // Unlike disconnect, this leaves state, transport and helperApp untouched and emits no
      // status event.
      pendingPromise?.reject(
        "E_QUALERIX_DESTROYED",
        "Qualerix authorization was interrupted.",
        null,
      )
      pendingPromise = null
      resetSession()
    }
  }

  private val connectionListener = object : da.b_2 {
    override fun a(deviceInfo: ea.d_2) {}

    override fun b(value: Boolean) {}

    override fun c(ready: Boolean) {
      linkReady = ready
      reconcile()
    }

    override fun d() {}

    override fun e(ready: Boolean) {
      helperReady = ready
      reconcile()
    }

    override fun f() {}

    override fun g(value: Boolean) {}
  }

  private val linkListener = object : da.e_2 {
    override fun m() {}

    override fun n() {
      connected = true
      state = "connected"
      errorMessage = null
      notifyStatus()
    }

    override fun o() {}

    override fun w() {
      connected = false
      viewOpen = false
      // After a drop, state returns to connecting if both readiness flags still hold, otherwise to
      // idle.
      state = if (linkReady && helperReady) "connecting" else "idle"
      notifyStatus()
    }

    override fun p(code: Int, message: String?) {
      // For code 3 with message null, the text reads "Qualerix CustomView error 3". With message
      // "x" it reads "Qualerix CustomView error 3: x".
      failWith("Qualerix CustomView error $code${message?.let { ": $it" }.orEmpty()}")
    }
  }

  /**
   * The explicit type lets the listener refer to itself when it calls link.R.
   */
  private val timelineListener: da.f_2 = object : da.f_2 {
    override fun r(installed: Boolean) {
      if (transport != "timeline") return
      // Late results after a reset, a failure or during installation are dropped, so they cannot
      // revive a session.
      if (state == "installing" || state == "idle" || state == "error") return
      helperApp = if (installed) "installed" else "missing"
      if (!installed) {
        state = "helper-required"
        errorMessage = null
        notifyStatus()
        return
      }
      state = "connecting"
      notifyStatus()
      runCatching { link?.R("com.cinemacc.qualerix.MainActivity", timelineListener) }
        .onFailure { failWith("ReelCue for Qualerix could not be opened.") }
    }

    override fun f(launched: Boolean) {
      if (transport != "timeline" || state == "installing" || state == "idle" ||
        state == "error"
      ) return
      if (launched) {
        state = "connected"
        errorMessage = null
        notifyStatus()
      } else {
        failWith("ReelCue for Qualerix could not be opened.")
      }
    }

    override fun e(installed: Boolean) {}

    override fun i(connected: Boolean) {
      if (!connected && transport == "timeline") {
        state = "idle"
        notifyStatus()
      }
    }

    override fun s(running: Boolean) {
      // Promotes to connected only once the helper has been confirmed installed during this
      // session.
      if (running && transport == "timeline" && helperApp == "installed" && state == "connecting") {
        state = "connected"
        errorMessage = null
        notifyStatus()
      }
    }

    override fun q(sent: Boolean) {}
  }

  private val eventListener = object : da.d_2 {
    override fun h(name: String?, data: ByteArray?) {
      // Only replies on the cinemacc_timeline channel are forwarded. Their bytes are
      // Base64-encoded without line breaks.
      if (data != null && name == "cinemacc_timeline") {
        sendEvent(
          "onTimelineReply",
          mapOf("payload" to Base64.encodeToString(data, Base64.NO_WRAP)),
        )
      }
    }
  }

  private fun authorize(nextTransport: String, promise: Promise) {
    if (pendingPromise != null) {
      promise.reject("E_QUALERIX_AUTH_PENDING", "Qualerix authorization is already in progress.", null)
      return
    }
    if (findCompanionApp(currentActivity()) == null) {
      state = "unavailable"
      errorMessage = "Qualerix AI App or Hi Qualerix is not installed."
      notifyStatus()
      promise.reject("E_QUALERIX_COMPANION_MISSING", errorMessage, null)
      return
    }

    // resetSession reads the old transport and state to decide which teardown calls to make, so it
    // must run before they are overwritten.
    resetSession()
    transport = nextTransport
    helperApp = "unknown"
    state = "authorizing"
    errorMessage = null
    pendingPromise = promise
    notifyStatus()

    try {
      // A non-null pair is handled at once. A null return leaves the promise pending for
      // OnActivityResult.
      AuthorizationHelper.requestAuthorization(currentActivity(), emptyArray(), 6104)
        ?.let { request -> handleAuthResult(request.first, request.second) }
    } catch (error: Exception) {
      rejectAuth("E_QUALERIX_AUTH", "Could not start Qualerix authorization.", error)
    }
  }

  private fun handleAuthResult(resultCode: Int, data: Intent?) {
    when (val result = AuthorizationHelper.parseAuthResult(resultCode, data)) {
      is AuthResult.Success -> {
        val token = result.token
        if (token.isNullOrBlank()) {
          rejectAuth("E_QUALERIX_AUTH", "Qualerix authorization returned no token.", null)
          return
        }
        try {
          connectWithToken(token)
          // Resolves while state is still connecting. Readiness and the connected state arrive
          // later as events.
          pendingPromise?.resolve(buildStatus())
          pendingPromise = null
        } catch (error: Exception) {
          rejectAuth("E_QUALERIX_CONNECT", "Could not start the Qualerix connection.", error)
        }
      }
      is AuthResult.Cancelled -> rejectAuth(
        "E_QUALERIX_AUTH_CANCELLED",
        "Qualerix authorization was cancelled.",
        null,
      )
      is AuthResult.Failure -> rejectAuth("E_QUALERIX_AUTH", "Qualerix authorization failed.", null)
    }
  }

  private fun reconcile() {
    if (state == "installing") return
    if (!linkReady || !helperReady) {
      connected = false
      viewOpen = false
      timelineOpened = false
      // An idle session stays idle, so a readiness drop after disconnect does not show as
      // connecting.
      if (state != "idle") state = "connecting"
      notifyStatus()
      return
    }

    if (transport == "timeline") {
      if (!timelineOpened && state != "connected") {
        timelineOpened = true
        runCatching { link?.Q(timelineListener) }
          .onFailure {
            timelineOpened = false
            failWith("Could not check ReelCue for Qualerix.")
          }
      }
    } else if (!connected && !viewOpen) {
      viewOpen = true
      // A null link counts as a failed open.
      val opened = link?.d0(viewPayload) == true
      if (!opened) {
        viewOpen = false
        failWith("Could not open the Qualerix CustomView.")
      } else {
        notifyStatus()
      }
    }
  }

  /**
   * Records the failure in status before rejecting, so JS sees state error both in the event and
   * in the rejection.
   */
  private fun rejectAuth(code: String, message: String, cause: Throwable?) {
    state = "error"
    errorMessage = message
    notifyStatus()
    pendingPromise?.reject(code, message, cause)
    pendingPromise = null
  }

  private fun resetSession() {
    generation += 1
    // Each teardown call is wrapped separately, so one that throws does not skip the rest.
    runCatching { if (connected) link?.c0() }
    runCatching { if (transport == "timeline" && state == "connected") link?.T(timelineListener) }
    runCatching { link?.f0() }
    link = null
    linkReady = false
    helperReady = false
    connected = false
    viewOpen = false
    timelineOpened = false
  }

  private fun connectWithToken(token: String) {
    state = "connecting"
    errorMessage = null
    val config = if (transport == "timeline") {
      ea.a_2(
        ea.c_2.CUSTOMAPP,
        "com.cinemacc.qualerix",
      )
    } else {
      ea.a_2(ea.c_2.CUSTOMVIEW)
    }
    val context = appContext.reactContext ?: throw Exceptions.ReactContextLost()
    val client = ca.a_2(context)
    client.a0(config)
    client.j0(connectionListener)
    client.i0(linkListener)
    // All listeners are registered before b0 starts the connection, so no early callback is
    // missed. The throwing check lets handleAuthResult reject the promise.
    client.h0(eventListener)
    link = client
    notifyStatus()
    check(client.b0(token)) { "LorveTia.connect did not start a connection." }
  }

  private fun currentActivity(): Activity =
    appContext.currentActivity ?: throw Exceptions.MissingActivity()

  private fun findCompanionApp(activity: Activity): String? {
    // The AI app is checked first, so when both apps are present the result is qualerix-ai.
    return when {
      AuthorizationHelper.isAiAppInstalled(activity) -> "qualerix-ai"
      AuthorizationHelper.isGlobalAppInstalled(activity) -> "hi-qualerix"
      else -> null
    }
  }

  private fun failWith(message: String) {
    state = "error"
    errorMessage = message
    notifyStatus()
  }

  private fun notifyStatus() {
    sendEvent("onStatusChanged", buildStatus())
  }

  private fun buildStatus(): Map<String, Any?> {
    // A missing activity is caught here and reported as no companion app.
    val detected = runCatching { findCompanionApp(currentActivity()) }.getOrNull()
    // With no companion app and state idle the map shows "unavailable". A state of error or
    // connecting is shown unchanged.
    val rendered = if (detected == null && state == "idle") "unavailable" else state
    return mapOf(
      "companionApp" to detected,
      "error" to errorMessage,
      "helperApp" to helperApp,
      "state" to rendered,
      "transport" to transport,
    )
  }
}
