/*
 * Supplies a MainDatabase by reading an Application and a ListConverter from their providers and
 * passing both to Module.INSTANCE.provideDatabase.
 */
package org.opencv.javacv.recognition.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.opencv.javacv.recognition.data.database.ListConverter;
import org.opencv.javacv.recognition.data.database.MainDatabase;

public final class Module_ProvideDatabaseFactory implements Factory<MainDatabase> {
  private final Provider<Application> appProvider;

  private final Provider<ListConverter> listConverterProvider;

  public Module_ProvideDatabaseFactory(Provider<Application> appProvider,
      Provider<ListConverter> listConverterProvider) {
    this.appProvider = appProvider;
    this.listConverterProvider = listConverterProvider;
  }

  /**
   * Both providers are read on each call and get() keeps no instance, so whether callers share one
   * database depends on how this factory is wrapped.
   */
  @Override
  public MainDatabase get() {
    return provideDatabase(appProvider.get(), listConverterProvider.get());
  }

  public static Module_ProvideDatabaseFactory create(Provider<Application> appProvider,
      Provider<ListConverter> listConverterProvider) {
    return new Module_ProvideDatabaseFactory(appProvider, listConverterProvider);
  }

  /**
   * Static path that takes ready values instead of providers. A null result from the module method
   * raises an exception rather than being returned.
   */
  public static MainDatabase provideDatabase(Application app, ListConverter listConverter) {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.provideDatabase(app, listConverter));
  }
}
