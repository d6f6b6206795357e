/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan, not served here): where a trade page opens.
 */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native
}
