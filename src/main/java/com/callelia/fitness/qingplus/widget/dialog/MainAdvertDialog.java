/*
 * Fragment-hosted dialog that shows a list of home-page adverts as a banner the user swipes by
 * hand. create stores the list in a field, and onCreate sets the dialog style. onCreateView
 * inflates and binds the layout, drops entries without a picture, and wires image loading, item
 * clicks and the close icon. Clicking an advert hands its type and flag to QJPushUtils.jumpUi and
 * closes the dialog.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.main.dto.MainAdvertDto;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 首页广告dialog
 */
public class MainAdvertDialog extends DialogFragment {

    Banner advertBanner;
    ImageView advertClose;

    /**
     * Held only in this field, not in the fragment arguments, so a fragment re-created by the
     * system sees null and leaves the banner unconfigured.
     */
    private List<MainAdvertDto> advertDtos;

    public static MainAdvertDialog create(List<MainAdvertDto> advertDtos) {
        MainAdvertDialog advertDialog = new MainAdvertDialog();
        advertDialog.advertDtos = advertDtos;
        return advertDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_open_push);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_main_advert, null);
        ButterKnife.bind(this, view);

        // With a null or empty list nothing is configured, including the close icon's listener.
        if (advertDtos != null && advertDtos.size() > 0) {
            List<String> urls = new ArrayList<>();
            // shownDtos grows in step with urls, so banner position i maps to shownDtos.get(i);
            // for [A with a picture, B without, C with a picture], urls is [A, C] and position 1
            // opens C.
            final List<MainAdvertDto> shownDtos = new ArrayList<>();
            for (MainAdvertDto advertDto : advertDtos) {
                if (advertDto != null && !StringUtils.isEmpty(advertDto.getPic())) {
                    urls.add(advertDto.getPic());
                    shownDtos.add(advertDto);
                }
            }

            advertBanner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(final Context context, Object path, ImageView imageView) {
                    StImageUtils.loadDefault(context, path.toString(), imageView);
                }
            });
            advertBanner.setImages(urls);
            advertBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    MainAdvertDto advertDto = shownDtos.get(position);
                    if (advertDto != null) {
                        QJPushUtils.jumpUi(getActivity(), advertDto.getType(), advertDto.getFlag() ,false);
                        dismiss();
                    }
                }
            });
            // Auto-play is off, and start is called last, after the images, loader and click
            // listener are set.
            advertBanner.isAutoPlay(false);
            advertBanner.start();

            advertClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        return view;
    }
}
