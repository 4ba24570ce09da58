/*
 * Twenty-two non-final static int fields, stringA to stringV, whose values rise with the letters
 * from 2131558433 to 2131558515. Being non-final, they are read at run time and cannot be switch
 * case labels.
 */
package app.res;

public abstract class StringIds {

    /**
     * Some neighbours are one apart, like stringA and stringB, others not, so values cannot be
     * derived from letter position.
     */
    public static int stringA = 2131558433;
    public static int stringB = 2131558434;
    public static int stringC = 2131558445;
    public static int stringD = 2131558446;
    public static int stringE = 2131558447;
    public static int stringF = 2131558468;
    public static int stringG = 2131558469;
    public static int stringH = 2131558476;
    public static int stringI = 2131558477;
    public static int stringJ = 2131558478;
    public static int stringK = 2131558480;
    public static int stringL = 2131558481;
    public static int stringM = 2131558482;
    public static int stringN = 2131558499;
    public static int stringO = 2131558500;
    public static int stringP = 2131558501;
    public static int stringQ = 2131558503;
    public static int stringR = 2131558505;
    public static int stringS = 2131558508;
    public static int stringT = 2131558509;
    public static int stringU = 2131558514;
    public static int stringV = 2131558515;

}
