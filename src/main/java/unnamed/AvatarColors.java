/*
 * Maps a text to one of eight fixed colours by its hash.
 */
package unnamed;

import java.util.Objects;

/**
 * Background colours of letter avatars; a text always gets the same one.
 */
public final class AvatarColors {
    private static final int[] PALETTE = {
            0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF7986CB,
            0xFF4FC3F7, 0xFF4DB6AC, 0xFF81C784, 0xFFFFB74D,
    };

    public static int colorFor(String text) {
        // floorMod keeps the index in 0..7 for negative hashes; null hashes to 0, the first
        // colour.
        return PALETTE[Math.floorMod(Objects.hashCode(text), PALETTE.length)];
    }
}
