/*
 * Puts a single PlatformFunction named getVersion into the inherited functions map under the
 * internal.platform name; calling the task itself does nothing and returns Value.VOID.
 */
package unnamed;

import java.util.List;

/**
 * Registers the functions of the internal.platform package.
 */
public final class InternalPlatformFunctions extends Task {

    public InternalPlatformFunctions() {
        super("internal.platform");
        functions.put("getVersion", new PlatformFunction(this, "getVersion"));
    }

    @Override
    public final Value call(ExecutionContext ctx, List<Value> args) {
        return Value.VOID;
    }

}
