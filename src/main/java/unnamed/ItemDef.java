package unnamed;

/**
 * One item of an ItemGroup.
 */
public final class ItemDef {
}
