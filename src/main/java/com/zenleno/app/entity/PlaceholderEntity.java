/*
 * Empty class with no fields or methods beyond the implicit no-argument constructor.
 */
package com.zenleno.app.entity;

public class PlaceholderEntity {

}
