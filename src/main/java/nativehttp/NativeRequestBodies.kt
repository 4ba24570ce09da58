/*
 * Builds an optional OkHttp request body from an HTTP method and optional bytes.
 */
package nativehttp

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

private val BODY_METHODS = arrayOf("POST", "PUT", "PATCH")

fun createRequestBody(
    method: String,
    body: ByteArray?,
    mediaType: MediaType?
): RequestBody? {
    val explicitBody = body?.toRequestBody(mediaType)
    if (explicitBody != null) return explicitBody
    // A given body is always used; without one, only uppercase POST, PUT and PATCH get an empty
    // body, and any other method gets null.
    return if (method in BODY_METHODS) ByteArray(0).toRequestBody(mediaType) else null
}
