/*
 * Holds one id, set in the static block, so it is not inlined.
 */
package ads.res.misc;

public abstract class ExtraResIds {
    public static final int extraResId;

    static {
        extraResId = 2131231020;
    }
}
