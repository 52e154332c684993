/*
 * Reports whether something is enabled and whether it is selected.
 */
package unnamed;

public interface StateFlags {
    boolean isEnabled();

    boolean isSelected();
}
