/*
 * Declares the method that fills in a MAIN.HiltApp instance; SingletonC below implements it.
 */
package org.opencv.javacv.recognition.app;

public interface MAIN_HiltApp_GeneratedInjector {
  void injectMAIN_HiltApp(MAIN.HiltApp mainHiltApp);
}
