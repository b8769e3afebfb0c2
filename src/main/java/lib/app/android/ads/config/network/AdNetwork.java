package lib.app.android.ads.config.network;

/**
 * Marks a builder backed by an ad network.
 */
public interface AdNetwork {
}
