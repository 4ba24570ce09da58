/*
 * Wraps a Reader so its remaining bytes come back as one direct ByteBuffer, filled on the first
 * getBuffer call and reused afterwards.
 */
package app.animation;

import com.github.penfeizhou.animation.io.Reader;
import com.github.penfeizhou.animation.io.FilterReader;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferReader extends FilterReader {

  private ByteBuffer buffer = null;

  public ByteBufferReader(Reader reader) {
    super(reader);
  }

  /** Copies the remaining input once into a direct buffer and returns it rewound. */
  public ByteBuffer getBuffer() throws IOException {
    // Once set, even to an empty buffer when size is 0, the cache is never refilled.
    if (buffer == null) {
      int size = available();
      byte[] buf = new byte[size];
      read(buf, 0, size);
      buffer = ByteBuffer.allocateDirect(size);
      buffer.put(buf);
    }
    ((Buffer) buffer).rewind();
    return buffer;
  }
}
