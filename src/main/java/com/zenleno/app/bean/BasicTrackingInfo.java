package com.zenleno.app.bean;

/* 基本跟踪信息 */

public class BasicTrackingInfo extends TrackingInfo {
}
