// Stand-in for the glasses SDK's command payload (com.qualerix.cxr.Caps): not served.
package com.qualerix.cxr

import java.io.ByteArrayOutputStream

class Caps {
  private val out = ByteArrayOutputStream()

  /** Appends a string to the payload. */
  fun b(value: String) {
    out.write(value.toByteArray())
  }

  internal fun bytes(): ByteArray = out.toByteArray()
}
