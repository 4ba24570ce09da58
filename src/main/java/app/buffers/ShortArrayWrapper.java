/*
 * Short-array counterpart of the byte wrapper that passes true to ArrayWrapper and routes values
 * through ArrayCopier.copyShorts on input and output.
 */
package app.buffers;

import util.ArrayCopier;
import wrapper.ArrayWrapper;

public class ShortArrayWrapper extends ArrayWrapper {
    final short[] values;

    public ShortArrayWrapper(final short[] values) {
        super(true);
        this.values = ArrayCopier.copyShorts(values);
    }

    public short[] getValues() {
        return ArrayCopier.copyShorts(this.values);
    }
}
