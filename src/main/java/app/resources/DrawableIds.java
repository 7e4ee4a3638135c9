/*
 * Abstract holder of four public static final int constants grouped as drawable identifiers.
 */
package app.resources;

public abstract class DrawableIds {

    public static final int drawableFirst = 0x7f02001e;

    public static final int drawableSecond = 0x7f02001f;

    public static final int drawableThird = 0x7f020020;

    public static final int drawableFourth = 0x7f020021;

}
