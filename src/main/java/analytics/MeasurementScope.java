package analytics;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhz;

/** What a measurement component reaches its settings, log, worker, context and clock through. */
public interface MeasurementScope {
    zzae measurementSettings();

    zzgu measurementLog();

    zzhz measurementWorker();

    Context context();

    Clock clock();
}
