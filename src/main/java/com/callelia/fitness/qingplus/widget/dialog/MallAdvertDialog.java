/*
 * Fragment-hosted dialog that shows mall adverts as a hand-swiped banner of square pictures,
 * reusing the home advert layout. create stores the list, and onCreate sets the style.
 * onCreateView maps every entry's square picture to the banner and wires clicks and the close
 * icon. A click opens the advert's link in WebViewActivity unless its link type is 5, and closes
 * the dialog either way.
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

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mall.dto.MallAdvertDto;
import com.callelia.fitness.webview.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 商城广告dialog
 */
public class MallAdvertDialog extends DialogFragment {

    Banner advertBanner;
    ImageView advertClose;

    private List<MallAdvertDto> advertDtos;

    public static MallAdvertDialog create(List<MallAdvertDto> advertDtos) {
        MallAdvertDialog advertDialog = new MallAdvertDialog();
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
        // The container is ignored and the view is inflated without a parent; the dialog window
        // hosts it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_main_advert, null);
        ButterKnife.bind(this, view);

        // There is no filtering, so banner position i is index i in advertDtos; an empty list
        // still runs the setup with no images.
        if (advertDtos != null) {
            List<String> urls = new ArrayList<>();
            for (MallAdvertDto advertDto : advertDtos) {
                urls.add(advertDto.getSquarePic());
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
                    MallAdvertDto advertDto = advertDtos.get(position);
                    if (advertDto != null) {
                        // Link type 5 only dismisses; any other value, say 1, first launches the
                        // web view with getLinkUrl.
                        if (advertDto.getLinkType() != 5) {
                            WebViewActivity.launchActivity(getContext(), advertDto.getLinkUrl());
                        }
                        dismiss();
                    }
                }
            });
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
