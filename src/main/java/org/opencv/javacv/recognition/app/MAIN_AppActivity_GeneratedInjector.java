/*
 * Declares the method that fills in a MAIN.AppActivity instance; ActivityC below implements it.
 */
package org.opencv.javacv.recognition.app;

public interface MAIN_AppActivity_GeneratedInjector {
  void injectMAIN_AppActivity(MAIN.AppActivity mainAppActivity);
}
