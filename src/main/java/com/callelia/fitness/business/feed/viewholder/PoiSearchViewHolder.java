/*
 * Binds one map-search POI result into a list row: the title always shows, and the snippet shows
 * below it when non-empty. The name view is repositioned by POI id, and the row is highlighted
 * when its id matches the POI the fragment reports as checked. Clicks are handed to the listener.
 * The fragment must be set before initData for the highlight to be refreshed. The listener is read
 * at click time, so it can be set before or after binding.
 */
package com.callelia.fitness.business.feed.viewholder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.community.fragment.PoiSearchFragment;
import com.callelia.fitness.util.StringUtils;

public class PoiSearchViewHolder extends BaseRecyclerViewHolder<PoiItem> {

    @BindView(R.id.name_text)
    TextView nameText;
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.checked_img)
    ImageView checkedImg;

    private PoiSearchFragment.OnPoiCheckedListener onPoiCheckedListener;

    private PoiSearchFragment mPoiSearchFragment;

    /**
     * Special POI ids: rows whose POI carries either id get the vertically centred name layout.
     */
    public final static String NO_CHECKED = "NOCHECKED";
    public final static String CITY_CHECKED = "CITYCHECKED";
    /**
     * Parsed once when the class loads and shared by every row; the first is the highlight colour
     * and the second is the normal colour.
     */
    public static final int checkedColor= Color.parseColor("#FF508A");
    public static final int normalColor= Color.parseColor("#333333");

    /**
     * Two prebuilt layouts for the name view, kept per holder so each bind only swaps them.
     */
    RelativeLayout.LayoutParams lp1;
    RelativeLayout.LayoutParams lp2;

    public PoiSearchViewHolder(View itemView) {
        super(itemView);
        lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // lp1 places the name directly above the address and aligns it to both of the address's
        // horizontal edges.
        lp1.addRule(RelativeLayout.ALIGN_LEFT,R.id.address_text);
        lp1.addRule(RelativeLayout.ALIGN_RIGHT,R.id.address_text);
        lp1.addRule(RelativeLayout.ABOVE,R.id.address_text);

        // lp2 centres the name vertically in the row while keeping the same horizontal alignment
        // to the address.
        lp2.addRule(RelativeLayout.CENTER_VERTICAL);
        lp2.addRule(RelativeLayout.ALIGN_LEFT,R.id.address_text);
        lp2.addRule(RelativeLayout.ALIGN_RIGHT,R.id.address_text);
    }

    @Override
    public void initData() {

        if(item != null){
            nameText.setText(item.getTitle());

            if(StringUtils.isEmpty(item.getSnippet())){
                // INVISIBLE, not GONE, keeps the address view's space in layout, so the name's
                // alignment rules still have an anchor.
                addressText.setVisibility(View.INVISIBLE);
            }
            else {
                addressText.setText(item.getSnippet());
                addressText.setVisibility(View.VISIBLE);
            }

            String id = item.getPoiId();

            if (NO_CHECKED.equals(id) || CITY_CHECKED.equals(id)){
                nameText.setLayoutParams(lp2);
            }
            else {
                nameText.setLayoutParams(lp1);
            }

            // Without a fragment, the colour and check mark are left as the previous binding of
            // this recycled view set them.
            if(mPoiSearchFragment != null){

                // Stays empty when no POI is checked, so the check below turns every row to
                // normal.
                String choeckedPoiId = "";
                if(mPoiSearchFragment.getCheckedPoi() != null){
                    choeckedPoiId = mPoiSearchFragment.getCheckedPoi().getPoiId();
                }
                // A checked POI with an empty id never highlights any row, even a row whose id is
                // also empty.
                if(!StringUtils.isEmpty(choeckedPoiId) && choeckedPoiId.equals(item.getPoiId())){
                    nameText.setTextColor(checkedColor);
                    checkedImg.setVisibility(View.VISIBLE);
                }
                else{
                    nameText.setTextColor(normalColor);
                    checkedImg.setVisibility(View.GONE);
                }
            }

            // The lambda reads item and the listener when it fires, not when it is created, so it
            // reports the currently bound POI.
            itemView.setOnClickListener(view -> {
                if(onPoiCheckedListener != null){
                    onPoiCheckedListener.checkedPoi(item);
                }
            });
        }

    }

    public void setPoiSearchFragment(PoiSearchFragment mPoiSearchFragment) {
        this.mPoiSearchFragment = mPoiSearchFragment;
    }

    public void setOnPoiCheckedListener(PoiSearchFragment.OnPoiCheckedListener onPoiCheckedListener){
        this.onPoiCheckedListener = onPoiCheckedListener;
    }
}
