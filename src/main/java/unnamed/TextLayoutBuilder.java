/*
 * Fluent builder that turns text, a paint and a width into a StaticLayout through
 * StaticLayout.Builder. A caller obtains it, changes any of the defaults, then calls build. The
 * defaults are start-aligned, unlimited lines, no extra spacing, padding included and no
 * ellipsizing. In build, a one-line layout has its text shortened to the width before layout and,
 * when RTL, gets opposite alignment, while hyphenation is applied only to layouts of more than one
 * line.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

final class TextLayoutBuilder {

    /**
     * Sets the text direction and, for a single line, also flips the alignment.
     */
    private boolean isRtl;
    /**
     * Exclusive end of the laid-out range; it starts at the text length and build clamps it to the
     * possibly shortened text.
     */
    private int end;
    private float lineSpacingExtra;
    private float lineSpacingMultiplier;
    private final TextPaint paint;
    /**
     * Defaults to Integer.MAX_VALUE. A value of 1 switches build to shortening the text, and
     * values above 1 turn on hyphenation.
     */
    private int maxLines;
    private boolean includePad;
    private int hyphenationFrequency;
    private int start;
    private CharSequence text;
    private TextUtils.TruncateAt ellipsize;
    private Layout.Alignment alignment;
    private final int width;
    /**
     * Default used for layouts of more than one line unless the caller sets another value.
     */
    static final int DEFAULT_HYPHENATION_FREQUENCY = 1;
    static class LayoutException extends Exception {}

    /**
     * Construct a new builder with default styling.
     */
    private TextLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        this.start = 0;
        this.end = this.text.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.lineSpacingExtra = 0f;
        this.lineSpacingMultiplier = 1f;
        this.hyphenationFrequency = DEFAULT_HYPHENATION_FREQUENCY;
        this.includePad = true;
        this.ellipsize = null;
    }

    public static TextLayoutBuilder obtain(CharSequence text, TextPaint paint, int width) {
        return new TextLayoutBuilder(text, paint, width);
    }

    public TextLayoutBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }
    public TextLayoutBuilder setLineSpacing(float spacingAdd, float spacingMulti) {
        this.lineSpacingExtra = spacingAdd;
        this.lineSpacingMultiplier = spacingMulti;
        return this;
    }

    public TextLayoutBuilder setRtl(boolean isRtl) {
        this.isRtl = isRtl;
        return this;
    }

    public TextLayoutBuilder setIncludePad(boolean includePad) {
        this.includePad = includePad;
        return this;
    }

    public TextLayoutBuilder setHyphenationFrequency(int hyphenationFrequency) {
        this.hyphenationFrequency = hyphenationFrequency;
        return this;
    }

    public TextLayoutBuilder setEllipsize(TextUtils.TruncateAt ellipsize) {
        this.ellipsize = ellipsize;
        return this;
    }

    public TextLayoutBuilder setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }
    public StaticLayout build() throws LayoutException {
        if (text == null) {
            text = "";
        }
        // A negative width is clamped to 0, so layout never gets a negative width.
        int availableWidth = Math.max(0, width);
        CharSequence tempText = text;
        // A single line is shortened to fit availableWidth before layout.
        if (maxLines == 1) {
            // Uses the ellipsize mode to cut the text to fit availableWidth, so the result can be
            // shorter than text.
            tempText = TextUtils.ellipsize(text, paint, availableWidth, ellipsize);
        }

        // Keeps the range inside the shortened text. Example: 40 characters shortened to 12 make
        // end 12.
        end = Math.min(tempText.length(), end);

        if (maxLines == 1 && isRtl) {
            // Opposite alignment places a single RTL line against the right edge.
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }

        final StaticLayout.Builder builder = StaticLayout.Builder.obtain(tempText, start, end, paint, availableWidth)
                .setAlignment(alignment).setIncludePad(includePad)
                .setTextDirection(isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);

        if (ellipsize != null) {
            builder.setEllipsize(ellipsize);
        }
        builder.setMaxLines(maxLines);

        // Spacing is passed on only when it differs from the defaults of 0 extra and a multiplier
        // of 1.
        if (lineSpacingExtra != 0f || lineSpacingMultiplier != 1f) {
            builder.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
        }
        // Single-line layouts skip hyphenation; their text was already shortened above.
        if (maxLines > 1) {
            builder.setHyphenationFrequency(hyphenationFrequency);
        }

        return builder.build();
    }

}
