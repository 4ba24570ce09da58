/*
 * Holds int identifiers as public static fields in four named series plus themeOverlay:
 * attrLowerA–attrLowerZ, attrA–attrZ, attrLowerA0–attrLowerZ0 and attrA0–attrR0. Across series the
 * values rise in exactly that order, so lowercase comes before uppercase and each 0 series lies
 * above both plain ones. The fields are not final, so they are not compile-time constants: readers
 * fetch them at run time, they cannot be switch case labels, and an assignment anywhere changes
 * what every later reader sees.
 */
package app.res;

/**
 * Abstract with only static members, so nothing creates an instance; every value here is below
 * 2131099743, the smallest in BoolIds, so the two classes share no value.
 */
public abstract class AttrIds {

    /**
     * Steps are uneven, e.g. attrF 2130968886 to attrG 2130968888, so a neighbour cannot be found
     * by adding 1.
     */
    public static int attrA = 2130968881;
    /**
     * attrA0 is one above attrLowerZ0 (2130969522), where the last 0 series starts.
     */
    public static int attrA0 = 2130969523;
    public static int attrB = 2130968882;
    public static int attrB0 = 2130969525;
    public static int attrC = 2130968883;
    public static int attrC0 = 2130969526;
    public static int attrD = 2130968884;
    public static int attrD0 = 2130969529;
    public static int attrE = 2130968885;
    public static int attrE0 = 2130969545;
    public static int attrF = 2130968886;
    public static int attrF0 = 2130969562;
    public static int attrG = 2130968888;
    public static int attrG0 = 2130969706;
    public static int attrH = 2130968890;
    public static int attrH0 = 2130969717;
    public static int attrI = 2130968891;
    public static int attrI0 = 2130969764;
    public static int attrJ = 2130968892;
    public static int attrJ0 = 2130969799;
    public static int attrK = 2130968894;
    public static int attrK0 = 2130969800;
    public static int attrL = 2130968896;
    public static int attrL0 = 2130969802;
    public static int attrM = 2130968897;
    public static int attrM0 = 2130969803;
    public static int attrN = 2130968898;
    public static int attrN0 = 2130969804;
    public static int attrO = 2130968899;
    public static int attrO0 = 2130969805;
    public static int attrP = 2130968901;
    public static int attrP0 = 2130969910;
    public static int attrQ = 2130968902;
    public static int attrQ0 = 2130969944;
    public static int attrR = 2130968903;
    /**
     * attrR0, 2130970082, is the largest value in the class and ends the 0-suffixed uppercase
     * series; attrS to attrZ have no 0 partner.
     */
    public static int attrR0 = 2130970082;
    public static int attrS = 2130968904;
    public static int attrT = 2130968905;
    public static int attrU = 2130968906;
    public static int attrV = 2130968907;
    public static int attrW = 2130968908;
    public static int attrX = 2130968909;
    public static int attrY = 2130968910;
    public static int attrZ = 2130968912;
    /**
     * attrLowerA, 2130968641, is the smallest value here; attrLowerZ (2130968880) sits one below
     * attrA.
     */
    public static int attrLowerA = 2130968641;
    /**
     * attrLowerA0 (2130968913) is one above attrZ (2130968912), so the plain series end where the
     * 0 series begin.
     */
    public static int attrLowerA0 = 2130968913;
    public static int attrLowerB = 2130968683;
    public static int attrLowerB0 = 2130968914;
    public static int attrLowerC = 2130968721;
    public static int attrLowerC0 = 2130968915;
    public static int attrLowerD = 2130968722;
    public static int attrLowerD0 = 2130968969;
    public static int attrLowerE = 2130968723;
    public static int attrLowerE0 = 2130969051;
    public static int attrLowerF = 2130968724;
    public static int attrLowerF0 = 2130969052;
    public static int attrLowerG = 2130968811;
    public static int attrLowerG0 = 2130969053;
    public static int attrLowerH = 2130968846;
    public static int attrLowerH0 = 2130969058;
    public static int attrLowerI = 2130968847;
    public static int attrLowerI0 = 2130969265;
    public static int attrLowerJ = 2130968848;
    public static int attrLowerJ0 = 2130969266;
    public static int attrLowerK = 2130968849;
    public static int attrLowerK0 = 2130969282;
    public static int attrLowerL = 2130968862;
    public static int attrLowerL0 = 2130969427;
    public static int attrLowerM = 2130968863;
    public static int attrLowerM0 = 2130969428;
    public static int attrLowerN = 2130968867;
    public static int attrLowerN0 = 2130969442;
    public static int attrLowerO = 2130968868;
    public static int attrLowerO0 = 2130969450;
    public static int attrLowerP = 2130968869;
    public static int attrLowerP0 = 2130969453;
    public static int attrLowerQ = 2130968870;
    public static int attrLowerQ0 = 2130969463;
    public static int attrLowerR = 2130968871;
    public static int attrLowerR0 = 2130969470;
    public static int attrLowerS = 2130968872;
    public static int attrLowerS0 = 2130969493;
    public static int attrLowerT = 2130968874;
    public static int attrLowerT0 = 2130969507;
    public static int attrLowerU = 2130968875;
    public static int attrLowerU0 = 2130969511;
    public static int attrLowerV = 2130968876;
    public static int attrLowerV0 = 2130969513;
    public static int attrLowerW = 2130968877;
    public static int attrLowerW0 = 2130969515;
    public static int attrLowerX = 2130968878;
    public static int attrLowerX0 = 2130969516;
    public static int attrLowerY = 2130968879;
    public static int attrLowerY0 = 2130969517;
    public static int attrLowerZ = 2130968880;
    public static int attrLowerZ0 = 2130969522;
    /** Read by app.theme.ThemeOverlays; declared in res/values/attrs.xml with this id. */
    public static int themeOverlay = 2130969808;

}
