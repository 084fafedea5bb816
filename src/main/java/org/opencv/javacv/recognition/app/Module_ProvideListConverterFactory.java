/*
 * Supplies a ListConverter from Module.INSTANCE.provideListConverter, rejecting a null result with
 * an exception.
 */
package org.opencv.javacv.recognition.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.opencv.javacv.recognition.data.database.ListConverter;

public final class Module_ProvideListConverterFactory implements Factory<ListConverter> {
  @Override
  public ListConverter get() {
    return provideListConverter();
  }

  /**
   * The factory takes no dependencies, so one shared instance serves every call to create().
   */
  public static Module_ProvideListConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListConverter provideListConverter() {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.provideListConverter());
  }

  /**
   * The JVM initializes this holder class only on first use, so the instance is created lazily
   * when create() first runs.
   */
  private static final class InstanceHolder {
    private static final Module_ProvideListConverterFactory INSTANCE = new Module_ProvideListConverterFactory();
  }
}
