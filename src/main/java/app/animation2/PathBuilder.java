/*
 * Builds a path one point at a time and follows the heading of the pen as it goes. lineTo adds a
 * point segment and records the line from the previous position, and rotateTo records an arc item
 * whenever the heading turns by at most 180 degrees. reset clears both lists and sets the start
 * position and heading. applyTo replays the point segments onto a Path through a Matrix. The lists
 * are cast from Object on every use, so the int constructor leaves an instance whose methods can't
 * run until the lists are set.
 */
package app.animation2;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

import pathops.ArcSegment;
import pathops.LineSegment;
import pathops.PathSegment;
import pathops.PointSegment;
import pathops.RotationItem;

public final class PathBuilder {

    /**
     * Once the no-arg constructor has run, this holds an ArrayList of PathSegment; it gets one
     * PointSegment per lineTo.
     */
    public Object segments;
    /**
     * Holds both LineSegment and RotationItem entries, in the order they were added.
     */
    public Object rotations;

    public float startX;
    public float lastY;
    public float lastX;

    public float rotation;
    public float endRotation;

    public PathBuilder() {
        this.segments = new ArrayList<>();
        this.rotations = new ArrayList<>();
        reset(0f, 270f, 0f);
    }

    public void lineTo(float x, float y) {
        final PointSegment segment = new PointSegment();
        segment.x = x;
        segment.y = y;
        ((ArrayList<PathSegment>) segments).add(segment);

        final LineSegment line = new LineSegment(segment, lastX, lastY);
        // The heading is the line's angle plus 270; the two locals always hold the same value.
        final float lineRotation = line.getAngle() + 270f;
        final float newRotation = line.getAngle() + 270f;

        rotateTo(lineRotation);
        ((ArrayList) rotations).add(line);
        // The heading is set here even when rotateTo skipped the turn, so the next line is
        // measured from the new heading.
        this.rotation = newRotation;

        this.lastX = x;
        this.lastY = y;
    }

    /**
     * Measures the turn clockwise in the range 0 to 360: from 270 to 0 gives (0 - 270 + 360) % 360
     * = 90, so an arc sweeping 90 degrees is added at the current point.
     */
    public void rotateTo(float newRotation) {
        if (rotation == newRotation) return;
        float turn = (newRotation - rotation + 360f) % 360f;
        // A turn of more than 180, such as from 270 to 180 (which gives 270), adds no arc and
        // leaves rotation unchanged.
        if (turn > 180f) return;

        ArcSegment segment = new ArcSegment(lastX, lastY, lastX, lastY);
        segment.startAngle = rotation;
        segment.sweepAngle = turn;

        final RotationItem rotationItem = new RotationItem(segment);
        ((ArrayList) rotations).add(rotationItem);
        this.rotation = newRotation;
    }

    /**
     * The constructor's reset(0, 270, 0) gives rotation and endRotation of 270.
     */
    public void reset(float startX, float startRotation, float rotationSpan) {
        this.startX = startX;
        this.lastX = startX;
        this.lastY = 0f;
        this.rotation = startRotation;
        // Wraps into 0 to 360: startRotation 300 with span 120 gives 60.
        this.endRotation = (startRotation + rotationSpan) % 360f;
        ((ArrayList<PathSegment>) segments).clear();
        ((ArrayList) rotations).clear();
    }

    /**
     * Replays only the point segments, in the order they were added; the rotation items are never
     * drawn onto the path.
     */
    public void applyTo(Matrix matrix, Path path) {
        final ArrayList<PathSegment> list = (ArrayList<PathSegment>) segments;
        final int segmentCount = list.size();
        for (int i = 0; i < segmentCount; i++) {
            list.get(i).apply(matrix, path);
        }
    }

    // Leaves the segment lists unset.
    public PathBuilder(int unused) {}
}
