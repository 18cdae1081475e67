// Stand-in for the Baidu map search service (not served by the registry): the district search.
// The code draws the district outlines it already holds and sends no district request.
package com.baidu.mapapi.search.district;

public class DistrictSearch {
    public static DistrictSearch newInstance() {
        return new DistrictSearch();
    }

    public void destroy() {
    }
}
