// Stand-in for AMap's navigation SDK: what the route page is opened with (start, way points and
// destination, any of them null: no start means the device's location, no destination means the
// user enters one).
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    final Poi start, end;
    final List<Poi> ways;
    final AmapNaviType naviType;
    final AmapPageType pageType;
    boolean useInnerVoice;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType, AmapPageType pageType) {
        this.start = start;
        this.ways = ways;
        this.end = end;
        this.naviType = naviType;
        this.pageType = pageType;
    }

    /** The stand-in has no voice; the texts go to INaviInfoCallback.onGetNavigationText. */
    public AmapNaviParams setUseInnerVoice(boolean useInnerVoice) {
        this.useInnerVoice = useInnerVoice;
        return this;
    }
}
