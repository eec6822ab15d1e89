/*
 * Shows the screen for a failed free trial subscription. The back button closes the host activity.
 * The more-courses button logs an analytics event and then hands control to the host activity
 * through OnFailureListener. The host must implement that interface, which is checked on attach,
 * and the flag from newInstance(boolean) decides whether the back button appears.
 */
package com.callelia.fitness.beautyonline.ui.freesubscribe.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.util.CustomEventUtil;

public class SubscribeFreeFailureFragment extends BaseFragment {

    @BindView(R.id.subscribe_free_failure_back_textview)
    TextView mBackTextView;

    private OnFailureListener mFailureListener;

    /**
     * Set only through newInstance(boolean) before the fragment is attached, and read in init().
     * It defaults to false, so newInstance() leaves the back button visible.
     */
    boolean isFromMainFragment = false;

    public static SubscribeFreeFailureFragment newInstance() {
        return new SubscribeFreeFailureFragment();
    }

    public static SubscribeFreeFailureFragment newInstance(boolean isFromMainFragment) {
        SubscribeFreeFailureFragment fragment = new SubscribeFreeFailureFragment();
        fragment.isFromMainFragment = isFromMainFragment;
        return fragment;
    }

    /**
     * Casts the host once so that showMore() can call it. A host without the interface fails here
     * with a message naming the activity, rather than later on a click.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mFailureListener = (OnFailureListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "**** must implement OnFailureListener");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe_free_failure;
    }

    @OnClick(R.id.subscribe_free_failure_back_textview)
    public void back() {
        getActivity().finish();
    }

    @Override
    public void init() {
        super.init();

        // GONE removes the button from the layout as well as hiding it.
        if (isFromMainFragment) {
            mBackTextView.setVisibility(View.GONE);
        } else {
            mBackTextView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.subscribe_free_failure_more_textview)
    public void showMore() {
        // The event is recorded before delegating, so it is logged whatever the listener then
        // does.
        CustomEventUtil.onEvent(mActivity, "查看更多课程2");
        mFailureListener.onShowMore();
    }

    public interface OnFailureListener {

        void onShowMore();
    }
}
