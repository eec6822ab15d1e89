/*
 * Shows a paged list of partner invitations. loadData builds the request body through getParams,
 * which adds the current page to a JSON object. setParams may replace that object with one built
 * elsewhere. The body goes with the base class's response handler to the invitation search, and
 * parseData turns the reply into items for PartnerFindHolder.
 */
package com.callelia.fitness.ui.my.partner.fragment;

import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.ui.my.partner.viewholder.PartnerFindHolder;
import com.callelia.fitness.ui.my.partner.vo.InvitationVO;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PartnerFindFragment extends BaseListFragment<InvitationVO> {
    private JSONObject params;

    public static PartnerFindFragment newInstance() {
        PartnerFindFragment fragment = new PartnerFindFragment();
        return fragment;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_find_partner;
    }

    @Override
    public int getFirstPage() {
        return 0;
    }

    @Override
    public void loadData(boolean isRefresh) {
        try {
            applicationEx.getServiceHelper().getMyService().findInvitation(getValidationHttpResponseHandler(), getParams());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<InvitationVO> parseData(String result) {
        List<InvitationVO> list = InvitationVO.parseArray(result);
        return list;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(final View itemView) {

        return new PartnerFindHolder(itemView);
    }

    /**
     * Creates an empty object on first use; otherwise writes "page" into the current one, so an
     * object given to setParams is changed in place and keeps its other keys on every later page.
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
