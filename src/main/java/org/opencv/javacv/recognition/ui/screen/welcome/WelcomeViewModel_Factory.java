/*
 * Creates WelcomeViewModel objects for Dagger, taking a Repository from repoProvider on every get.
 */
package org.opencv.javacv.recognition.ui.screen.welcome;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.opencv.javacv.recognition.data.Repository;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<Repository> repoProvider;

  public WelcomeViewModel_Factory(Provider<Repository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // A fresh ViewModel per call.
    return newInstance(repoProvider.get());
  }

  public static WelcomeViewModel_Factory create(Provider<Repository> repoProvider) {
    return new WelcomeViewModel_Factory(repoProvider);
  }

  /**
   * Lets callers that already hold a Repository build the ViewModel directly, without going
   * through a provider.
   */
  public static WelcomeViewModel newInstance(Repository repo) {
    return new WelcomeViewModel(repo);
  }
}
