/*
 * Each test fills an anonymous Stub whose methods only record their name and arguments into calls.
 * It sends parcels through transact, then compares what was recorded, in sending order, with what
 * was sent. The transaction code is FIRST_CALL_TRANSACTION plus an offset, and the offset picks
 * the method, not the order of the overrides in the object. Methods that are never sent are never
 * recorded, and each test ends by checking the descriptor the binder reports for itself.
 */
package app.aicallback

import android.os.IBinder
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each call is sent as a companion app sends it: the interface token, then the values in order. */
@RunWith(RobolectricTestRunner::class)
class AiCallbacksTest {
  /**
   * One list per received call, in arrival order; each test gets a new instance, so this starts
   * empty.
   */
  private val calls = mutableListOf<List<Any?>>()

  private fun record(vararg values: Any?) {
    calls += values.toList()
  }

  /**
   * The interface token goes first, then write adds the arguments in the method's parameter order;
   * offset 0 is the first transaction code.
   */
  private fun send(binder: IBinder, descriptor: String, offset: Int, write: Parcel.() -> Unit) {
    val data = Parcel.obtain()
    val reply = Parcel.obtain()
    data.writeInterfaceToken(descriptor)
    data.write()
    binder.transact(IBinder.FIRST_CALL_TRANSACTION + offset, data, reply, 0)
    // Rethrows an exception the stub wrote into the reply, so a failing callback fails the test
    // instead of being lost.
    reply.readException()
  }

  private fun assertDescriptor(binder: IBinder, descriptor: String) {
    val reply = Parcel.obtain()
    // INTERFACE_TRANSACTION needs no token in its data; the binder answers with its descriptor
    // string in the reply.
    binder.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0)
    reply.setDataPosition(0)
    assertEquals(descriptor, reply.readString())
  }

  @Test
  fun aiEventCallback() {
    val d = "com.qualerix.sprite.aiapp.externalapp.IAiEventCallback"
    val stub = object : AiEventCallback.Stub() {
      override fun onReady() = record("onReady")
      override fun onStart() = record("onStart")
      override fun onStop() = record("onStop")
      override fun setListening(on: Boolean) = record("setListening", on)
      override fun onEvent(s: String?, s2: String?) = record("onEvent", s, s2)
    }
    // Offset 3 reaches onEvent and offset 4 reaches setListening, the reverse of the override
    // order here; writeString(null) arrives as null.
    send(stub, d, 3) { writeString("wake"); writeString(null) }
    // A boolean is read from an int, and 2 arrives as true, so any nonzero value counts as true.
    send(stub, d, 4) { writeInt(2) }
    send(stub, d, 2) {}
    assertEquals(listOf(listOf("onEvent", "wake", null), listOf("setListening", true), listOf("onStop")), calls)
    assertDescriptor(stub, d)
  }

  @Test
  fun audioStreamCallback() {
    val d = "com.qualerix.sprite.aiapp.externalapp.IAudioStreamCallback"
    val stub = object : AudioStreamCallback.Stub() {
      override fun onAudioData(data: ByteArray?, offset: Int, length: Int) = record(data!!.toList(), offset, length)
      override fun onError(code: Int, message: String?) = record("onError", code, message)
      override fun onStreamState(active: Boolean) = record("onStreamState", active)
    }
    // offset and length pass through as sent, and the whole array still arrives: bytes 1, 2 and 3,
    // not a slice of two.
    send(stub, d, 0) { writeByteArray(byteArrayOf(1, 2, 3)); writeInt(1); writeInt(2) }
    send(stub, d, 1) { writeInt(5); writeString("lost") }
    send(stub, d, 2) { writeInt(0) }
    assertEquals(
      listOf(listOf(listOf<Byte>(1, 2, 3), 1, 2), listOf("onError", 5, "lost"), listOf("onStreamState", false)),
      calls,
    )
    assertDescriptor(stub, d)
  }

  @Test
  fun customCmdCallback() {
    val d = "com.qualerix.sprite.aiapp.externalapp.ICustomCmdCallback"
    val stub = object : CustomCmdCallback.Stub() {
      override fun onCustomCmd(s: String?, data: ByteArray?) = record(s, data?.toList())
    }
    send(stub, d, 0) { writeString("cmd"); writeByteArray(byteArrayOf(9)) }
    // A null string and a null byte array arrive as null, not as empty values.
    send(stub, d, 0) { writeString(null); writeByteArray(null) }
    assertEquals(listOf(listOf("cmd", listOf<Byte>(9)), listOf(null, null)), calls)
    assertDescriptor(stub, d)
  }

  @Test
  fun customViewCallback() {
    val d = "com.qualerix.sprite.aiapp.externalapp.ICustomViewCallback"
    val stub = object : CustomViewCallback.Stub() {
      override fun onShow() = record("onShow")
      override fun onHide() = record("onHide")
      override fun onRefresh() = record("onRefresh")
      override fun onMessage(type: Int, message: String?) = record("onMessage", type, message)
      override fun onClose() = record("onClose")
    }
    // Offset 3 is onClose and offset 4 is onMessage, though the overrides declare onMessage first;
    // offset 1 is onHide.
    send(stub, d, 3) {}
    send(stub, d, 4) { writeInt(7); writeString("hi") }
    send(stub, d, 1) {}
    assertEquals(listOf(listOf("onClose"), listOf("onMessage", 7, "hi"), listOf("onHide")), calls)
    assertDescriptor(stub, d)
  }

  @Test
  fun deviceStatusCallback() {
    val d = "com.qualerix.sprite.aiapp.externalapp.IDeviceStatusCallback"
    val stub = object : DeviceStatusCallback.Stub() {
      override fun onWearStateChanged(worn: Boolean) = record("worn", worn)
      override fun onBatteryChanged(percent: String?) = record("battery", percent)
      override fun onPowerChanged(charging: Boolean) = record("charging", charging)
      override fun onNetworkChanged(state: String?) = record("network", state)
    }
    send(stub, d, 0) { writeInt(1) }
    // The battery level travels as a string, so 80 arrives as the text "80".
    send(stub, d, 1) { writeString("80") }
    send(stub, d, 2) { writeInt(0) }
    send(stub, d, 3) { writeString(null) }
    assertEquals(
      listOf(listOf("worn", true), listOf("battery", "80"), listOf("charging", false), listOf("network", null)),
      calls,
    )
    assertDescriptor(stub, d)
  }

  @Test
  fun glassAppCallback() {
    val d = "com.qualerix.sprite.aiapp.externalapp.IGlassAppCallback"
    val stub = object : GlassAppCallback.Stub() {
      override fun onForeground(foreground: Boolean) = record("foreground", foreground)
      override fun onVisible(visible: Boolean) = record("visible", visible)
      override fun onActive(active: Boolean) = record("active", active)
      override fun onFocus(focused: Boolean) = record("focus", focused)
      override fun onResult(data: String?, result: Boolean) = record("result", data, result)
    }
    // offset % 2 gives 0, 1, 0, 1, so the four flags arrive as false, true, false, true in offset
    // order.
    for (offset in 0..3) send(stub, d, offset) { writeInt(offset % 2) }
    // onResult reads the string first, then the int as its boolean.
    send(stub, d, 4) { writeString("done"); writeInt(1) }
    assertEquals(
      listOf(
        listOf("foreground", false),
        listOf("visible", true),
        listOf("active", false),
        listOf("focus", true),
        listOf("result", "done", true),
      ),
      calls,
    )
    assertDescriptor(stub, d)
  }

  @Test
  fun imageStreamCallback() {
    val d = "com.qualerix.sprite.aiapp.externalapp.IImageStreamCallback"
    val stub = object : ImageStreamCallback.Stub() {
      override fun onImageData(data: ByteArray?) = record(data?.toList())
      override fun onImageInfo(format: Int, meta: String?) = record("info", format, meta)
    }
    send(stub, d, 0) { writeByteArray(byteArrayOf(4, 5)) }
    // The format and meta values pass through unchanged.
    send(stub, d, 1) { writeInt(17); writeString("640x480") }
    assertEquals(listOf(listOf(listOf<Byte>(4, 5)), listOf("info", 17, "640x480")), calls)
    assertDescriptor(stub, d)
  }
}
