package unnamed;

/**
 * The single value of a result that carries nothing.
 */
public final class Unit {

    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
