/*
 * Keeps its items in AlgorithmUtil, turns the groups into map markers and remembers which group
 * each marker stands for. addItems only adds to the list, clearItems empties it and removes the
 * markers, and cluster() redraws from the list at the current zoom. The map calls onMarkerClick
 * and the status callbacks only once this object is registered as its listener for both.
 */
package com.veltedex.del.map.baidumap.clusterutil.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.veltedex.del.map.baidumap.clusterutil.clustering.algo.AlgorithmUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws its items on a map grouped by AlgorithmUtil at the map's zoom, and groups them again when
 * a status change ends at another zoom. A cluster that stands for one sub-item is drawn with that
 * sub-item's icon; any other as a circle showing how many sub-items it holds. A click on a single
 * sub-item goes to the item click listener; a click on a larger cluster goes to the cluster click
 * listener and, unless that one handles it, zooms the map in two levels on the cluster.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener,
        BaiduMap.OnMarkerClickListener {
    private final Context context;
    private final BaiduMap map;
    private final AlgorithmUtil<T> algorithm = new AlgorithmUtil<>();
    /**
     * Links every marker on the map to its cluster, so clicks can be resolved and markers removed
     * before a redraw.
     */
    private final Map<Marker, Cluster<T>> shown = new HashMap<>();
    /**
     * NaN until the first cluster(); it compares unequal to every zoom, and after that it holds
     * the zoom the markers were grouped at.
     */
    private float clusteredZoom = Float.NaN;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<ClusterSubItem> itemClickListener;

    public ClusterManager(Context context, BaiduMap map) {
        this.context = context;
        this.map = map;
    }

    /**
     * Nothing is redrawn here; markers appear or change only on the next cluster().
     */
    public void addItems(Collection<T> items) {
        algorithm.addItems(items);
    }

    public void clearItems() {
        algorithm.clearItems();
        // Markers go at once, so a cleared manager shows nothing even before the next cluster().
        removeShown();
    }

    public void cluster() {
        removeShown();
        clusteredZoom = map.getMapStatus().zoom;
        for (Cluster<T> c : algorithm.getClusters(clusteredZoom)) {
            MarkerOptions options = new MarkerOptions().position(c.getPosition()).icon(iconOf(c));
            shown.put((Marker) map.addOverlay(options), c);
        }
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<ClusterSubItem> listener) {
        itemClickListener = listener;
    }

    private void removeShown() {
        for (Marker m : shown.keySet()) m.remove();
        shown.clear();
    }

    private static int count(Cluster<?> cluster) {
        int n = 0;
        // Sums each item's own size: items of size 3 and 2 give 5, the number drawn on the circle.
        for (ClusterItem item : cluster.getItems()) n += item.getSize();
        return n;
    }

    /** The only sub-item the cluster stands for, or null when it stands for more (or none). */
    private ClusterSubItem single(Cluster<T> cluster) {
        // Both checks are needed: one item may stand for several sub-items, and several items may
        // sum to one.
        if (cluster.getSize() != 1 || count(cluster) != 1) return null;
        List<ClusterSubItem> subs = cluster.getItems().iterator().next().getSubItems();
        return subs != null && subs.size() == 1 ? subs.get(0) : null;
    }

    private BitmapDescriptor iconOf(Cluster<T> cluster) {
        ClusterSubItem sub = single(cluster);
        BitmapDescriptor icon = null;
        // An item's own icon wins whenever it is alone in the cluster, even if it stands for
        // several sub-items.
        if (cluster.getSize() == 1) icon = cluster.getItems().iterator().next().getBitmapDescriptor();
        if (icon == null && sub != null) icon = sub.getBitmapDescriptor();
        if (icon != null) return icon;
        String text = String.valueOf(count(cluster));
        float density = context.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        // At density 2 the text is 28 px and the circle at least 72 px, growing to the text width
        // plus 32 px when that is wider.
        int size = (int) (Math.max(36 * density, paint.measureText(text) + 16 * density));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        paint.setColor(0xFF2F80ED);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        // ascent is negative, so moving the baseline down by half of ascent plus descent centres
        // the text vertically.
        canvas.drawText(text, size / 2f, size / 2f - (paint.ascent() + paint.descent()) / 2, paint);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = shown.get(marker);
        // Markers this manager did not draw are not consumed, so other click handling can take
        // them.
        if (cluster == null) return false;
        ClusterSubItem sub = single(cluster);
        if (sub != null) {
            return itemClickListener != null && itemClickListener.onClusterItemClick(sub);
        }
        if (clusterClickListener != null && clusterClickListener.onClusterClick(cluster)) return true;
        // Unhandled clusters zoom in two levels on their position; going from 12 to 14 cuts
        // AlgorithmUtil's reach to a quarter, so the group tends to split.
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(cluster.getPosition()).zoom(map.getMapStatus().zoom + 2).build()));
        return true;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // A pan that ends at the same zoom keeps the markers, and a manager with nothing shown
        // stays blank until cluster() is called.
        if (!shown.isEmpty() && status.zoom != clusteredZoom) cluster();
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<S> {
        boolean onClusterItemClick(S item);
    }
}
