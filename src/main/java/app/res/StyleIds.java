/*
 * A single non-final static int field, styleA, set to 2131755010.
 */
package app.res;

public abstract class StyleIds {

    public static int styleA = 2131755010;

}
