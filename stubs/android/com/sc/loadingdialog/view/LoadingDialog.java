// Stands in for loadingdialog's LoadingDialog (com.sc.loadingdialog.view), written from the app's calls.
package com.sc.loadingdialog.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * A dialog showing only a spinning progress wheel.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }

    /**
     * With interceptBack the back key no longer closes the dialog.
     */
    public LoadingDialog setInterceptBack(boolean interceptBack) {
        setCancelable(!interceptBack);
        return this;
    }
}
