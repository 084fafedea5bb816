/*
 * Registers WelcomeViewModel with Hilt: BindsModule maps its qualified class name to the
 * ViewModel, and KeyModule adds that name to a key set.
 */
package org.opencv.javacv.recognition.ui.screen.welcome;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WelcomeViewModel_HiltModules {
  private WelcomeViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds a map entry that points at the existing WelcomeViewModel binding rather than creating a
     * new object.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("org.opencv.javacv.recognition.ui.screen.welcome.WelcomeViewModel")
    public abstract ViewModel binds(WelcomeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to match the StringKey on binds character for character.
      return "org.opencv.javacv.recognition.ui.screen.welcome.WelcomeViewModel";
    }
  }
}
