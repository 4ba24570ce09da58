/*
 * Three non-final static ints, layoutA to layoutC, rising in value.
 */
package app.res;

public abstract class LayoutIds {

    public static int layoutA = 2131427330;
    public static int layoutB = 2131427374;
    public static int layoutC = 2131427386;

}
