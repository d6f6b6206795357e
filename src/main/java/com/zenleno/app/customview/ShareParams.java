/*
 * String-to-string map of share parameters. It is filled either by the five-field constructor or
 * through one shared static instance.
 */
package com.zenleno.app.customview;

import java.util.HashMap;

public class ShareParams extends HashMap<String, String> {
    /**
     * 键值对容器
     */

        public static ShareParams instance;


        public ShareParams(String title, String image, String imagetext, String url, String type) {
            put("image", image);
            put("title", title);
            put("imagetext", imagetext);
            put("url", url);
            put("type", type);
        }

        public static ShareParams getInstance() {
            // The instance is created lazily and emptied on every call, which discards earlier
            // parameters.
            if (null == instance) {
                instance = new ShareParams();
            }
            instance.clear();
            return instance;
        }
        public ShareParams(){

        }

        public ShareParams addParam(String key, String value) {
            // Writes into the static instance, not into this object. getInstance must run first,
            // or the lock on a null instance fails.
            synchronized (instance) {
                instance.put(key, value);
            }
            return this;
        }

        public ShareParams build() {
            // Returns the shared instance, whichever object it is called on.
            return instance;
        }
    }
