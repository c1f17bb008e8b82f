// Stand-in for AMap's navigation SDK: the page navigation opens on (the route page).
package com.amap.api.navi;

public enum AmapPageType {
    ROUTE
}
