/*
 * Immutable metadata made of five longs: a start position and size for a photo and for a video,
 * plus a photo presentation timestamp in microseconds. Two instances are equal only when both are
 * this exact class and all five fields match. hashCode and toString cover the same five fields.
 */
package slowmotion;

import app.async.HashHelper;

import metadata.Metadata;

public final class MotionPhotoMetadata implements Metadata {
    public final long photoSize;

    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass makes null and every other type return false.
        if (obj != null && MotionPhotoMetadata.class == obj.getClass()) {
            MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata) obj;
            if (this.photoStartPosition == motionPhotoMetadata.photoStartPosition && this.photoSize == motionPhotoMetadata.photoSize && this.photoPresentationTimestampUs == motionPhotoMetadata.photoPresentationTimestampUs && this.videoStartPosition == motionPhotoMetadata.videoStartPosition && this.videoSize == motionPhotoMetadata.videoSize) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds photoStartPosition, photoSize, photoPresentationTimestampUs and
        // videoStartPosition, in that order, into seed 527 with factor 31, then adds videoSize's
        // hash. It reads the same fields equals compares, so equal objects hash equally.
        return Long.hashCode(this.videoSize) + HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combine(527, 31, this.photoStartPosition), 31, this.photoSize), 31, this.photoPresentationTimestampUs), 31, this.videoStartPosition);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Motion photo metadata: photoStartPosition=");
        sb.append(this.photoStartPosition);
        sb.append(", photoSize=");
        sb.append(this.photoSize);
        sb.append(", photoPresentationTimestampUs=");
        sb.append(this.photoPresentationTimestampUs);
        sb.append(", videoStartPosition=");
        sb.append(this.videoStartPosition);
        sb.append(", videoSize=");
        sb.append(this.videoSize);
        return sb.toString();
    }

    /**
     * All four are final and set only in the constructor, although they are declared after the
     * methods.
     */
    public final long photoStartPosition;
    public final long photoPresentationTimestampUs;
    public final long videoStartPosition;
    public final long videoSize;
}
