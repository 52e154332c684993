package unnamed;

/**
 * Values App settles at start.
 */
public class AppConfig {

    /**
     * Whether the app started in night mode.
     */
    public static boolean nightMode;
}
