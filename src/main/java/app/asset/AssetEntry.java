package app.asset;

/**
 * One dex file's entry of a loaded profile; AssetLoader only holds the array.
 */
public final class AssetEntry {
}
