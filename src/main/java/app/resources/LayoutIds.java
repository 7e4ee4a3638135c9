/*
 * Abstract holder of three public static final int layout constants.
 */
package app.resources;

public abstract class LayoutIds {

    public static final int layoutFirst = 0x7f0a0002;

    public static final int layoutSecond = 0x7f0a0027;

    public static final int layoutThird = 0x7f0a0033;

}
