/*
 * Parses a subtitle Format: line into the column positions of the start, end, style and text
 * fields, plus the total field count, so that comma-split event lines can be read by index.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.exoplayer2.util.Assertions;

final class SubtitleFormat {

    public final int startIndex;
    public final int endIndex;
    public final int styleIndex;
    public final int textIndex;
    public final int formatCount;

    private SubtitleFormat(int startIndex, int endIndex, int styleIndex, int textIndex, int formatCount){
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.formatCount = formatCount;
    }

    public static SubtitleFormat parse(String formatLine) {
        // A line that lacks the "Format:" prefix makes checkArgument throw
        // IllegalArgumentException; substring(7) skips exactly that prefix.
        Assertions.checkArgument(formatLine.startsWith("Format:"));
        int startIndex = -1;
        int endIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        String[] values = TextUtils.split(formatLine.substring(7), ",");
        for (int i = 0; i < values.length; i++) {
            // Keys are trimmed and lowercased, so " Start" and "START" both match; when a key
            // repeats, its last position wins.
            String key = StringUtils.toLowerInvariant(values[i].trim());
            switch (key) {
                case "start":
                    startIndex = i;
                    break;
                case "end":
                    endIndex = i;
                    break;
                case "style":
                    styleIndex = i;
                    break;
                case "text":
                    textIndex = i;
                    break;
                default:
                    break;
            }
        }
        // Style is optional and stays -1 when absent, but a missing start, end or text column
        // returns null. "Format: Layer, Start, End, Style, Text" gives start 1, end 2, style 3,
        // text 4 and a count of 5.
        return (startIndex != -1 && endIndex != -1 && textIndex != -1)
                ? new SubtitleFormat(startIndex, endIndex, styleIndex, textIndex, values.length)
                : null;
    }

}
