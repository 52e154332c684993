package unnamed;

/**
 * Render type of the player view and the decoding mode of the IJK kernel.
 */
public class KernelLoader {
    private static int renderType;
    private static boolean hardwareDecoding;

    /** 0 texture view, 1 surface view, 2 GL view. */
    public static void init(int type) {
        renderType = type;
    }

    public static int getRenderType() {
        return renderType;
    }

    public static void enableHardwareDecoding() {
        hardwareDecoding = true;
    }

    public static void enableSoftwareDecoding() {
        hardwareDecoding = false;
    }

    public static boolean isHardwareDecoding() {
        return hardwareDecoding;
    }
}
