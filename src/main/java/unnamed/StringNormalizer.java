package unnamed;

import java.text.Normalizer;

/**
 * Text keys for comparing names regardless of accents.
 */
public class StringNormalizer {

    /**
     * Drops the accents of letters, so "é" becomes "e".
     */
    public static String removeAccent(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }
}
