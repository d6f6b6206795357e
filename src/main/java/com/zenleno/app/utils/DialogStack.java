/*
 * Singleton that collects the SmartSearchDialogHelper instances pushed by DialogHelper so they can
 * all be closed at once. The stack is static and is created on the first push.
 */
package com.zenleno.app.utils;

import com.zenleno.app.dialog.SmartSearchDialogHelper;

import java.util.Stack;

public class DialogStack {

    private static Stack<SmartSearchDialogHelper> stack;

    private static DialogStack instance;

    //单例
    private DialogStack(){

    }

    public static DialogStack getInstance() {
        if (instance == null) {
            instance = new DialogStack();
        }
        return instance;
    }

    //弹窗入栈
    public void push(SmartSearchDialogHelper dialog) {
        if (stack == null) {
            stack = new Stack<>();
        }
        stack.add(dialog);
    }

    //关闭全部弹窗并清空
    public void dismissAll(){
        if (stack == null){
            return;
        }
        int len = stack.size();
        // Dismisses from the first pushed entry upward and skips nulls. clear() then empties the
        // stack so the next batch starts fresh.
        for (int i = 0; i < len; i++) {
            if (stack.get(i) != null){
                stack.get(i).dismissDialog();
            }
        }
        stack.clear();
    }
}
