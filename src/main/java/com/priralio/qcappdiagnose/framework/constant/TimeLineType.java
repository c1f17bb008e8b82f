/*
 * Defines integer codes 1 to 5, named for timeline colours: gray, blue, yellow, green and red.
 */
package com.priralio.qcappdiagnose.framework.constant;

public class TimeLineType {
    public final static int TYPE_GRAY  = 1;
    public final static int TYPE_BLUE  = 2;
    public final static int TYPE_YELLOW  = 3;
    public final static int TYPE_GREEN  = 4;
    public final static int TYPE_RED= 5;
}
