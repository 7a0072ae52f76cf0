/*
 * Reports whether any bit of flag is also set in mask.
 */
package app.album.loader;

public final class BitFlags {
    public static final boolean hasFlag(int mask, int flag) {
        return (mask & flag) != 0;
    }
}
