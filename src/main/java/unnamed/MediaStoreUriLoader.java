/*
 * Glide model loader for media store content Uris that decides at load time how the bytes are
 * read. buildLoadData keys the request by the Uri and returns a fetcher. When Glide calls
 * loadData, the fetcher builds a delegate request, either from the file path recorded in the media
 * store or from the Uri itself. It then forwards the load, cancellation and cleanup to that
 * delegate. The factories get the File and Uri loaders from Glide's registry for one data class,
 * InputStream or ParcelFileDescriptor.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * A Uri loader for media store Uris on API 29 and up. With legacy external storage the
 * file path is looked up and loaded; otherwise the Uri itself is loaded.
 *
 * @param <DataT> The type of data backing the uri.
 */
public final class MediaStoreUriLoader<DataT> implements ModelLoader<Uri, DataT> {
    private final Context context;
    private final ModelLoader<File, DataT> fileLoader;
    private final ModelLoader<Uri, DataT> uriLoader;
    private final Class<DataT> dataClass;

    MediaStoreUriLoader(Context context, ModelLoader<File, DataT> fileLoader, ModelLoader<Uri, DataT> uriLoader, Class<DataT> dataClass) {
        // Keeps the application context rather than the context the caller passed, which may be an
        // activity.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    @Override
    public boolean handles(Uri uri) {
        // Below API 29 this returns false, leaving such Uris to other registered loaders.
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUtil.isMediaStoreUri(uri);
    }

    @Override
    public LoadData<DataT> buildLoadData(Uri uri, int width, int height, Options options) {
        // The cache key depends only on the Uri. Width, height and options go to the fetcher,
        // which picks the delegate later, so no query runs while the request is being built.
        return new LoadData<>(new ObjectKey(uri), new MediaStoreFetcher<>(this.context, this.fileLoader, this.uriLoader, uri, width, height, options, this.dataClass));
    }

    private abstract static class BaseFactory<DataT> implements ModelLoaderFactory<Uri, DataT> {
        private final Context context;
        private final Class<DataT> dataClass;

        BaseFactory(Context context, Class<DataT> dataClass) {
            this.context = context;
            this.dataClass = dataClass;
        }

        @Override
        public final ModelLoader<Uri, DataT> build(MultiModelLoaderFactory multiFactory) {
            // Both delegates come from the registry for the same data class, so the fetcher's
            // output type matches whichever path it takes.
            return new MediaStoreUriLoader<>(this.context, multiFactory.build(File.class, this.dataClass), multiFactory.build(Uri.class, this.dataClass), this.dataClass);
        }

        @Override
        public final void teardown() {
            // Nothing to release.
        }
    }

    public static final class FileDescriptorFactory extends BaseFactory<ParcelFileDescriptor> {
        public FileDescriptorFactory(Context context) {
            super(context, ParcelFileDescriptor.class);
        }
    }

    public static final class InputStreamFactory extends BaseFactory<InputStream> {
        public InputStreamFactory(Context context) {
            super(context, InputStream.class);
        }
    }

    private static final class MediaStoreFetcher<DataT> implements DataFetcher<DataT> {
        /**
         * Only the _data column, which holds the file path on disk, is requested.
         */
        private static final String[] projection = new String[]{"_data"};
        private final Context context;
        private final ModelLoader<File, DataT> fileLoaderDelegate;
        private final ModelLoader<Uri, DataT> uriLoaderDelegate;
        private final Uri uri;
        private final int width;
        private final int height;
        private final Options options;
        private final Class<DataT> dataClassType;
        /**
         * Written by loadData and read by cancel and cleanup, which may be called from other
         * threads. volatile keeps the latest delegate and cancel flag visible across them.
         */
        private volatile DataFetcher<DataT> delegate;
        private volatile boolean isCancelled;

        MediaStoreFetcher(Context context, ModelLoader<File, DataT> fileLoader, ModelLoader<Uri, DataT> uriLoader, Uri uri, int width, int height, Options options, Class<DataT> dataClass) {
            this.context = context.getApplicationContext();
            this.fileLoaderDelegate = fileLoader;
            this.uriLoaderDelegate = uriLoader;
            this.uri = uri;
            this.width = width;
            this.height = height;
            this.options = options;
            this.dataClassType = dataClass;
        }

        /**
         * Resolves the Uri to a File through the media store. It throws FileNotFoundException when
         * the query returns no cursor or no row, or when the path is null or empty. The cursor is
         * closed in every case, including when an exception is thrown.
         */
        private File getFileFromUri(Uri uri) throws FileNotFoundException {
            Cursor cursor = null;

            File file;
            try {
                cursor = this.context.getContentResolver().query(uri, projection, (String) null, (String[]) null, (String) null);
                if (cursor == null || !cursor.moveToFirst()) {
                    throw new FileNotFoundException("Failed to media store entry for: " + uri);
                }

                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                if (TextUtils.isEmpty(path)) {
                    throw new FileNotFoundException("File path was empty in media store for: " + uri);
                }

                file = new File(path);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            return file;
        }

        private boolean isAccessMediaLocationGranted() {
            // A result of 0 is PackageManager.PERMISSION_GRANTED.
            return this.context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION") == 0;
        }

        private DataFetcher<DataT> buildDelegate() throws FileNotFoundException {
            LoadData<DataT> result = this.buildFileLoaderData();
            // A null LoadData from the delegate loader becomes a null fetcher, which loadData
            // reports as a failure.
            return result != null ? result.fetcher : null;
        }

        private LoadData<DataT> buildFileLoaderData() throws FileNotFoundException {
            if (Environment.isExternalStorageLegacy()) {
                return this.fileLoaderDelegate.buildLoadData(this.getFileFromUri(this.uri), this.width, this.height, this.options);
            } else {
                // With location access granted, setRequireOriginal asks for the original file,
                // whose location metadata the media store would otherwise redact. Without that
                // permission, the plain Uri is used.
                Uri uri = this.isAccessMediaLocationGranted() ? MediaStore.setRequireOriginal(this.uri) : this.uri;
                return this.uriLoaderDelegate.buildLoadData(uri, this.width, this.height, this.options);
            }
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super DataT> dataCallback) {
            try {
                DataFetcher<DataT> delegateLocal = this.buildDelegate();
                if (delegateLocal == null) {
                    dataCallback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + this.uri));
                    return;
                }

                // The delegate is published before the flag is read, while cancel sets the flag
                // before reading the delegate. So a cancel that races with this method either sees
                // the delegate or is seen here, and the delegate is cancelled instead of loaded.
                this.delegate = delegateLocal;
                if (this.isCancelled) {
                    this.cancel();
                } else {
                    delegateLocal.loadData(priority, dataCallback);
                }
            } catch (FileNotFoundException e) {
                dataCallback.onLoadFailed(e);
            }

        }

        @Override
        public void cleanup() {
            // Cleanup that runs before loadData has set a delegate does nothing.
            DataFetcher<DataT> localDelegate = this.delegate;
            if (localDelegate != null) {
                localDelegate.cleanup();
            }

        }

        @Override
        public Class<DataT> getDataClass() {
            return this.dataClassType;
        }

        @Override
        public void cancel() {
            this.isCancelled = true;
            DataFetcher<DataT> localDelegate = this.delegate;
            if (localDelegate != null) {
                localDelegate.cancel();
            }

        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
