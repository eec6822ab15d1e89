/*
 * Binds one message-center row: title, formatted time, a cover image sized from screen width, and
 * a tap action picked by the item's message-type code. Taps mark the item read (isRead 1) and ask
 * the adapter to redraw that position, then may open a web page, topic detail or feed detail for
 * the item's URL or association id. A long press on any type opens a popup whose item removes the
 * row through the adapter. A loading view is created lazily and shown or hidden on request.
 */
package com.callelia.fitness.ui.community.messagecenter.viewhodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.home.topic.TopicDetailActivity;
import com.callelia.fitness.ui.community.exchange.FeedDetailActivity;
import com.callelia.fitness.ui.community.messagecenter.adapter.MessageRecyclerViewAdapter;
import com.callelia.fitness.ui.community.messagecenter.view.MessageItemLongClickPopWindow;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.customeloadingindicator.LogoLoadingView;
import com.callelia.fitness.x5webview.X5WebViewActivity;

public class MessageSysViewHolder extends BaseRecyclerViewHolder<MessageCenterModel>{

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.cover_pic)
    ImageView coverPic;
    @BindView(R.id.read_all_text)
    TextView readAllText;

    /**
     * Shared with the owning list; click handlers call it to refresh a row after marking it read
     * and to delete a row on long press.
     */
    MessageRecyclerViewAdapter adapter;

    /**
     * Null until showProgressDialog first runs; reused after that.
     */
    private LogoLoadingView logoLoadingView;

    public MessageSysViewHolder(View itemView, MessageRecyclerViewAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    @Override
    public void bindData(final int position, final MessageCenterModel item) {
        super.bindData(position, item);

        titleText.setText(item.getMsgTitle());
        // The stored message time goes through DateUtils before display.
        timeText.setText(DateUtils.convertDateBylon(item.getMsgTime()));
        // Logs the whole item serialized as JSON on every bind.
        LogUtil.i("nieqi", JSON.toJSONString(item));
        // Types 602, 603 and 604 take their image from the param field; every other type uses the
        // cover-pic field.
        if (item.getMsgType() == 603 ||
                item.getMsgType() == 602 ||
                item.getMsgType() == 604) {
            // these types carry the cover image in the param field
            showConverPic(item.getParam());
        } else {
            showConverPic(item.getCoverPic());
        }

        // Reset first because rows are recycled: types 4001, 4002, 4011 and the default branch
        // never set this view, so without the reset they would keep the hint shown by an earlier
        // binding.
        readAllText.setVisibility(View.GONE);

        switch (item.getMsgType()) {
            case 0:
            case 18:
                // The hint appears only when there is a URL to open, matching the click check
                // below.
                if (StringUtils.isEmpty(item.getMsgUrl())) {
                    readAllText.setVisibility(View.GONE);
                } else {
                    readAllText.setVisibility(View.VISIBLE);
                }
                // The click is a no-op when the URL is empty, so the item stays unread in that
                // case.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isEmpty(item.getMsgUrl())) {
                            item.setIsRead(1);
                            adapter.notifyItemChanged(position);
                            X5WebViewActivity.launchActivity(getContext(), item.getMsgUrl());
                        }
                    }
                });

                break;
            // Opens topic detail with the association id; the hint and the click both depend on
            // that id being present.
            case 605:
                if (StringUtils.isEmpty(item.getAssociationId())) {
                    readAllText.setVisibility(View.GONE);
                } else {
                    readAllText.setVisibility(View.VISIBLE);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isEmpty(item.getAssociationId())) {
                            item.setIsRead(1);
                            adapter.notifyItemChanged(position);
                            TopicDetailActivity.launchActivity(getContext(), item.getAssociationId());
                        }
                    }
                });
                break;
            case 602:
            case 603:
            case 604:
                if (StringUtils.isEmpty(item.getAssociationId())) {
                    readAllText.setVisibility(View.GONE);
                } else {
                    readAllText.setVisibility(View.VISIBLE);
                }
                // Unlike the other branches, this one registers the click through
                // Utils.setRxViewClicks; the association id is opened as a web URL.
                Utils.setRxViewClicks(itemView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isEmpty(item.getAssociationId())) {
                            item.setIsRead(1);
                            adapter.notifyItemChanged(position);
                            X5WebViewActivity.launchActivity(getContext(), item.getAssociationId());
                        }
                    }
                });
                break;
            case 17:
            case 19:
                if (StringUtils.isEmpty(item.getAssociationId())) {
                    readAllText.setVisibility(View.GONE);
                } else {
                    readAllText.setVisibility(View.VISIBLE);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isEmpty(item.getAssociationId())) {
                            item.setIsRead(1);
                            adapter.notifyItemChanged(position);
                            // Opens feed detail with only the association id; the other three
                            // arguments are passed as null.
                            FeedDetailActivity.launchActivityFromMsgCenter(getContext(), item.getAssociationId(),
                                    null, null, null);
                        }
                    }
                });
                break;
            case 4001:
            case 4002:
            case 4011:
                // These types open nothing; a tap only marks the item read and redraws the row.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setIsRead(1);
                        adapter.notifyItemChanged(position);
                    }
                });
                break;
            default:
                // Clears any listener left from the view's previous binding, so unknown types do
                // nothing on tap.
                itemView.setOnClickListener(null);
                break;
        }

        // Attached for every message type; returning true consumes the long press so a normal
        // click does not follow.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final MessageItemLongClickPopWindow deleteWindow = new MessageItemLongClickPopWindow(getContext());
                deleteWindow.setOnWindowItemClickListener(new MessageItemLongClickPopWindow.OnWindowItemClickListener() {
                    @Override
                    public void onItemClick(View view) {
                        // Removes the row at the position captured when this view was bound, then
                        // closes the popup and shows a toast.
                        adapter.deleteItemAt(position);
                        deleteWindow.dismiss();
                        ToastUtil.show("删除成功");
                    }
                });
                deleteWindow.show();

                return true;
            }
        });
    }

    private void showConverPic(String converPic) {
        // Height keeps a 65:22 width-to-height ratio with integer division, e.g. a 1080-pixel-wide
        // screen gives 1080 * 22 / 65 = 365 pixels.
        coverPic.getLayoutParams().height = ApplicationEx.getInstance().getWidthPixels() * 22 / 65;
        if (!StringUtils.isEmpty(converPic)) {
            GlideUtil.loadBanners(getContext(), converPic, coverPic);
        } else {
            // Clears any image a recycled view loaded earlier so the placeholder background is
            // visible.
            coverPic.setImageDrawable(null);
            coverPic.setBackgroundResource(R.mipmap.me_pic_systemmessage);
        }
    }

    /**
     * 显示ProgressDialog
     */
    public void showProgressDialog() {
        // Any exception while creating or showing the view is caught and only printed, so the
        // caller never sees a failure.
        try {
            if (logoLoadingView == null) {
                logoLoadingView = new LogoLoadingView(getContext());
            }
            // Skips show when already visible, so repeated calls are harmless.
            if (!logoLoadingView.isShowing()) {
                logoLoadingView.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏ProgressDialog
     */
    public void dismissProgressDialog() {
        try {
            // Does nothing if the view was never created or is already hidden.
            if (logoLoadingView != null && logoLoadingView.isShowing()) {
                logoLoadingView.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
