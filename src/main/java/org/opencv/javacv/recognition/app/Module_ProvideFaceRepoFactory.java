/*
 * Supplies a Repository by reading an Application and a MainDatabase from their providers and
 * passing both to Module.INSTANCE.provideFaceRepo.
 */
package org.opencv.javacv.recognition.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.opencv.javacv.recognition.data.Repository;
import org.opencv.javacv.recognition.data.database.MainDatabase;

public final class Module_ProvideFaceRepoFactory implements Factory<Repository> {
  private final Provider<Application> appProvider;

  private final Provider<MainDatabase> dbProvider;

  public Module_ProvideFaceRepoFactory(Provider<Application> appProvider,
      Provider<MainDatabase> dbProvider) {
    this.appProvider = appProvider;
    this.dbProvider = dbProvider;
  }

  /**
   * Each call reads both providers afresh and stores nothing, so any reuse of one repository must
   * come from whatever wraps this factory.
   */
  @Override
  public Repository get() {
    return provideFaceRepo(appProvider.get(), dbProvider.get());
  }

  public static Module_ProvideFaceRepoFactory create(Provider<Application> appProvider,
      Provider<MainDatabase> dbProvider) {
    return new Module_ProvideFaceRepoFactory(appProvider, dbProvider);
  }

  /**
   * Static path taking ready values. A null result from the module method is rejected with an
   * exception instead of being returned.
   */
  public static Repository provideFaceRepo(Application app, MainDatabase db) {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.provideFaceRepo(app, db));
  }
}
