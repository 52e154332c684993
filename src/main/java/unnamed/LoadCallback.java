package unnamed;

/**
 * A callback called after loading.
 */
public interface LoadCallback {

    /**
     * Receives the LoadResult once the load has finished.
     */
    void onLoadComplete(LoadResult result);

}
