/*
 * Describes one tab: a title, a Fragment class and its arguments. createFragment builds the
 * fragment by class name through Fragment.instantiate, so that class needs a public no-argument
 * constructor.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class TabInfo {
    private String title;
    private Class<? extends Fragment> fragmentClass;
    private Bundle arguments;

    public String getTitle() {
        return title;
    }

    /**
     * 生成对应的fragment
     */
    public Fragment createFragment(Context context) {
        //按类名反射创建Fragment
        return Fragment.instantiate(context, fragmentClass.getName(), arguments);
    }

    public Bundle getArguments() {
        return arguments;
    }
}
