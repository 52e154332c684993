/*
 * Closes a DataSource when it is non-null and swallows any IOException thrown by close.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;

public final class StreamCloser {
    public static void closeQuietly(DataSource dataSource) {
        if (dataSource != null) {
            try {
                dataSource.close();
            } catch (IOException e) {

            }
        }
    }
}
