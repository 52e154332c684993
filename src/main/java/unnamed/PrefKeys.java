package unnamed;

/**
 * Keys of the values PrefsHelper stores for the launch counter and the rate prompt.
 */
public class PrefKeys {

    public static final String COUNTER_STOPPED = "counter_stopped";
    public static final String FIRST_OPEN_TIME = "first_open_time";
    public static final String OPEN_COUNT = "open_count";
    public static final String RATE_COUNT = "rate_count";
    public static final String RATE_DONE = "gave_reputation";
    public static final String LAST_RATE_PROMPT = "last_rate_prompt";
}
