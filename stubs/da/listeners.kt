// Stand-in for the glasses SDK's listeners (da.*), under the names the module calls: not served.
package da

/** The link's state: c reports the link ready, e the glasses-side app ready. */
interface b_2 {
  fun a(deviceInfo: ea.d_2)
  fun b(value: Boolean)
  fun c(ready: Boolean)
  fun d()
  fun e(ready: Boolean)
  fun f()
  fun g(value: Boolean)
}

/** Commands' replies from the glasses, by command name. */
interface d_2 {
  fun h(name: String?, data: ByteArray?)
}

/** The custom view: n opened, w closed, p an error. */
interface e_2 {
  fun m()
  fun n()
  fun o()
  fun w()
  fun p(code: Int, message: String?)
}

/** The custom app: r installed, e install result, i connected, f launched, s running. */
interface f_2 {
  fun r(installed: Boolean)
  fun f(launched: Boolean)
  fun e(installed: Boolean)
  fun i(connected: Boolean)
  fun s(running: Boolean)
  fun q(sent: Boolean)
}
