/*
 * Stand-in for JD address selector's AddressSelector (not served): a view with a tab per level (province,
 * city, county, street) over a list of the current level's names. Choosing a name asks the provider for
 * the next level; a level that comes back empty, or a street, ends the choice and tells the listener.
 */
package chihane.jdaddressselector;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import java.util.ArrayList;
import java.util.List;

public class AddressSelector {

    private static final int LEVELS = 4;
    private static final String CHOOSE = "请选择";

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final LinearLayout mView;
    private final TextView[] mTabs = new TextView[LEVELS];
    private final ListView mListView;
    @SuppressWarnings("unchecked")
    private final List<Object>[] mLists = new List[LEVELS];
    private final int[] mSelected = new int[LEVELS];
    private int mLevel;
    private AddressProvider mProvider;
    private OnAddressSelectedListener mListener;

    public AddressSelector(Context context) {
        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.VERTICAL);
        mView.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        for (int i = 0; i < LEVELS; i++) {
            final int level = i;
            TextView tab = new TextView(context);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLists[level] != null) {
                        show(level);
                    }
                }
            });
            mTabs[i] = tab;
            header.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        TextView close = new TextView(context);
        close.setText("\u00D7");
        close.setTextSize(20);
        close.setPadding(padding, padding, padding, padding);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancle();
                }
            }
        });
        header.addView(close);
        mView.addView(header);
        mListView = new ListView(context);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(mLevel, position);
            }
        });
        mView.addView(mListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        updateTabs();
    }

    public View getView() {
        return mView;
    }

    public void setAddressProvider(AddressProvider provider) {
        mProvider = provider;
        provider.provideProvinces(this.<Province>receiver(0));
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        mListener = listener;
    }

    private <T> AddressProvider.AddressReceiver<T> receiver(final int level) {
        return new AddressProvider.AddressReceiver<T>() {
            @Override
            public void send(final List<T> data) {
                Runnable receive = new Runnable() {
                    @Override
                    public void run() {
                        received(level, new ArrayList<Object>(data == null ? new ArrayList<T>() : data));
                    }
                };
                // On the main thread at once, so a preselection that follows the send applies to this list.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    receive.run();
                } else {
                    mMain.post(receive);
                }
            }
        };
    }

    private void received(int level, List<Object> data) {
        for (int i = level; i < LEVELS; i++) {
            mLists[i] = null;
            mSelected[i] = -1;
        }
        if (data.isEmpty() && level > 0) {
            done();
            return;
        }
        mLists[level] = data;
        show(level);
    }

    private void show(int level) {
        mLevel = level;
        mListView.setAdapter(new ArrayAdapter<>(mView.getContext(), android.R.layout.simple_list_item_single_choice, mLists[level]));
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (mSelected[level] >= 0) {
            mListView.setItemChecked(mSelected[level], true);
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < LEVELS; i++) {
            boolean shown = mLists[i] != null;
            mTabs[i].setVisibility(shown || i == 0 ? View.VISIBLE : View.INVISIBLE);
            mTabs[i].setText(shown && mSelected[i] >= 0 ? String.valueOf(mLists[i].get(mSelected[i])) : CHOOSE);
            mTabs[i].setTextColor(i == mLevel ? Color.rgb(0xE5, 0, 0) : Color.DKGRAY);
        }
    }

    private void choose(int level, int index) {
        mSelected[level] = index;
        updateTabs();
        String id = idOf(mLists[level].get(index));
        switch (level) {
            case 0:
                retrieveCitiesWith(id, false);
                break;
            case 1:
                retrieveCountiesWith(id, false);
                break;
            case 2:
                retrieveStreetsWith(id, false);
                break;
            default:
                done();
                break;
        }
    }

    private static String idOf(Object item) {
        if (item instanceof Province) {
            return ((Province) item).id;
        } else if (item instanceof City) {
            return ((City) item).id;
        } else if (item instanceof County) {
            return ((County) item).id;
        }
        return ((Street) item).id;
    }

    @SuppressWarnings("unchecked")
    private <T> T selected(int level) {
        return mLists[level] != null && mSelected[level] >= 0 ? (T) mLists[level].get(mSelected[level]) : null;
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> list(int level) {
        return mLists[level] == null ? new ArrayList<T>() : (List<T>) (List<?>) mLists[level];
    }

    private void done() {
        if (mListener == null) {
            return;
        }
        mListener.onAddressSelected(this.<Province>selected(0), this.<City>selected(1),
                this.<County>selected(2), this.<Street>selected(3));
        mListener.onAddressListSelected(this.<Province>list(0), this.<City>list(1),
                this.<County>list(2), this.<Street>list(3));
    }

    private void preselect(int level, int index) {
        mSelected[level] = index;
        if (mLevel == level && index >= 0) {
            mListView.setItemChecked(index, true);
        }
        updateTabs();
        if (level == LEVELS - 1) {
            done(); // a street restored ends the choice, as one chosen does
        }
    }

    /** Marks the province at index as chosen, without asking for its cities (the street, the last level, ends the choice). */
    public void updateProvinceAdapter(Province province, int index) {
        preselect(0, index);
    }

    public void updateCityAdapter(City city, int index) {
        preselect(1, index);
    }

    public void updateCountyAdapter(County county, int index) {
        preselect(2, index);
    }

    public void updateStreetsAdapter(Street street, int index) {
        preselect(3, index);
    }

    public void retrieveCitiesWith(String provinceId, boolean lastLevel) {
        mProvider.provideCitiesWith(provinceId, this.<City>receiver(1), lastLevel);
    }

    public void retrieveCountiesWith(String cityId, boolean lastLevel) {
        mProvider.provideCountiesWith(cityId, this.<County>receiver(2), lastLevel);
    }

    public void retrieveStreetsWith(String countyId, boolean lastLevel) {
        mProvider.provideStreetsWith(countyId, this.<Street>receiver(3), lastLevel);
    }
}
