// Stand-in for ML Kit's face detection (com.google.mlkit:face-detection is not served here): the detector's
// landmark and classification modes, both off by default.
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    public static final int LANDMARK_MODE_NONE = 1;
    public static final int LANDMARK_MODE_ALL = 2;
    public static final int CLASSIFICATION_MODE_NONE = 1;
    public static final int CLASSIFICATION_MODE_ALL = 2;

    final int landmarkMode;
    final int classificationMode;

    private FaceDetectorOptions(int landmarkMode, int classificationMode) {
        this.landmarkMode = landmarkMode;
        this.classificationMode = classificationMode;
    }

    /**
     * This builder sets only the landmark and classification modes, while ML Kit's also sets
     * performance mode, contours, minimum face size and tracking.
     */
    public static class Builder {
        private int landmarkMode = LANDMARK_MODE_NONE;
        private int classificationMode = CLASSIFICATION_MODE_NONE;

        public Builder setLandmarkMode(int landmarkMode) {
            this.landmarkMode = landmarkMode;
            return this;
        }

        public Builder setClassificationMode(int classificationMode) {
            this.classificationMode = classificationMode;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(landmarkMode, classificationMode);
        }
    }
}
