/*
 * Hands Dagger the RecogniseFaceViewModel key string through a stateless factory shared as one
 * instance.
 */
package org.opencv.javacv.recognition.ui.screen.recogniseFace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecogniseFaceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecogniseFaceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide ever yields null.
    return Preconditions.checkNotNullFromProvides(RecogniseFaceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built on first use of create, with class initialisation making that thread-safe.
   */
  private static final class InstanceHolder {
    private static final RecogniseFaceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecogniseFaceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
