// Stand-in for AMap's route search (an online service, not to be had here): the result type of a
// route search the stand-in doesn't answer (it plans driving routes only).
package com.amap.api.services.route;

public class BusRouteResult {
}
