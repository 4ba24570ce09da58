package nativehttp

import vf.D_2
import vf.x_2

private val BODY_METHODS = arrayOf("POST", "PUT", "PATCH")

fun createRequestBody(
    method: String,
    body: ByteArray?,
    mediaType: x_2?
): D_2? {
    val explicitBody = body?.let { D_2.a.k(it, mediaType) }
    if (explicitBody != null) return explicitBody
    // An explicit body wins for any method; otherwise POST, PUT and PATCH get an empty body. The
    // match is case-sensitive.
    return if (method in BODY_METHODS) D_2.a.k(ByteArray(0), mediaType) else null
}
