/*
 * Creates RecogniseFaceViewModel objects for Dagger, fetching a Repository from repoProvider on
 * each get and passing it to the constructor.
 */
package org.opencv.javacv.recognition.ui.screen.recogniseFace;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.opencv.javacv.recognition.data.Repository;

public final class RecogniseFaceViewModel_Factory implements Factory<RecogniseFaceViewModel> {
  private final Provider<Repository> repoProvider;

  public RecogniseFaceViewModel_Factory(Provider<Repository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RecogniseFaceViewModel get() {
    // Each call builds a fresh ViewModel; whether the Repository is shared between them depends on
    // how repoProvider is scoped.
    return newInstance(repoProvider.get());
  }

  public static RecogniseFaceViewModel_Factory create(Provider<Repository> repoProvider) {
    return new RecogniseFaceViewModel_Factory(repoProvider);
  }

  public static RecogniseFaceViewModel newInstance(Repository repo) {
    return new RecogniseFaceViewModel(repo);
  }
}
