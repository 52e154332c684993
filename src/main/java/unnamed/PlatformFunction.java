package unnamed;

/**
 * A function registered by name inside the package that owns it.
 */
public final class PlatformFunction {

    public final Task owner;
    public final String name;

    public PlatformFunction(Task owner, String name) {
        this.owner = owner;
        this.name = name;
    }
}
