/*
 * start registers this listener for both sensors at game rate, and stop removes it, so the two
 * calls must be paired. Each event folds its three values into the filtered vector for its sensor.
 * A rotation matrix is then built from both vectors, and the first orientation angle, converted to
 * degrees, goes to the listener. While either vector is unusable, for example while the magnetic
 * vector is still all zeros before its first event, getRotationMatrix returns false and nothing is
 * reported.
 */
package app.bratelor.config;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports the device's azimuth in degrees (0 = north, clockwise) from the accelerometer and the
 * magnetic field sensor, smoothed by a low-pass filter.
 */
public class Compass implements SensorEventListener {
    /**
     * This is the weight kept for the previous value. Starting from 0, a steady reading of 10
     * gives 1.0, then 1.9, and reaches about 6.5 after ten events.
     */
    private static final float ALPHA = 0.9f;

    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private final Sensor magnetometer;
    /**
     * Gravity and geomagnetic keep their filtered state between events. Rotation and orientation
     * are scratch buffers that are overwritten on every event.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];
    private CompassListener listener;

    public Compass(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void start() {
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    public void setListener(CompassListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Any sensor type other than the accelerometer is treated as magnetic. This holds because
        // only those two sensors are ever registered.
        float[] target = event.sensor.getType() == Sensor.TYPE_ACCELEROMETER ? gravity : geomagnetic;
        for (int i = 0; i < 3; i++) {
            target[i] = ALPHA * target[i] + (1 - ALPHA) * event.values[i];
        }
        if (SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotation, orientation);
            // getOrientation gives the azimuth in radians, from -π to π. Adding 360 and taking the
            // remainder modulo 360 maps -90° to 270 and keeps 45 at 45.
            float azimuth = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
            // With no listener set, the azimuth is still computed and then dropped.
            if (listener != null) {
                listener.onNewAzimuth(azimuth);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface CompassListener {
        void onNewAzimuth(float azimuth);
    }
}
