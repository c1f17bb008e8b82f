// Stand-in for AMap's navigation SDK: the kind of navigation (driving).
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
