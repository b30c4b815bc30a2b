/*
 * Adapts two seek sources to the extractor's ResultData interface: kind 0 wraps a platform
 * MediaParser seek map, and any other kind wraps a StreamSeeker over a byte range with a known
 * sample count. Every method switches on kind and casts source to match, so source must fit the
 * kind given to the constructor or a ClassCastException follows.
 */
package app.calmetec.compat;

import android.media.MediaParser;
import android.util.Pair;

import app.core2.ZlibUtil;
import app.extractor.ResultData;
import app.extractor.SeekPointPair;
import app.extractor.SeekPosition;
import app.seek.StreamFormat;
import app.seek.StreamSeeker;

import java.math.BigInteger;

public final class SeekMapWrapper implements ResultData {
	public final int kind;
	public final Object source;

	public SeekMapWrapper(Object obj, int i) {
		this.kind = i;
		this.source = obj;
	}

	@Override
	public final long getDurationUs() {
		switch (this.kind) {
			case 0:
			MediaParser.SeekMap seekmap = (MediaParser.SeekMap) this.source;
			long durationUs = seekmap.getDurationMicros();
			// The integer-minimum value the platform reports for an unknown duration is turned
			// into the long sentinel -9223372036854775807.
			return durationUs == -2147483648 ? -9223372036854775807L : durationUs;
			default:
			StreamSeeker seeker = (StreamSeeker) this.source;
			StreamFormat statsdLog = (StreamFormat) seeker.format;
			// Duration is derived from the sample count; for example, 441000 samples at 44100 Hz
			// gives 10,000,000 µs.
			return (seeker.totalSamples * 1000000L) / statsdLog.sampleRate;
		}
	}

	@Override
	public final SeekPointPair getSeekPoints(long durationMs) {
		switch (this.kind) {
			case 0:
			MediaParser.SeekMap seekmap = (MediaParser.SeekMap) this.source;
			Pair<MediaParser.SeekPoint, MediaParser.SeekPoint> points = seekmap.getSeekPoints(durationMs);
			// Reference equality picks out the single-point case, in which both ends of the
			// returned pair reuse one position.
			boolean z = points.first == points.second;
			MediaParser.SeekPoint seekPoint1 = (MediaParser.SeekPoint) points.first;
			SeekPosition seekPoint1w2 = new SeekPosition(seekPoint1.timeMicros, seekPoint1.position);
			return !z ? new SeekPointPair(seekPoint1w2, new SeekPosition(((MediaParser.SeekPoint) points.second).timeMicros, ((MediaParser.SeekPoint) points.second).position)) : new SeekPointPair(seekPoint1w2, seekPoint1w2);
			default:
			StreamSeeker seeker = (StreamSeeker) this.source;
			// The target time (divided by 1,000,000, so it is in microseconds despite its name) is
			// scaled to a sample index and mapped linearly onto the byte window, with BigInteger
			// keeping the product from overflowing a long. Example: rate 44100 and target
			// 2,000,000 give 88200; a window of 1000..1001000 holding 441000 samples then gives an
			// offset of 200000.
			long targetTscaled = (((StreamFormat) seeker.format).sampleRate * durationMs) / 1000000L;
			long baseOffset = seeker.startPosition;
			long offsetInWindow = BigInteger.valueOf(targetTscaled).multiply(BigInteger.valueOf(seeker.endPosition - baseOffset)).divide(BigInteger.valueOf(seeker.totalSamples)).longValue();
			// The jump lands 30000 bytes before the estimate, which is 171000 in the example, and
			// is then clamped to [startPosition, endPosition - 1] so it stays inside the window.
			long seekJumpOffset = baseOffset + offsetInWindow - (5 * 6000L);
			long minOffset = seeker.startPosition;
			long maxOffset = seeker.endPosition - 1;
			long finalSeekPosition = ZlibUtil.constrain(seekJumpOffset, minOffset, maxOffset);
			SeekPosition seekPoint2w2 = new SeekPosition(durationMs, finalSeekPosition);
			return new SeekPointPair(seekPoint2w2, seekPoint2w2);
		}
	}

	@Override
	public final boolean isSeekable() {
		switch (this.kind) {
			case 0:
			return ((MediaParser.SeekMap) this.source).isSeekable();
			default:
			// A sample-count seeker can always estimate a position, so this kind is always
			// seekable.
			return true;
		}
	}
}
