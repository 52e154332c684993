/*
 * The enum carries no data, so effects differ only by name and ordinal; reordering constants
 * changes ordinals that stored or compared values depend on.
 */
package unnamed;

/**
 * The video effects the player offers; UiUtils.createEffect builds the filter of each.
 */
public enum EffectType {
    BarrelBlurEffect,
    SampleBlurEffect,
    GaussianBlurEffect,
    PixelationEffect,
    LamoishEffect,
    PosterizeEffect,
    InvertColorsEffect,
    OverlayEffect,
    VignetteEffect,
    TintEffect,
    GrainEffect,
    BlackAndWhiteEffect,
    SepiaEffect,
    CrossProcessEffect,
    DocumentaryEffect,
    TemperatureEffect,
    HueEffect,
    SharpnessEffect,
    FillLightEffect,
    GammaEffect,
    SaturationEffect,
    BrightnessEffect,
    ContrastEffect,
    DuotoneEffect,
    AutoFixEffect,
    NoEffect
}
