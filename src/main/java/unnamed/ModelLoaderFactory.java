package unnamed;

/**
 * Builds a ModelLoader, taking any loaders it delegates to from multiFactory.
 */
public interface ModelLoaderFactory<Model, Data> {

    ModelLoader<Model, Data> build(MultiModelLoaderFactory multiFactory);
}
