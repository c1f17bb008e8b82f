/*
 * Reports whether the elapsed time between two timestamps exceeds a wait limit.
 */
package com.priralio.util;

public class TimeUtils {

    public static boolean isTimeOut(long start_time, long end_time, int waite_time){
        long time =  end_time -start_time;
        // An elapsed time exactly equal to the limit is not a timeout.
        if(time >  waite_time) {
            return true;
        }else {
            return false;
        }
    }

}
