/*
 * Expands macros in a string by passing it through each resolver in the public macros list, in
 * list order, so each resolver receives the previous one's output.
 */
package app.vast;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import lookup.DefaultStringResolver;
import app.lookup.StringResolver;

import java.util.ArrayList;

public final class VastMacros {

  @VisibleForTesting
  public static ArrayList<StringResolver> macros =
      new ArrayList<StringResolver>() {
        {
          add(new DefaultStringResolver());
        }
      };

  public static String applyMacros(@Nullable String str, @Nullable Bundle bundle) {
    if (str == null) {
      // A null string skips the resolvers and stays null; the Bundle, null or not, is handed to
      // each resolver as given.
      return null;
    }
    for (StringResolver resolver : macros) {
      str = resolver.resolve(str, bundle);
    }
    return str;
  }
}
