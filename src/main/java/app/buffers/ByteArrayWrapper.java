/*
 * Wraps a byte array for ArrayWrapper with flag false, routing it through ArrayCopier.copyBytes
 * both when stored and when returned.
 */
package app.buffers;

import util.ArrayCopier;
import wrapper.ArrayWrapper;

public class ByteArrayWrapper extends ArrayWrapper {
    final byte[] bytes;

    public ByteArrayWrapper(final byte[] bytes) {
        super(false);
        this.bytes = ArrayCopier.copyBytes(bytes);
    }

    public byte[] getBytes() {
        return ArrayCopier.copyBytes(this.bytes);
    }
}
