package unnamed;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;

/**
 * Selects the decoder kernel the shared video manager creates for each new source.
 */
public class PlayerConfigurator {
    private static Class<? extends IPlayerManager> playerClass = SystemPlayerKernel.class;

    public static void setPlayerClass(Class<? extends IPlayerManager> kernelClass) {
        playerClass = kernelClass;
    }

    /** A new kernel of the selected class. */
    public static IPlayerManager getPlayerManager() {
        try {
            return playerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create kernel " + playerClass, e);
        }
    }

    /**
     * True when a playback error should not switch kernels: the software IJK kernel is the last
     * fallback.
     */
    public static boolean keepKernelOnError() {
        return App.settingsCache.kernelType == KernelType.IjkSW;
    }
}
