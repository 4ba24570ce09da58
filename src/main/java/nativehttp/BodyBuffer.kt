/*
 * Collects byte arrays in arrival order, storing each array as given, and later joins them into
 * one heap or direct ByteBuffer.
 */
package nativehttp

import java.nio.ByteBuffer

internal class BodyBuffer {
    private val chunks = mutableListOf<ByteArray>()
    private var written: Boolean = false
    private var consumed: Boolean = false

    fun append(data: ByteArray) {
        written = true
        chunks += data
    }

    /**
     * Joining clears the chunks, so a second call returns an empty buffer. The returned buffer's
     * position sits at its end, so a reader must flip it first.
     */
    fun toByteBuffer(direct: Boolean): ByteBuffer {
        val size = chunks.sumOf { it.size }
        val buffer = if (direct) ByteBuffer.allocateDirect(size) else ByteBuffer.allocate(size)
        for (chunk in chunks) {
            buffer.put(chunk)
        }
        chunks.clear()
        written = true
        consumed = true
        return buffer
    }

    fun isWritten(): Boolean = written
}
