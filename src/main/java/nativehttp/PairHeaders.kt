/*
 * Converts name-value pairs into OkHttp Headers, keeping their order and any repeated names.
 */
package nativehttp

import okhttp3.Headers

internal fun List<Pair<String, String>>.toHeaders(): Headers {
    val builder = Headers.Builder()
    for ((name, value) in this) {
        builder.add(name, value)
    }
    return builder.build()
}
