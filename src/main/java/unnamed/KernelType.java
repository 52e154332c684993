package unnamed;

/**
 * The player kernel: ijk with hardware or software decoding, ExoPlayer, or the system player.
 */
public enum KernelType {
    IjkHW, IjkSW, Exo, Syetem
}
