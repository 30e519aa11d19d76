package app.module;

/**
 * Interface implemented by legacy implementations.
 */
@Deprecated
public interface LegacyModule extends Module, OverlayAnimatorUpdateListener { }
