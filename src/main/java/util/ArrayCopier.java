/*
 * Each method returns a new array with the same elements, made by clone, so later changes to
 * either array stay separate; a null array throws.
 */
package util;

public final class ArrayCopier {

    private ArrayCopier() {
    }

    public static byte[] copyBytes(final byte[] bytes) {
        return bytes.clone();
    }

    public static short[] copyShorts(final short[] values) {
        return values.clone();
    }
}
