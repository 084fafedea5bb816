/*
 * Registers RecogniseFaceViewModel with Hilt through two modules: one binds it into a ViewModel
 * map under its qualified class name, the other contributes that same name to a key set.
 */
package org.opencv.javacv.recognition.ui.screen.recogniseFace;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RecogniseFaceViewModel_HiltModules {
  private RecogniseFaceViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds creates nothing itself; the map entry resolves to the existing RecogniseFaceViewModel
     * binding.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("org.opencv.javacv.recognition.ui.screen.recogniseFace.RecogniseFaceViewModel")
    public abstract ViewModel binds(RecogniseFaceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Keep equal to the StringKey in BindsModule.
      return "org.opencv.javacv.recognition.ui.screen.recogniseFace.RecogniseFaceViewModel";
    }
  }
}
