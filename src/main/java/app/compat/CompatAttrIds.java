/*
 * Holds the attribute id that theme wrapping reads as the compat theme.
 */
package app.compat;

/**
 * The compat library's own attribute ids, apart from app.res.AttrIds.
 */
public abstract class CompatAttrIds {

    public static int theme = 2130969807;

}
