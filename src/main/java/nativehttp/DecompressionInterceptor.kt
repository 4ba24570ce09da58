package nativehttp

import com.squareup.zstd.okio.OkioZstd
import jh.b_2
import vf.E_2
import vf.F_2
import vf.v_2

object DecompressionInterceptor : v_2 {
    override fun a(chain: v_2.a_2): E_2 {
        val originalRequest = chain.v()
        // An Accept-Encoding set by the caller is kept as is.
        val requestWithEncoding = if (originalRequest.h("Accept-Encoding") == null) {
            originalRequest.m()
                .e("Accept-Encoding", "zstd, br, gzip")
                .b()
        } else {
            originalRequest
        }

        val response = chain.a(requestWithEncoding)
        return decompress(response)
    }

    fun decompress(response: E_2): E_2 {
        if (!Bf.e_2.b(response)) {
            return response
        }

        // Without a body or a Content-Encoding header, the response passes through unchanged.
        val source = response.k() ?: return response
        val encoding = response.F("Content-Encoding")
            ?: return response

        // Matched case-insensitively; an unknown value or a list such as "gzip, br" returns the
        // response untouched.
        val decompressedSource = when (encoding.lowercase()) {
            "gzip" -> Kf.s_2.d(Kf.p_2(source.l()))
            "br" -> Kf.s_2.d(Kf.s_2.j(b_2(source.l().G())))
            "zstd" -> Kf.s_2.d(OkioZstd.zstdDecompress(source.l()))
            else -> return response
        }

        // Both headers described the compressed bytes, so they are removed.
        return response.q0()
            .r("Content-Encoding")
            .r("Content-Length")
            .b(F_2.a.a(decompressedSource, source.k(), -1L))
            .c()
    }
}
