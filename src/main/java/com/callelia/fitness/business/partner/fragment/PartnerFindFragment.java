/*
 * Shows a paged list of InvitationVO items fetched from MineService, using the base list fragment
 * for paging, the adapter and refresh. loadData gets its request body from getParams, which writes
 * the current pageIndex into a reused JSONObject, and then subscribes. On success the list goes to
 * ensureList, and on error null goes there. Subscriptions collect in an RxManager, which is
 * cleared in onDestroy before the superclass teardown.
 */
package com.callelia.fitness.business.partner.fragment;

import android.view.View;

import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.partner.viewholder.PartnerFindHolder;
import com.callelia.fitness.business.partner.vo.InvitationVO;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PartnerFindFragment extends BaseListFragment<InvitationVO> {

    private MineService mineService = new MineService();
    private RxManager mRxManager = new RxManager();

    private JSONObject params;


    public PartnerFindFragment() {
    }


    public static PartnerFindFragment newInstance() {
        return new PartnerFindFragment();
    }

    @Override
    public int getFirstPage() {
        return 0;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_find_partner;
    }

    @Override
    public void loadData(boolean isRefresh) {
        try {

            // isRefresh is not read; the page sent comes only from pageIndex as getParams writes
            // it.
            mRxManager.add(mineService.findInvitations(getParams())
                    .subscribe(new ResponseSubscriber<List<InvitationVO>>() {
                        @Override
                        protected void responseOnNext(List<InvitationVO> invitations) {
                            PartnerFindFragment.this.dismissProgressDialog();
                            PartnerFindFragment.this.ensureList(invitations, false);
                        }

                        @Override
                        protected void responseOnError(int code, String message) {
                            PartnerFindFragment.this.setSwipeRefreshLoadedState();
                            PartnerFindFragment.this.dismissProgressDialog();
                            // An error passes null to ensureList with the same false flag as a
                            // success, after the refresh indicator and progress dialog are reset.
                            ensureList(null, false);
                        }
                    }));

        } catch (JSONException e) {
            // A JSONException from getParams is only printed, so no request starts, no callback
            // runs and the list is not updated for that load.
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        mRxManager.clear();
        super.onDestroy();
    }

    @Override
    public List<InvitationVO> parseData(String s) {
        return InvitationVO.parseArray(s);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View view) {
        return new PartnerFindHolder(view);
    }

    /**
     * Creates the object lazily and overwrites its page key on every call, so other keys persist
     * across pages; with pageIndex 2 the object holds page=2 next to any keys already set.
     * setParams stores the caller's object by reference, and this method then mutates it.
     */
    public JSONObject getParams() throws JSONException {
        if (params == null) {
            params = new JSONObject();
        }

        params.put("page", pageIndex);

        return params;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }
}
