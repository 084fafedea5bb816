// Stand-in for ML Kit's face detection (com.google.mlkit:face-detection is not served here): a face that
// FaceDetector found, with the members the app reads. The probabilities are null where classification is off.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import java.util.List;

public class Face {
    private final Rect boundingBox;
    private final List<FaceLandmark> landmarks;
    private final Float smilingProbability;
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;

    Face(Rect boundingBox, List<FaceLandmark> landmarks, Float smilingProbability,
            Float leftEyeOpenProbability, Float rightEyeOpenProbability) {
        this.boundingBox = boundingBox;
        this.landmarks = landmarks;
        this.smilingProbability = smilingProbability;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public List<FaceLandmark> getAllLandmarks() {
        return landmarks;
    }

    @Nullable
    public Float getSmilingProbability() {
        return smilingProbability;
    }

    @Nullable
    public Float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    @Nullable
    public Float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }
}
