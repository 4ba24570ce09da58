/*
 * Holds public static int fields in three series: viewLowerA–viewLowerZ (2131361932–2131362199),
 * viewA–viewZ (2131362200–2131362420) and viewLowerA0–viewLowerD0 (2131362421–2131362456). Each
 * series rises with its letters and starts one above where the previous one ends, so sorted by
 * value they run lowercase, uppercase, then 0-suffixed. The fields are not final, so readers fetch
 * them at run time.
 */
package app.res;

public abstract class ViewIds {

    /**
     * Values are distinct but not contiguous; viewC 2131362202 to viewD 2131362205 already skips
     * two.
     */
    public static int viewA = 2131362200;
    public static int viewB = 2131362201;
    public static int viewC = 2131362202;
    public static int viewD = 2131362205;
    public static int viewE = 2131362212;
    public static int viewF = 2131362214;
    public static int viewG = 2131362218;
    public static int viewH = 2131362221;
    public static int viewI = 2131362222;
    public static int viewJ = 2131362223;
    public static int viewK = 2131362224;
    public static int viewL = 2131362225;
    public static int viewM = 2131362226;
    public static int viewN = 2131362227;
    public static int viewO = 2131362228;
    public static int viewP = 2131362230;
    /**
     * viewP 2131362230 to viewQ 2131362332 is the largest step in the uppercase series, 102.
     */
    public static int viewQ = 2131362332;
    public static int viewR = 2131362355;
    public static int viewS = 2131362356;
    public static int viewT = 2131362413;
    public static int viewU = 2131362414;
    public static int viewV = 2131362416;
    public static int viewW = 2131362417;
    public static int viewX = 2131362418;
    public static int viewY = 2131362419;
    public static int viewZ = 2131362420;
    public static int viewLowerA = 2131361932;
    /**
     * Only viewLowerA0 to viewLowerD0 exist in the 0 series; from viewLowerE on no name has a 0
     * partner.
     */
    public static int viewLowerA0 = 2131362421;
    public static int viewLowerB = 2131361943;
    public static int viewLowerB0 = 2131362433;
    public static int viewLowerC = 2131361945;
    public static int viewLowerC0 = 2131362447;
    public static int viewLowerD = 2131361955;
    public static int viewLowerD0 = 2131362456;
    public static int viewLowerE = 2131361958;
    public static int viewLowerF = 2131361963;
    public static int viewLowerG = 2131361979;
    public static int viewLowerH = 2131361981;
    public static int viewLowerI = 2131361982;
    /**
     * viewLowerI 2131361982 to viewLowerJ 2131362102 is the largest step in the lowercase series,
     * 120.
     */
    public static int viewLowerJ = 2131362102;
    public static int viewLowerK = 2131362132;
    public static int viewLowerL = 2131362166;
    public static int viewLowerM = 2131362167;
    public static int viewLowerN = 2131362168;
    public static int viewLowerO = 2131362171;
    public static int viewLowerP = 2131362173;
    public static int viewLowerQ = 2131362174;
    public static int viewLowerR = 2131362176;
    public static int viewLowerS = 2131362183;
    public static int viewLowerT = 2131362191;
    public static int viewLowerU = 2131362193;
    public static int viewLowerV = 2131362194;
    public static int viewLowerW = 2131362195;
    public static int viewLowerX = 2131362196;
    public static int viewLowerY = 2131362198;
    public static int viewLowerZ = 2131362199;

}
