package com.zenleno.app.bean;

/**
 * Adds nothing of its own and exists only as a distinct type for the inherited ItemDetail fields.
 */
public class DouYinListBean extends ItemDetail{
}
