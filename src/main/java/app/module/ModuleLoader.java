/*
 * Creates a LegacyModule from a class name by reflection: the class is looked up, built with its
 * no-argument constructor, then type-checked. An unknown name gives IllegalArgumentException.
 * Construction failures and objects of the wrong type give RuntimeException.
 */
package app.module;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class ModuleLoader {
   public static LegacyModule loadModule(String className) {
        Class<?> clazz;
      try {
        clazz = Class.forName(className);
      } catch (ClassNotFoundException e) {
        throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
      }

      Object module;
      try {
        module = clazz.getDeclaredConstructor().newInstance();
      } catch (InstantiationException e) {
        // throwInstantiationError always throws. The return is there only to satisfy the compiler,
        // since `module` would otherwise be unassigned below.
        throwInstantiationError(clazz, e);
        return null;
      } catch (IllegalAccessException e) {
        throwInstantiationError(clazz, e);
        return null;
      } catch (NoSuchMethodException e) {
        throwInstantiationError(clazz, e);
        return null;
      } catch (InvocationTargetException e) {
        throwInstantiationError(clazz, e);
        return null;
      }

    if (!(module instanceof LegacyModule)) {
      throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
    }

    return (LegacyModule) module;
  }

  public static void throwInstantiationError(Class<?> clazz, Exception e) {
    throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
  }

}
