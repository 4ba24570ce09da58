/*
 * An OkHttp interceptor that requests zstd, br or gzip when the request sets no Accept-Encoding,
 * and then decodes the response body according to its Content-Encoding.
 */
package nativehttp

import com.squareup.zstd.okio.zstdDecompress
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.internal.http.promisesBody
import okio.GzipSource
import okio.buffer
import okio.source
import org.brotli.dec.BrotliInputStream

object DecompressionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // An Accept-Encoding set by the caller is kept unchanged, but the response is still
        // decoded afterwards.
        val requestWithEncoding = if (originalRequest.header("Accept-Encoding") == null) {
            originalRequest.newBuilder()
                .header("Accept-Encoding", "zstd, br, gzip")
                .build()
        } else {
            originalRequest
        }

        val response = chain.proceed(requestWithEncoding)
        return decompress(response)
    }

    fun decompress(response: Response): Response {
        if (!response.promisesBody()) {
            return response
        }

        val source = response.body ?: return response
        val encoding = response.header("Content-Encoding")
            ?: return response

        // Only a single known token matches, ignoring case; a list such as "gzip, br" or any
        // unknown value returns the response untouched.
        val decompressedSource = when (encoding.lowercase()) {
            "gzip" -> GzipSource(source.source()).buffer()
            "br" -> BrotliInputStream(source.source().inputStream()).source().buffer()
            "zstd" -> source.source().zstdDecompress().buffer()
            else -> return response
        }

        // Both headers describe the encoded bytes, so they are dropped, and the new body's length
        // of -1 means unknown.
        return response.newBuilder()
            .removeHeader("Content-Encoding")
            .removeHeader("Content-Length")
            .body(decompressedSource.asResponseBody(source.contentType(), -1L))
            .build()
    }
}
