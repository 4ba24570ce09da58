/*
 * Declares two constants, WARNING then ERROR, and keeps their values() as Kotlin EnumEntries.
 */
package app.log;

import kotlin.enums.EnumEntries;

public enum LogLevel {

    WARNING,
    ERROR;

    private static final EnumEntries entries = enums.EnumEntriesFactory.create(values());

}
