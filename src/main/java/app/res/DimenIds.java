/*
 * Holds public static int fields in three series whose values rise in this order:
 * dimenLowerA–dimenLowerZ (2131165281–2131165470), dimenA–dimenZ (2131165676–2131166081) and
 * dimenLowerA0–dimenLowerT0 (2131166083–2131166220). Within each series the values rise with the
 * letters, but source order interleaves the lowercase and 0-suffixed names, so file position says
 * nothing about relative value. The fields are not final, so they are read at run time and cannot
 * be switch case labels.
 */
package app.res;

public abstract class DimenIds {

    /**
     * dimenA starts 206 above dimenLowerZ, the widest gap between two series; dimenZ to
     * dimenLowerA0 is only 2.
     */
    public static int dimenA = 2131165676;
    public static int dimenB = 2131165858;
    public static int dimenC = 2131165865;
    public static int dimenD = 2131165868;
    public static int dimenE = 2131166002;
    public static int dimenF = 2131166003;
    public static int dimenG = 2131166004;
    public static int dimenH = 2131166010;
    public static int dimenI = 2131166013;
    /**
     * dimenJ through dimenS are consecutive, 2131166018 to 2131166027, one apart each.
     */
    public static int dimenJ = 2131166018;
    public static int dimenK = 2131166019;
    public static int dimenL = 2131166020;
    public static int dimenM = 2131166021;
    public static int dimenN = 2131166022;
    public static int dimenO = 2131166023;
    public static int dimenP = 2131166024;
    public static int dimenQ = 2131166025;
    public static int dimenR = 2131166026;
    public static int dimenS = 2131166027;
    public static int dimenT = 2131166032;
    public static int dimenU = 2131166033;
    public static int dimenV = 2131166039;
    public static int dimenW = 2131166040;
    public static int dimenX = 2131166042;
    public static int dimenY = 2131166080;
    public static int dimenZ = 2131166081;
    /**
     * dimenLowerA is 2131165281 but its neighbour dimenLowerA0 is 2131166083, the two lying in
     * different series.
     */
    public static int dimenLowerA = 2131165281;
    public static int dimenLowerA0 = 2131166083;
    public static int dimenLowerB = 2131165282;
    public static int dimenLowerB0 = 2131166087;
    public static int dimenLowerC = 2131165283;
    public static int dimenLowerC0 = 2131166088;
    public static int dimenLowerD = 2131165284;
    public static int dimenLowerD0 = 2131166089;
    public static int dimenLowerE = 2131165285;
    public static int dimenLowerE0 = 2131166101;
    public static int dimenLowerF = 2131165290;
    public static int dimenLowerF0 = 2131166102;
    public static int dimenLowerG = 2131165291;
    public static int dimenLowerG0 = 2131166103;
    public static int dimenLowerH = 2131165293;
    public static int dimenLowerH0 = 2131166104;
    public static int dimenLowerI = 2131165295;
    public static int dimenLowerI0 = 2131166105;
    public static int dimenLowerJ = 2131165298;
    public static int dimenLowerJ0 = 2131166126;
    public static int dimenLowerK = 2131165308;
    public static int dimenLowerK0 = 2131166128;
    public static int dimenLowerL = 2131165323;
    public static int dimenLowerL0 = 2131166157;
    public static int dimenLowerM = 2131165324;
    public static int dimenLowerM0 = 2131166158;
    public static int dimenLowerN = 2131165330;
    public static int dimenLowerN0 = 2131166159;
    public static int dimenLowerO = 2131165399;
    public static int dimenLowerO0 = 2131166191;
    public static int dimenLowerP = 2131165400;
    public static int dimenLowerP0 = 2131166204;
    public static int dimenLowerQ = 2131165403;
    public static int dimenLowerQ0 = 2131166217;
    public static int dimenLowerR = 2131165404;
    public static int dimenLowerR0 = 2131166218;
    public static int dimenLowerS = 2131165405;
    public static int dimenLowerS0 = 2131166219;
    public static int dimenLowerT = 2131165408;
    /**
     * dimenLowerT0, 2131166220, is the largest value here and ends the 0 series; dimenLowerU to
     * dimenLowerZ have no 0 partner.
     */
    public static int dimenLowerT0 = 2131166220;
    public static int dimenLowerU = 2131165412;
    public static int dimenLowerV = 2131165414;
    public static int dimenLowerW = 2131165465;
    public static int dimenLowerX = 2131165467;
    public static int dimenLowerY = 2131165469;
    public static int dimenLowerZ = 2131165470;

}
