package unnamed;

import android.graphics.Color;

/**
 * Stores display options for a line chart.
 */
public class LineOptions extends BaseOptions {
    private boolean visible;
    private float lineThickness;
    private int lineColor;
    private boolean dashed;

    private float[] offsets;
    private int pointCount;

    private int[] colors;
    private float maxValue;
    private float minValue;
    private float scale;
    private int selectedColor;
    private int strokeColor;
    private float[] weights;
    private int[] indices;
    private boolean animated;
    private int fillColor;
    private boolean smooth;

    public LineOptions() {
        initDefaults();
    }

    private void initDefaults() {
        // The default of 4 goes through Dimens.toDp, so the stored thickness is the converted
        // value, not a raw 4.
        lineThickness = Dimens.toDp(4.0F);
        lineColor = Color.BLACK;
        dashed = false;
        offsets = null;
        pointCount = 0;
        // Lines start hidden; nothing is drawn until setVisible(true) is called.
        visible = false;
        smooth = false;
        fillColor = Color.BLACK;
        animated = false;
        indices = null;
        weights = null;
        strokeColor = 0;
        selectedColor = 0;
        scale = 0;
        minValue = 0;
        maxValue = 0;
        // Colors starts as four zeroed slots and is assigned nowhere else, so getColors never
        // returns null; offsets, indices and weights start null.
        colors = new int[4];
    }

    /**
     * @see #setVisible(boolean)
     */
    public boolean isVisible() {
        return visible;
    }

    public boolean isDashed() {
        return dashed;
    }

    public boolean isAnimated() {
        return animated;
    }

    public boolean isSmooth() {
        return smooth;
    }

    /**
     * @see #setLineThickness(float)
     */
    public float getLineThickness() {
        return lineThickness;
    }

    public float getScale() {
        return scale;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    /**
     * Returns the internal array itself, so writes by the caller change these options.
     */
    public int[] getColors() {
        return colors;
    }

    public float[] getWeights() {
        return weights;
    }

    public int[] getIndices() {
        return indices;
    }

    public int getFillColor() {
        return fillColor;
    }

    /**
     * Returns the selected color, falling back to the base color when none is set.
     */
    public int getSelectedColor() {
        // Zero means unset, and Color.TRANSPARENT is also zero, so a fully transparent selected
        // color falls back to the base color.
        return selectedColor == 0 ? getBaseColor() : selectedColor;
    }

    public int getPointCount() {
        return pointCount;
    }

    public float[] getOffsets() {
        return offsets;
    }

    /**
     * @see #setLineColor(int)
     */
    public int getLineColor() {
        return lineColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    /**
     * Adds a new plot point to the chart.
     *
     * @param label the X-axis label
     * @param value the point value
     * @see #addEntry(LineEntry)
     */
    public void addLabeledEntry(String label, float value) {
        addEntry(new LineEntry(label, value));
    }

    /**
     * Adds a new point to the line chart.
     *
     * @param entry point to add
     * @see #addLabeledEntry(String, float)
     */
    public void addEntry(LineEntry entry) {
        appendEntry(entry);
    }

    /**
     * Sets whether the series line should be visible or not.
     *
     * @param visible whether the line is drawn
     * @return the current object, for chaining
     */
    public LineOptions setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    /**
     * Sets the color of the line.
     *
     * @param color the color of the line
     * @return the current object, for chaining
     */
    public LineOptions setLineColor(int color) {
        lineColor = color;
        return this;
    }

    /**
     * Sets the thickness of the line in pixels.
     *
     * @param lineThickness the thickness of the line in pixels
     * @return the current object, for chaining
     */
    public LineOptions setLineThickness(float lineThickness) {
        // Zero passes this check; only negative values throw.
        if (lineThickness < 0) {
            throw new IllegalArgumentException("Line thickness can't be <= 0.");
        }
        this.lineThickness = lineThickness;
        return this;
    }
}
