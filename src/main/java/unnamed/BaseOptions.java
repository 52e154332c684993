package unnamed;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Options shared by chart series: the entries and the base color.
 */
public abstract class BaseOptions {
    private final List<LineEntry> entries = new ArrayList<>();
    private int baseColor = Color.BLACK;

    public int getBaseColor() {
        return baseColor;
    }

    protected void appendEntry(LineEntry entry) {
        entries.add(entry);
    }
}
