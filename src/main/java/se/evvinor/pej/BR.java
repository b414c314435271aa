/*
 * Holds the integer ids of the bindable properties. _all, at 0, stands for every property at once.
 */
package se.evvinor.pej;

public class BR {
    public static final int _all = 0;
    public static final int authenticated = 8;
    public static final int busy = 10;
    public static final int model = 76;
    public static final int topupInput = 120;
    public static final int valid = 124;
}
