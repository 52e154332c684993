package unnamed;

/**
 * The routes a DefaultUriHandler offers. No route is built in, so the list is empty.
 */
final class DefaultHandlers {

    private DefaultHandlers() {
    }

    static Route[] getHandlers() {
        return new Route[0];
    }
}
