/*
 * Contract for a module that is set up through a single initialize() call.
 */
package app.module;

@Deprecated
public interface Module {
  void initialize();

}
