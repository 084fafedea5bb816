/*
 * Registers FaceViewModel with Hilt's view-model lookup. BindsModule puts the class into the
 * ViewModel map, and KeyModule adds its name to the key set. Both use the same fully qualified
 * name string.
 */
package org.opencv.javacv.recognition.ui.screen.faces;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FaceViewModel_HiltModules {
  private FaceViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("org.opencv.javacv.recognition.ui.screen.faces.FaceViewModel")
    public abstract ViewModel binds(FaceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "org.opencv.javacv.recognition.ui.screen.faces.FaceViewModel";
    }
  }
}
