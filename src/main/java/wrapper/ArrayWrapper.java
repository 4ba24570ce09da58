/*
 * Subclasses pass the width flag once at construction, and it cannot change afterwards.
 */
package wrapper;

public abstract class ArrayWrapper {
    /** True for arrays whose elements are wider than a byte. */
    protected final boolean wide;

    protected ArrayWrapper(final boolean wide) {
        this.wide = wide;
    }
}
