package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A named package of functions for the script runtime. Subclasses register their functions by
 * name in functions.
 */
public abstract class Task {

    public final String name;
    protected final Map<String, PlatformFunction> functions = new HashMap<>();

    protected Task(String name) {
        this.name = name;
    }

    /**
     * Runs this package's call with the given arguments and returns its result.
     */
    public abstract Value call(ExecutionContext ctx, List<Value> args);
}
