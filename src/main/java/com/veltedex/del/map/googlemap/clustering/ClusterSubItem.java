package com.veltedex.del.map.googlemap.clustering;

/**
 * One entry grouped under a {@link ClusterItem}.
 */
public interface ClusterSubItem {
}
