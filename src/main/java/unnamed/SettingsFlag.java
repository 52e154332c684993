package unnamed;

/**
 * A settings flag that is read on each call.
 */
public interface SettingsFlag {

    boolean isEnabled();
}
