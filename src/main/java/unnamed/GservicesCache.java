/*
 * Caches string lookups from the GServices content provider per key, including misses, in a
 * process-wide map guarded by the class lock. On its first call, getString creates the cache and
 * registers a content observer. When it finds the changed flag set, it clears every cache and
 * issues a new contentToken. The provider query runs outside the lock. cacheValue stores the
 * result only if the token is still the one read before the query, so a value fetched before a
 * reset is never written into the fresh cache.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public final class GservicesCache {
    public static final Uri contentUri = Uri.parse("content://com.google.android.gsf.gservices");
    public static final Uri prefixUri = Uri.parse("content://com.google.android.gsf.gservices/prefix");
    /**
     * getString consumes this flag with getAndSet(false), so the caches are reset once each time
     * it becomes true.
     */
    static final AtomicBoolean changed = new AtomicBoolean();
    public static final Pattern falsePattern = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);
    static HashMap<String, String> cache;
    static final HashMap<String, Boolean> booleanCache = new HashMap();
    static final HashMap<String, Float> floatCache = new HashMap();
    static final HashMap<String, Integer> intCache = new HashMap();
    static final HashMap<String, Long> longCache = new HashMap();
    private static Object contentToken;
    private static boolean initialized;
    public static final Pattern truePattern = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);

    private static void cacheValue(Object token, String key, String value) {
        synchronized (GservicesCache.class) {
            if (token == contentToken) {
                cache.put(key, value);
            }
            return;
        }
    }

    public static String getString(ContentResolver contentResolver, String key, String defValue) {
        String result;
        Object token;
        synchronized (GservicesCache.class) {
            result = defValue;
            if (cache == null) {
                changed.set(false);
                cache = new HashMap();
                contentToken = new Object();
                initialized = false;
                contentResolver.registerContentObserver(contentUri, true, new GservicesObserver(null));
            } else if (changed.getAndSet(false)) {
                cache.clear();
                booleanCache.clear();
                intCache.clear();
                longCache.clear();
                floatCache.clear();
                contentToken = new Object();
                initialized = false;
            }
            token = contentToken;
            // A key cached with a null value means it is known to be absent, so defValue is
            // returned without querying.
            if (cache.containsKey(key)) {
                String cached = cache.get(key);
                if (cached != null) {
                    result = cached;
                }
                return result;
            }
        }
        // The key goes in the selectionArgs slot, with a null projection and null selection;
        // column 1 of the first row is read as the value.
        Cursor query = contentResolver.query(contentUri, null, null, new String[]{key}, null);
        if (query == null) {
            // A null cursor is not cached, so the next call for this key queries the provider
            // again.
            return result;
        }
        try {
            if (!query.moveToFirst()) {
                cacheValue(token, key, null);
                return result;
            }
            String value = query.getString(1);
            if (value != null && value.equals(null)) {
                value = null;
            }
            cacheValue(token, key, value);
            return value != null ? value : result;
        } finally {
            query.close();
        }
    }
}
