/*
 * Lists one user's posts page by page inside a pull-to-load scroll view supplied by the host, and
 * shows a placeholder view when there are none. onResume starts the first load when the list is
 * empty, and loadPostListViewData requests the current page. postListViewHandler then adds the
 * reply to the list, advances pageIndex and turns pull-to-load on or off. A failed load turns the
 * placeholder into a retry prompt that reloads when tapped.
 */
package com.callelia.fitness.ui.my.personal.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.ui.my.personal.adapter.PersonalExchangeListAdapter;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.view.NullDataView;
import com.callelia.fitness.view.ScrollListView;
import com.callelia.fitness.view.xlistview.XScrollView;

import java.util.ArrayList;

public class PersonalHomePostFragment extends BaseFragment {


    private ScrollListView postListView;//帖子
    private NullDataView mNullDataView;
    private String nullMsg = "";

    private XScrollView mScrollView;
    private String targetUserId;
    private int pageIndex;
    /**
     * Size the reply count is compared against; a count below it marks the last page.
     */
    private int pagesize = 18;
    private ArrayList<NoteVO> postList = new ArrayList<>();
    private PersonalExchangeListAdapter postListAdapter;

    public PersonalHomePostFragment() {
    }

    /** The user id is kept in the arguments, so a fragment the system recreates has it too. */
    public PersonalHomePostFragment(String targetUserId,XScrollView scrollView) {
        // The scroll view is not put in the arguments; only the user id is restored on recreation.
        mScrollView = scrollView;
        this.targetUserId = targetUserId;
        Bundle args = new Bundle();
        args.putString("targetUserId", targetUserId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        targetUserId = getArguments().getString("targetUserId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_personal_home_topic_view, container, false);
            findViewById();
            setListener();
            init();
        } else {
            ViewGroup vg = (ViewGroup) mView.getParent();
            if (vg != null) {
                vg.removeView(mView);
            }
        }
        return mView;
    }

    @Override
    protected void findViewById() {
        postListView = (ScrollListView) findViewById(R.id.fragment_personal_home_listView);
        mNullDataView = (NullDataView) findViewById(R.id.null_data_view);

        // The placeholder text is chosen once: the own-user wording when the ids match or no one
        // is signed in, and the other-user wording otherwise.
        String userId = applicationEx.getCurrentUser().getServerId();
        if (!TextUtils.isEmpty(userId)) {
            if (userId.equals(targetUserId)) {
                nullMsg = "亲，您还没发帖子哦~ ";
            } else {
                nullMsg = "亲，Ta还没发帖子哦~ ";
            }
        } else {
            nullMsg = "亲，您还没发帖子哦~ ";
        }

        mNullDataView.setNullMsg(nullMsg);
    }

    @Override
    protected void setListener() {

        mNullDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap reloads only while the placeholder shows the failure text that the handler
                // sets.
                if (mNullDataView.getText().contains("加载失败")) {
                    loadPostListViewData();
                }

            }
        });
    }

    @Override
    protected void init() {

        postListAdapter = new PersonalExchangeListAdapter((BaseFragmentActivity) getActivity(), postList);
        postListView.setAdapter(postListAdapter);


    }

    @Override
    public void onResume() {
        super.onResume();
        if (postList.isEmpty()) {
            // Pull-to-load stays off until a reply reports a full page.
            mScrollView.setPullLoadEnable(false);
            loadPostListViewData();
        }
    }



    /**
     * 加载帖子 Data
     */
    public void loadPostListViewData() {
        // Page 0 is requested as a refresh; later pages are not.
        boolean refresh = pageIndex == 0? true:false;
        applicationEx.getNoteByUserid(getActivity(), postListViewHandler, pageIndex, targetUserId, 0, refresh);
    }

    private Handler postListViewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Pull state is reset before the result is checked, on failure as well as success.
            mScrollView.refreshComplete();
            // A failure keeps the posts already shown and changes only the placeholder text.
            if (msg.what < 0) {
                mNullDataView.setNullMsg("加载失败，请点击重试");
            } else {
                ArrayList<NoteVO> noteDtos = (ArrayList<NoteVO>) msg.obj;

                // A reply for page 0 replaces the list instead of adding to it.
                if (pageIndex == 0) {
                    postList.clear();
                }
                postList.addAll(noteDtos);
                // A full page means more may follow: with arg2 at 18, pageIndex goes from 0 to 1
                // and the next load asks for page 1; with 5, it stays and pull-to-load turns off.
                if (msg.arg2 >= pagesize) {
                    pageIndex++;
                    mScrollView.setPullLoadEnable(true);
                } else {
                    mScrollView.setPullLoadEnable(false);
                }
                postListAdapter.notifyDataSetChanged();
            }

            // Emptiness is judged by the adapter, so a failure with posts already loaded still
            // shows the list.
            if (postListAdapter.getCount() == 0) {
                if (msg.what >= 0) {
                    mNullDataView.setNullMsg(nullMsg);
                }
                postListView.setVisibility(View.GONE);
                mNullDataView.setVisibility(View.VISIBLE);
                // The scroll to the bottom waits 300 ms, so it runs after the visibility change
                // has been laid out.
                mScrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }, 300);
            } else {
                mNullDataView.setVisibility(View.GONE);
                postListView.setVisibility(View.VISIBLE);
            }
        }
    };
}
