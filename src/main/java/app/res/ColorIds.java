/*
 * Holds 32 public static int fields in two series, colorLowerA–colorLowerZ and colorA–colorF, each
 * rising with its letters. The lowercase series ends at 2131886471 and colorA starts one above it
 * at 2131886472, so together they form one ascending sequence. The fields are not final, so
 * readers fetch them at run time and any assignment is seen by all later readers.
 */
package app.res;

public abstract class ColorIds {

    public static int colorA = 2131886472;
    public static int colorB = 2131886473;
    public static int colorC = 2131886474;
    public static int colorD = 2131886475;
    public static int colorE = 2131886490;
    public static int colorF = 2131886509;
    /**
     * Gaps vary, e.g. colorLowerC 2131886118 to colorLowerD 2131886164, so no value follows from
     * its neighbour.
     */
    public static int colorLowerA = 2131886116;
    public static int colorLowerB = 2131886117;
    public static int colorLowerC = 2131886118;
    public static int colorLowerD = 2131886164;
    public static int colorLowerE = 2131886165;
    public static int colorLowerF = 2131886166;
    public static int colorLowerG = 2131886167;
    public static int colorLowerH = 2131886197;
    public static int colorLowerI = 2131886270;
    public static int colorLowerJ = 2131886299;
    public static int colorLowerK = 2131886301;
    public static int colorLowerL = 2131886420;
    public static int colorLowerM = 2131886431;
    public static int colorLowerN = 2131886432;
    public static int colorLowerO = 2131886433;
    public static int colorLowerP = 2131886434;
    public static int colorLowerQ = 2131886435;
    public static int colorLowerR = 2131886436;
    public static int colorLowerS = 2131886447;
    public static int colorLowerT = 2131886448;
    public static int colorLowerU = 2131886453;
    public static int colorLowerV = 2131886454;
    public static int colorLowerW = 2131886462;
    public static int colorLowerX = 2131886469;
    public static int colorLowerY = 2131886470;
    public static int colorLowerZ = 2131886471;

}
