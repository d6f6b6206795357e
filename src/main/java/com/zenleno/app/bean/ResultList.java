/*
 * Exposes a nullable boxed total, and a factory that returns a new, empty, mutable ArrayList typed
 * to ResultList.
 */
package com.zenleno.app.bean;

import java.util.ArrayList;
import java.util.List;

public class ResultList {
    public Integer total;

    public static List<ResultList> createEmpty() {
        return new ArrayList<>();
    }
}
