package app.module;

/**
 * An empty implementation of {@link Module} that any implementations can extend to avoid the need to
 * implement unused methods.
 *
 * @see Module
 */
public abstract class DefaultModule implements Module {

  /**
   * Empty on purpose, so subclasses override only when they need setup.
   */
  @Override
  public void initialize() {
    // Default implementation is empty.
  }
}
