/*
 * Checks small app pieces under Robolectric: the array wrappers, InvokeTask, UnsupportedNotifier's
 * logging, and ByteBufferReader over a partly read stream.
 */
package app

import android.util.Log
import app.animation.ByteBufferReader
import app.buffers.ByteArrayWrapper
import app.buffers.ShortArrayWrapper
import app.notify.UnsupportedNotifier
import app.task.InvokeTask
import com.github.penfeizhou.animation.io.StreamReader
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppPiecesTest {
  @Test
  fun wrappersHoldAndHandOutCopies() {
    val bytes = byteArrayOf(1, 2)
    val byteWrapper = ByteArrayWrapper(bytes)
    // Changing the source after wrapping, and changing a returned array, both leave [1, 2]: the
    // wrapper copies on the way in and hands out a fresh copy each time.
    bytes[0] = 9
    byteWrapper.bytes[1] = 9
    assertArrayEquals(byteArrayOf(1, 2), byteWrapper.bytes)

    val shorts = shortArrayOf(300, 400)
    val shortWrapper = ShortArrayWrapper(shorts)
    shorts[0] = 9
    shortWrapper.values[1] = 9
    assertArrayEquals(shortArrayOf(300, 400), shortWrapper.values)
  }

  @Test
  fun invokeTaskRunsItsActionOnceAndReturnsMinusOne() {
    var runs = 0
    assertEquals(-1L, InvokeTask("sync", false) { runs++ }.execute())
    assertEquals(1, runs)
    // An exception from the action is not caught: error() throws IllegalStateException, and
    // execute lets it out.
    assertThrows(IllegalStateException::class.java) { InvokeTask("fail", true) { error("boom") }.execute() }
  }

  @Test
  fun unsupportedNotifierLogsAWarning() {
    object : UnsupportedNotifier() {}.notify("circle")

    // single fails unless exactly one log entry carries this tag.
    val log = ShadowLog.getLogs().single { it.tag == "StatusObserver" }
    assertEquals(Log.WARN, log.type)
    assertEquals("Notification is not supported", log.msg)
  }

  @Test
  fun byteBufferReaderGivesTheRestAsADirectBuffer() {
    val source = StreamReader(byteArrayOf(7, 1, 2, 3).inputStream())
    // Skipping the 7 leaves the source at its second byte, so the buffer holds only the unread
    // bytes 1, 2 and 3.
    source.skip(1)
    val reader = ByteBufferReader(source)

    val buffer = reader.buffer
    // Reading the property twice gives the same buffer, not a fresh one.
    assertSame(buffer, reader.buffer)

    assertTrue(buffer.isDirect)
    assertEquals(0, buffer.position())
    assertArrayEquals(byteArrayOf(1, 2, 3), ByteArray(buffer.remaining()).also { buffer.get(it) })
  }
}
