/*
 * Runs each script line against the same Host, so state carries from line to line: an
 * authorization left pending by one call can be settled by a later activityResult line. Blank
 * lines and lines starting with # are skipped.
 */
package example

import android.app.Activity
import android.content.Intent
import companion.CompanionProvider
import java.io.File
import org.json.JSONArray
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts QualerixModule in an activity under Robolectric, with the companion app installed, and
 * runs the script named by -Dscript: one call a line, a function's name and then its arguments as a
 * JSON array; `activityResult [requestCode, resultCode, {extras}]` hands an activity result back.
 * -Dprovider=off installs the companion without its provider, so authorization opens its page.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleHost {
  @Test
  fun run() {
    val script = File(requireNotNull(System.getProperty("script")) { "Name a script: -Dscript=FILE" })
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    Host.installCompanion(activity, CompanionProvider.AI_APP, provider = System.getProperty("provider") != "off")
    val host = Host(activity, ::println)
    for (line in script.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
      println("> $line")
      val name = line.substringBefore(' ')
      // A line with no space, such as getStatus, takes the default [] and so makes a call with no
      // arguments.
      val args = JSONArray(line.substringAfter(' ', "[]"))
      if (name == "activityResult") {
        val extras = args.optJSONObject(2)
        val data = extras?.let { json ->
          Intent().apply {
            // Values that org.json reads as Int become int extras, so auth_result 2001 reads back
            // as an int; every other value is stored as its string.
            json.keys().forEach { key ->
              when (val value = json.get(key)) {
                is Int -> putExtra(key, value)
                else -> putExtra(key, value.toString())
              }
            }
          }
        }
        host.activityResult(args.getInt(0), args.getInt(1), data)
      } else {
        // Each argument goes to the module as org.json parsed it, so a quoted value arrives as a
        // String.
        host.call(name, *Array(args.length()) { args.get(it) })
      }
    }
  }
}
