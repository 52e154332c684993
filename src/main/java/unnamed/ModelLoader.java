package unnamed;

/**
 * Turns a model into the data a fetcher loads for it.
 */
public interface ModelLoader<Model, Data> {

    /**
     * The key of the loaded data and the fetcher that loads it.
     */
    class LoadData<Data> {
        public final Object sourceKey;
        public final DataFetcher<Data> fetcher;

        public LoadData(Object sourceKey, DataFetcher<Data> fetcher) {
            this.sourceKey = sourceKey;
            this.fetcher = fetcher;
        }
    }

    /**
     * Returns null when no data can be loaded for the model.
     */
    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    boolean handles(Model model);
}
