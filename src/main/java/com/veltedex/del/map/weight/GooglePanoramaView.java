package com.veltedex.del.map.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

/**
 * Street view backed by the Maps SDK panorama view; the panorama object is null until the SDK
 * reports it ready.
 */
public class GooglePanoramaView extends StreetLayout implements OnStreetViewPanoramaReadyCallback,
        StreetViewPanorama.OnStreetViewPanoramaChangeListener {
    private StreetViewPanoramaView mStreetViewPanoramaView;
    private LatLng mLatlng;
    //判断是否存在街景回调
    private CheckStreetCallback callback;
    private StreetViewPanorama streetViewPanorama;

    public GooglePanoramaView(@NonNull Context context) {
        super(context);
        setupView();
    }

    public GooglePanoramaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public GooglePanoramaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    /**
     * Parameters arrive as (lng, lat) and are swapped into LatLng(lat, lng). Before the panorama
     * is ready, only mLatlng is stored.
     */
    @Override
    public void hasStreetPano(double lng, double lat, CheckStreetCallback callback) {
        mLatlng = new LatLng(lat, lng);
        this.callback = callback;
        if (streetViewPanorama!=null){
            streetViewPanorama.setPosition(mLatlng);
        }
    }

    @Override
    public void setPanorama(double lng, double lat) {
        mLatlng = new LatLng(lat, lng);
        if (streetViewPanorama!=null){
            streetViewPanorama.setPosition(mLatlng);
        }
    }

    //创建view
    private void setupView() {
        mStreetViewPanoramaView = new StreetViewPanoramaView(getContext());
        // The SDK view needs its lifecycle forwarded by hand; onCreate must run before
        // getStreetViewPanoramaAsync.
        mStreetViewPanoramaView.onCreate(null);
        mStreetViewPanoramaView.onResume();
        mStreetViewPanoramaView.getStreetViewPanoramaAsync(this);
        addView(mStreetViewPanoramaView);
    }

    @Override
    public void onStreetViewPanoramaReady(@NonNull StreetViewPanorama streetViewPanorama) {
        // The context must be an AppCompatActivity or this cast throws. Readiness arriving after
        // the activity is finishing is dropped.
        if (null!=getContext()&& (((AppCompatActivity)getContext()).isDestroyed()||((AppCompatActivity)getContext()).isFinishing())){
            return;
        }
        mStreetViewPanoramaView.getChildAt(0);
        GooglePanoramaView.this.streetViewPanorama = streetViewPanorama;
        // Change events only start once this listener is set, so a callback registered earlier
        // waits for the next setPosition.
        this.streetViewPanorama.setOnStreetViewPanoramaChangeListener(this);
        if (mLatlng != null) {
            this.streetViewPanorama.setPosition(mLatlng);
        }
    }

    @Override
    public void onStreetViewPanoramaChange(StreetViewPanoramaLocation location) {
        LogUtils.dTag("GooglePanoTag", "onStreetViewPanoramaChange--location:" + location);
        boolean hasPanorama = false;
        // Counts as street view only when the location has at least one link and the first link
        // has a non-empty panoId; a null location reports false.
        if (null != location && location.links != null && location.links.length > 0 && !TextUtils.isEmpty(location.links[0].panoId)) {
            hasPanorama = true;
        }
        if (callback != null) {
            callback.hasStreetView(hasPanorama);
            callback = null;
        }
    }
}
