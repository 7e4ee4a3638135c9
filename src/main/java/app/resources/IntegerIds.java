/*
 * Abstract holder exposing a single public static final int constant.
 */
package app.resources;

public abstract class IntegerIds {

    public static final int integerDefault = 0x7f100000;

}
