/*
 * Shows a themed, non-full-screen loading dialog whose layout holds a LoadingViewSixVersion; show
 * starts that view's animation and dismiss stops it, so the animation runs only while the dialog
 * is up.
 */
package com.callelia.fitness.view.customeloadingindicator;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.view.LoadingViewSixVersion;

public class LogoLoadingView extends Dialog {

    private View alertView;
    private LoadingViewSixVersion mLoadingViewSixVersion;

    public LogoLoadingView(Context context) {
        super(context, R.style.Logo_Loading_Alert_Theme);
        setContentView(R.layout.layout_logo_loading_view);
        setCanceledOnTouchOutside(false);
        // A touch outside does not close the dialog, but the back key still cancels it.
        setCancelable(true);
        mLoadingViewSixVersion = findViewById(R.id.loading_view);
    }

    @Override
    public void show() {
        super.show();
        if (mLoadingViewSixVersion != null) {
            mLoadingViewSixVersion.startAnimation();
        }
    }

    @Override
    public void dismiss() {
        // The animation is cancelled before the dialog window goes away, so it does not keep
        // running after the dialog is closed.
        if (mLoadingViewSixVersion != null) {
            mLoadingViewSixVersion.cancelAnimation();
        }
        super.dismiss();
    }


    private void initAnimation() {

    }

}
