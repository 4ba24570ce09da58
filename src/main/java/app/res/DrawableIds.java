/*
 * Ten non-final static int fields, drawableA to drawableJ, whose values rise from 2131230876 to
 * 2131231123 with uneven gaps.
 */
package app.res;

public abstract class DrawableIds {

    public static int drawableA = 2131230876;
    public static int drawableB = 2131231001;
    public static int drawableC = 2131231003;
    public static int drawableD = 2131231087;
    public static int drawableE = 2131231088;
    public static int drawableF = 2131231089;
    public static int drawableG = 2131231098;
    public static int drawableH = 2131231101;
    public static int drawableI = 2131231107;
    public static int drawableJ = 2131231123;

}
