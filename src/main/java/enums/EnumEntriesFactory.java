/*
 * Gives Java callers a static route to Kotlin's top-level enumEntries function, which Java
 * otherwise reaches only through EnumEntriesKt.
 */
package enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class EnumEntriesFactory {

    private EnumEntriesFactory() {
    }

    /** Kotlin's EnumEntries over an enum's values(), in declaration order. */
    public static <E extends Enum<E>> EnumEntries<E> create(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }
}
