/*
 * Uses reflection to check whether an Android main Looper exists, so a missing android.os.Looper
 * class gives false rather than an error. It also builds the EventComponent from
 * AndroidComponentsImpl's no-argument constructor and returns null on any failure, including a
 * failed cast.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public class AndroidSupport {
    public static boolean isMainLooperAvailable() {
        try {
            Class<?> looperClass = Class.forName("android.os.Looper");
            return looperClass.getDeclaredMethod("getMainLooper").invoke(null) != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }

    public static EventComponent createComponents() {
        try {
            return (EventComponent) AndroidComponentsImpl.class.getConstructor().newInstance();
        } catch (Throwable th) {
            return null;
        }
    }
}
