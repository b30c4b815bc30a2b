/*
 * Adapts SensorEventListener to two abstract hooks. Both overrides are final, so subclasses must
 * work through the hooks.
 */
package app.core;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class SensorCallback implements SensorEventListener {
    public abstract void handleAccuracyChange(Sensor sensor);

    public abstract void handleSensorEvent(SensorEvent sensorEvent);

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // The accuracy value is dropped, and only the sensor reaches the hook.
        handleAccuracyChange(sensor);
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        handleSensorEvent(sensorEvent);
    }
}
