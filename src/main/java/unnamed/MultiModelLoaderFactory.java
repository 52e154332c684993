package unnamed;

/**
 * Gives the ModelLoader registered for a model class and a data class.
 */
public interface MultiModelLoaderFactory {

    <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass);
}
