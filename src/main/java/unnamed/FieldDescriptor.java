package unnamed;

/**
 * Names a field of an encoded object.
 */
public final class FieldDescriptor {
    private final String name;

    public FieldDescriptor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
