/*
 * An empty class with no members; it takes no part in the calls made elsewhere here.
 */
package org.opencv.javacv.recognition.app;

public final class MAIN_HiltApp_ComponentTreeDeps {
}
