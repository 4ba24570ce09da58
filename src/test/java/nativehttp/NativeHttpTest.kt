/*
 * Tests DecompressionInterceptor on a real OkHttpClient against MockWebServer, then the request
 * body, header and body buffer helpers on their own. Each fetch enqueues one response and each
 * check takes one recorded request, so requests and responses pair up in order.
 */
package nativehttp

import com.squareup.zstd.okio.zstdCompress
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import okio.ByteString.Companion.decodeHex
import okio.GzipSink
import okio.buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class NativeHttpTest {
  /**
   * Started as the instance is built; JUnit makes a new instance per test, and stop shuts each
   * server down.
   */
  private val server = MockWebServer().apply { start() }
  private val client = OkHttpClient.Builder().addInterceptor(DecompressionInterceptor).build()

  @After
  fun stop() = server.shutdown()

  private fun fetch(encoding: String, body: Buffer, method: String = "GET", acceptEncoding: String? = null) =
    server.enqueue(MockResponse().setHeader("Content-Encoding", encoding).setBody(body)).let {
      val request = Request.Builder().url(server.url("/")).method(method, null)
      acceptEncoding?.let { request.header("Accept-Encoding", it) }
      client.newCall(request.build()).execute()
    }

  @Test
  fun gzipBrotliAndZstdBodiesComeBackDecoded() {
    val text = "decoded by brotli"
    val bodies = mapOf(
      "gzip" to Buffer().also { GzipSink(it).buffer().use { sink -> sink.writeUtf8(text) } },
      "BR" to Buffer().write("0b08806465636f6465642062792062726f746c6903".decodeHex()),
      "zstd" to Buffer().also { it.zstdCompress().buffer().use { sink -> sink.writeUtf8(text) } },
    )
    for ((encoding, body) in bodies) {
      fetch(encoding, body).use { response ->
        assertEquals(text, response.body!!.string())
        // A decoded body no longer matches the sent encoding or length, so both headers are
        // removed.
        assertNull(response.header("Content-Encoding"))
        assertNull(response.header("Content-Length"))
      }
      // When the caller sets no Accept-Encoding, the interceptor adds its own, in this order.
      assertEquals("zstd, br, gzip", server.takeRequest().getHeader("Accept-Encoding"))
    }
  }

  @Test
  fun callersEncodingUnknownEncodingsAndBodilessResponsesPassUnchanged() {
    // The caller asked for deflate itself, so the body stays raw and both headers stay; 3 is the
    // byte count of "raw".
    fetch("deflate", Buffer().writeUtf8("raw"), acceptEncoding = "deflate").use { response ->
      assertEquals("raw", response.body!!.string())
      assertEquals("deflate", response.header("Content-Encoding"))
      assertEquals("3", response.header("Content-Length"))
    }
    assertEquals("deflate", server.takeRequest().getHeader("Accept-Encoding"))

    // A HEAD response has no body, so the gzip header is kept and the non-gzip text is never
    // decoded.
    fetch("gzip", Buffer().writeUtf8("not gzip"), method = "HEAD").use { response ->
      assertEquals("gzip", response.header("Content-Encoding"))
    }
  }

  @Test
  fun createRequestBodyGivesExplicitEmptyOrNoBody() {
    val type = "text/plain".toMediaType()
    val explicit = createRequestBody("GET", byteArrayOf(1, 2), type)!!
    assertEquals(2L, explicit.contentLength())
    assertEquals(type, explicit.contentType())
    // POST, PUT and PATCH get an empty body instead of null, as OkHttp requires these methods to
    // carry one.
    for (method in listOf("POST", "PUT", "PATCH")) assertEquals(0L, createRequestBody(method, null, type)!!.contentLength())
    assertNull(createRequestBody("GET", null, type))
    // Method matching is case-sensitive: lower-case post gets no body.
    assertNull(createRequestBody("post", null, type))
  }

  @Test
  fun toHeadersKeepsRepeatedNamesInOrder() {
    // Repeated names stay separate entries, in list order, rather than being merged.
    val headers = listOf("Set-Cookie" to "a=1", "Vary" to "x", "Set-Cookie" to "b=2").toHeaders()
    assertEquals(listOf("a=1", "b=2"), headers.values("Set-Cookie"))
    assertEquals(listOf("Set-Cookie", "Vary", "Set-Cookie"), (0 until headers.size).map(headers::name))
  }

  @Test
  fun bodyBufferGathersItsChunksOnce() {
    val buffer = BodyBuffer()
    assertFalse(buffer.isWritten())
    buffer.append(byteArrayOf(1, 2))
    buffer.append(byteArrayOf(3))

    val gathered = buffer.toByteBuffer(direct = true)

    assertTrue(gathered.isDirect)
    // The bytes are written but not flipped, so position is 3 and a reader must flip first.
    assertEquals(3, gathered.position())
    gathered.flip()
    assertArrayEquals(byteArrayOf(1, 2, 3), ByteArray(3).also { gathered.get(it) })
    // The first gather uses up the chunks, so a second one is empty, yet isWritten stays true.
    assertEquals(0, buffer.toByteBuffer(direct = false).capacity())
    assertTrue(buffer.isWritten())
  }
}
