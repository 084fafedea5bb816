// Stand-in for ML Kit's face detection (com.google.mlkit:face-detection is not served here): the entry point.
package com.google.mlkit.vision.face;

public final class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
