package unnamed;

public interface DataFetcher<T> {

    interface DataCallback<T> {
        void onDataReady(T data);
        void onLoadFailed(Exception e);
    }

    /**
     * The result or failure arrives through the callback, not as a return value.
     */
    void loadData(Priority priority, DataCallback<? super T> callback);

    void cleanup();

    Class<T> getDataClass();

    void cancel();

    DataSource getDataSource();
}
