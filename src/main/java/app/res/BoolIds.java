/*
 * Six non-final static int fields, boolA to boolF, whose values rise from 2131099743 to
 * 2131100595.
 */
package app.res;

public abstract class BoolIds {

    public static int boolA = 2131099743;
    public static int boolB = 2131100539;
    public static int boolC = 2131100564;
    public static int boolD = 2131100591;
    public static int boolE = 2131100592;
    public static int boolF = 2131100595;

}
