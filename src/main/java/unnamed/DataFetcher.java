/*
 * Contract for loading data of type T at a priority, reporting through onDataReady or
 * onLoadFailed, with cancel, cleanup, data class and source.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface DataFetcher<T> {

    interface DataCallback<T> {
        void onDataReady(T data);
        void onLoadFailed(Exception e);
    }

    void loadData(Priority priority, DataCallback<? super T> callback);

    void cleanup();

    Class<T> getDataClass();

    void cancel();

    DataSource getDataSource();
}
