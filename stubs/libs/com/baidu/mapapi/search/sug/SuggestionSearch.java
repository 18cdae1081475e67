// Stand-in for the Baidu map search service (not served by the registry): the keyword suggestion
// search. It answers at once, through the listener, with the known places whose name holds the
// keyword (StandInPlaces).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (listener == null) return false;
        List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
        for (StandInPlaces.Place p : StandInPlaces.find(option.keyword, option.city, option.cityLimit)) {
            list.add(new SuggestionResult.SuggestionInfo(p.name, p.city, p.district, p.location));
        }
        listener.onGetSuggestionResult(new SuggestionResult(list));
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
