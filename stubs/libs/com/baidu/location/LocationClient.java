// Stand-in for the Baidu location SDK (not served by the registry): the location device. It has no
// receiver: it reports the position it is given by setPosition (a test's call) to its listeners on
// the main thread, once when started and then every scan span while started (single fix when the
// span is under 1000 ms). With no position given it reports nothing, like a device without a fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static double[] position;
    private static boolean agreePrivacy;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable report = this::report;

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    /** Stand-in only: the position the device reports from now on (latitude, longitude, accuracy radius in m). */
    public static void setPosition(double latitude, double longitude, float radius) {
        position = new double[]{latitude, longitude, radius};
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private void report() {
        if (!started) return;
        double[] p = position;
        if (p != null) {
            BDLocation fix = new BDLocation(p[0], p[1], (float) p[2]);
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
        }
        if (started && option.scanSpan >= 1000) handler.postDelayed(report, option.scanSpan);
        else started = false;
    }
}
