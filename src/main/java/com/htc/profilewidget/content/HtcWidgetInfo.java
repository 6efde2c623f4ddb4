package com.htc.profilewidget.content;

/** 
 * HtcWidgetInfo provides the default span information of the widget.
 */ 
public interface HtcWidgetInfo {

    /** 
     * The common span X information.
     */ 
    public static final int SPAN_X = 1;
    
    /** 
     * The common span Y information.
     */ 
    public static final int SPAN_Y = 1;

}
