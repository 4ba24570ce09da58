/*
 * A plain holder for a response's headers, status, final URL and redirect flag.
 */
package nativehttp

data class NativeResponseInit(
    val headers: List<Pair<String, String>>,
    val status: Int,
    val statusText: String,
    val url: String,
    val redirected: Boolean
)
