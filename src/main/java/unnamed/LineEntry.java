package unnamed;

/**
 * One point of a chart series: its X-axis label and its value.
 */
public class LineEntry {
    public final String label;
    public final float value;

    public LineEntry(String label, float value) {
        this.label = label;
        this.value = value;
    }
}
