package org.opencv.javacv.recognition.ui.navigation

/** the app's destinations: Welcome and Home at the root, the three tabs inside Home */
enum class Route(val path: String) {
    Welcome("welcome"),
    Home("home"),
    Recognise("recognise"),
    AddFace("add_face"),
    Faces("faces"),
}
