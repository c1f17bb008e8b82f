package com.priralio.qcappdiagnose.activity.gdmap;

import com.amap.api.navi.AmapRouteActivity;

/**
 * 工单出发导航的算路/导航页面（高德AmapRouteActivity），导航事件回调给打开它的工单页面
 */
public class CustomAmapRouteActivity extends AmapRouteActivity {
}
