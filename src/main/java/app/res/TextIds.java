/*
 * Holds public static int fields in two series, textLowerA–textLowerZ (2131951983–2131952835) and
 * textA–textH (2131952845–2131952921), each rising with its letters. Sorted by value, the whole
 * lowercase series comes before the uppercase one. The fields are not final, so readers fetch them
 * at run time.
 */
package app.res;

public abstract class TextIds {

    /**
     * textA is 10 above textLowerZ.
     */
    public static int textA = 2131952845;
    public static int textB = 2131952846;
    public static int textC = 2131952849;
    public static int textD = 2131952853;
    public static int textE = 2131952854;
    public static int textF = 2131952878;
    public static int textG = 2131952913;
    public static int textH = 2131952921;
    /**
     * Steps vary from 1 (textLowerN to textLowerO) to 257 (textLowerM 2131952332 to textLowerN
     * 2131952589), so values cannot be derived from letter position.
     */
    public static int textLowerA = 2131951983;
    public static int textLowerB = 2131952064;
    public static int textLowerC = 2131952170;
    public static int textLowerD = 2131952241;
    public static int textLowerE = 2131952247;
    public static int textLowerF = 2131952298;
    public static int textLowerG = 2131952304;
    public static int textLowerH = 2131952310;
    public static int textLowerI = 2131952318;
    public static int textLowerJ = 2131952320;
    public static int textLowerK = 2131952324;
    public static int textLowerL = 2131952326;
    public static int textLowerM = 2131952332;
    public static int textLowerN = 2131952589;
    public static int textLowerO = 2131952590;
    public static int textLowerP = 2131952591;
    public static int textLowerQ = 2131952592;
    public static int textLowerR = 2131952598;
    public static int textLowerS = 2131952599;
    public static int textLowerT = 2131952616;
    public static int textLowerU = 2131952713;
    public static int textLowerV = 2131952766;
    public static int textLowerW = 2131952812;
    public static int textLowerX = 2131952813;
    public static int textLowerY = 2131952821;
    public static int textLowerZ = 2131952835;

}
