/*
 * Maps names to Callable factories that produce Task instances, kept in a plain HashMap;
 * registering an existing name replaces the earlier callable.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class CallableRegistry {
    final Map<String, Callable<? extends Task>> callables = new HashMap();

    public final void register(String name, Callable<? extends Task> callable) {
        this.callables.put(name, callable);
    }
}
