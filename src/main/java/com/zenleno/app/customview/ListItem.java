package com.zenleno.app.customview;

import java.util.HashMap;

/**
 * One entry of a simple image list, holding its values by name, e.g. "image" for the image
 * address.
 */
public class ListItem extends HashMap<String, String> {
}
