// Stand-in for ML Kit's face detection (com.google.mlkit:face-detection is not served here): finds frontal faces
// with OpenCV's Haar cascades, the ones that the opencv natives jar ships. With landmarks or classification on,
// the eye and smile cascades are run inside each face: they give the eye and mouth landmarks, and an eye or a
// smile that is found counts as open or smiling.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bytedeco.javacpp.Loader;
import org.bytedeco.javacv.AndroidFrameConverter;
import org.bytedeco.javacv.OpenCVFrameConverter;
import org.bytedeco.opencv.opencv_core.Mat;
import org.bytedeco.opencv.opencv_core.Rect;
import org.bytedeco.opencv.opencv_core.RectVector;
import org.bytedeco.opencv.opencv_core.Size;
import org.bytedeco.opencv.opencv_objdetect.CascadeClassifier;

import static org.bytedeco.opencv.global.opencv_core.ROTATE_180;
import static org.bytedeco.opencv.global.opencv_core.ROTATE_90_CLOCKWISE;
import static org.bytedeco.opencv.global.opencv_core.ROTATE_90_COUNTERCLOCKWISE;
import static org.bytedeco.opencv.global.opencv_core.rotate;
import static org.bytedeco.opencv.global.opencv_imgproc.COLOR_RGBA2GRAY;
import static org.bytedeco.opencv.global.opencv_imgproc.cvtColor;
import static org.bytedeco.opencv.global.opencv_imgproc.equalizeHist;

public class FaceDetector implements Closeable {
    private static final String CASCADES = "/org/bytedeco/opencv/" + Loader.getPlatform() + "/share/opencv4/haarcascades/";
    private static CascadeClassifier faceCascade, eyeCascade, smileCascade;

    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    /** Detects at once; the task is complete when it is returned. */
    public Task<List<Face>> process(InputImage image) {
        try {
            return Tasks.forResult(detect(image.getBitmapInternal(), image.getRotationDegrees(), options));
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /** The cascades are shared by every detector and kept: nothing to release. */
    @Override
    public void close() {
    }

    private static synchronized List<Face> detect(Bitmap bitmap, int rotation, FaceDetectorOptions options)
            throws IOException {
        if (faceCascade == null) {
            faceCascade = cascade("haarcascade_frontalface_alt.xml");
            eyeCascade = cascade("haarcascade_eye.xml");
            smileCascade = cascade("haarcascade_smile.xml");
        }
        Mat rgba = new OpenCVFrameConverter.ToMat().convert(new AndroidFrameConverter().convert(bitmap));
        Mat grey = new Mat();
        cvtColor(rgba, grey, COLOR_RGBA2GRAY);
        if (rotation != 0) {
            rotate(grey, grey, rotation == 90 ? ROTATE_90_CLOCKWISE : rotation == 180 ? ROTATE_180 : ROTATE_90_COUNTERCLOCKWISE);
        }
        equalizeHist(grey, grey);
        // ML Kit's default smallest face is a tenth of the image's width.
        int minFace = Math.max(20, grey.cols() / 10);
        RectVector found = new RectVector();
        faceCascade.detectMultiScale(grey, found, 1.1, 3, 0, new Size(minFace, minFace), new Size());
        boolean landmarks = options.landmarkMode == FaceDetectorOptions.LANDMARK_MODE_ALL;
        boolean classification = options.classificationMode == FaceDetectorOptions.CLASSIFICATION_MODE_ALL;
        List<Face> faces = new ArrayList<>();
        for (long i = 0; i < found.size(); i++) {
            Rect box = found.get(i);
            List<FaceLandmark> points = new ArrayList<>();
            Float smiling = null, leftEyeOpen = null, rightEyeOpen = null;
            if (landmarks || classification) {
                // Eyes in the upper half of the face, a smile in the lower half.
                Rect upper = new Rect(box.x(), box.y(), box.width(), box.height() / 2);
                Rect lower = new Rect(box.x(), box.y() + box.height() / 2, box.width(), box.height() / 2);
                RectVector eyes = new RectVector();
                eyeCascade.detectMultiScale(grey.apply(upper), eyes, 1.1, 3, 0,
                        new Size(box.width() / 8, box.width() / 8), new Size(box.width() / 2, box.width() / 2));
                RectVector smiles = new RectVector();
                smileCascade.detectMultiScale(grey.apply(lower), smiles, 1.5, 15, 0,
                        new Size(box.width() / 4, box.height() / 8), new Size());
                boolean left = false, right = false;
                for (long e = 0; e < eyes.size() && e < 2; e++) {
                    Rect eye = eyes.get(e);
                    float x = upper.x() + eye.x() + eye.width() / 2f, y = upper.y() + eye.y() + eye.height() / 2f;
                    // The subject's left eye is on the right of an unmirrored picture.
                    boolean isLeft = x > box.x() + box.width() / 2f;
                    left |= isLeft;
                    right |= !isLeft;
                    points.add(new FaceLandmark(isLeft ? FaceLandmark.LEFT_EYE : FaceLandmark.RIGHT_EYE, new PointF(x, y)));
                }
                if (smiles.size() > 0) {
                    Rect mouth = smiles.get(0);
                    points.add(new FaceLandmark(FaceLandmark.MOUTH_BOTTOM,
                            new PointF(lower.x() + mouth.x() + mouth.width() / 2f, lower.y() + mouth.y() + mouth.height())));
                }
                if (classification) {
                    smiling = smiles.size() > 0 ? 1f : 0f;
                    leftEyeOpen = left ? 1f : 0f;
                    rightEyeOpen = right ? 1f : 0f;
                }
                if (!landmarks) {
                    points.clear();
                }
            }
            faces.add(new Face(new android.graphics.Rect(box.x(), box.y(), box.x() + box.width(), box.y() + box.height()),
                    points, smiling, leftEyeOpen, rightEyeOpen));
        }
        return faces;
    }

    private static CascadeClassifier cascade(String name) throws IOException {
        return new CascadeClassifier(Loader.cacheResource(FaceDetector.class, CASCADES + name).getAbsolutePath());
    }
}
