/*
 * Shows a feed's pictures full screen in a swipeable pager, with the current picture's caption,
 * praise count and comment count around it. launchActivity puts the picture list in a static
 * holder and passes only the start index in the intent. init registers the activity as an
 * observer, reads that index and binds the pager, and onDestroy clears the list and unregisters.
 * Swiping and praising refresh the labels for the index in poisition, and both praise changes and
 * observer events go through changedItem, which copies praise, comment and visibility state onto
 * every picture of the same feed.
 */
package com.callelia.fitness.business.feed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.personal.vo.FeedPicVO;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.service.DownLoadFileHelper;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.ScrollViewPager;
import com.callelia.fitness.view.img.photoview.PhotoView;
import com.callelia.fitness.view.img.photoview.PhotoViewAttacher;

import java.util.List;

public class FeedPicDetailActivity extends BaseActivity implements PhotoViewAttacher.OnViewTapListener,ClassObserver {

	ScrollViewPager viewpager;
	ImageView praiseImg;
	TextView praiseText;
	RelativeLayout praiseLayout;
	TextView commentCountText;
	TextView downloadText;
	TextView contentText;
	TextView countText;
	RelativeLayout commentCountLayout;
	View transparentView;

	/**
	 * This is the index of the current page; -1 means no index came in the intent, and bindData
	 * then leaves the screen unbound.
	 */
	private int poisition = -1;
	/**
	 * The picture count is taken once in getBundle; the page counter and the loop in changedItem
	 * use it rather than the live list size.
	 */
	private int dataSize;
	/**
	 * This is the picture last shown or praised; the animation listener and the praise service
	 * calls read it.
	 */
	private FeedPicVO item;
	/**
	 * The static holder passes the list between screens without putting it in the intent; it is
	 * shared by every instance and lives until onDestroy clears it.
	 */
	private static class FeedPics {
		static List<FeedPicVO> data;

		static List<FeedPicVO> getData() {
			return data;
		}

		static void setData(List<FeedPicVO> data) {
			FeedPics.data = data;
		}

        static void clearData() {
            data = null;
        }
	}
	
	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		// Registration here is paired with the removal in onDestroy.
		ClassConcrete.getInstance().addObserver(this); 
		// getBundle must run before bindData, because bindData depends on poisition and dataSize.
		getBundle();
		bindData();
	}
	
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, getItem returns null and getCount returns 0, because the list is gone.
        FeedPics.clearData();
        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
	protected int getLayoutId() {
		return R.layout.activity_feed_pic_detail;
	}
	
    private void getBundle() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // A missing key yields -1, the unbound marker.
            poisition = bundle.getInt("poisition", -1);
            // If the extras bundle is null, dataSize keeps its default of 0.
            dataSize = FeedPics.getData() == null ? 0 :  FeedPics.getData().size();
        }
    }

	private void bindData() {
	    if(poisition == -1){
	        return;
	    }
		viewpager.setAdapter(new ImagePagerAdapter());
		viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Each page change moves poisition to the new page and refreshes the labels.
				setItemData(position);
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		
		viewpager.setCurrentItem(poisition);
		

		commentCountLayout.setOnClickListener(onClickListener);
		contentText.setOnClickListener(onClickListener);
		transparentView.setOnClickListener(onClickListener);
		// This lets a long caption scroll inside its own TextView.
		contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
		// setItemData is called directly because setCurrentItem may not fire onPageSelected for
		// the starting page, for example index 0.
		setItemData(poisition);
	}
	
	

	/**
	 * The parameter shadows the field and is written back at once, so downloads, clicks and praise
	 * all act on the page shown.
	 */
	private void setItemData(int poisition) {
	    
	    this.poisition = poisition;
	    this.item = getItem(poisition);
	    // With an index out of range or no list, the labels keep their previous text.
	    if (item == null) {
	        return;
	    }
		// The counter is 1-based: index 2 of 5 pictures shows 3/5.
		countText.setText((poisition+1)+"/"+dataSize);
		contentText.setText(item.getContent());
		int num = item.getPraiseCount();
		// A praise count of zero shows a fixed word instead of 0; the comment label at 304 follows
		// the same rule.
		if (num > 0) {
			praiseText.setText(String.valueOf(num));
		} else {
			praiseText.setText("赞");
		}
		if (item.getIsPraise().equals("Y")) {
			praiseImg.setImageResource(R.mipmap.community_ic_link_pre);
		} else {
			praiseImg.setImageResource(R.mipmap.community_ic_link);
		}
		commentCountText.setText(item.getComm() == 0 ? "评论" : String.valueOf(item.getComm()));
	}
	
	

	/**
	 * Each page is a freshly inflated layout holding a zoomable PhotoView for one entry of the
	 * static list, and destroyItem removes it again.
	 */
	private class ImagePagerAdapter extends PagerAdapter {

		private LayoutInflater inflater;

		ImagePagerAdapter() {
			inflater = getLayoutInflater();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return FeedPics.getData() == null ? 0 : FeedPics.getData().size();
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			
		    // The layout is inflated without a parent and then added to the pager below with
		    // full-size params.
		    View imageLayout = inflater.inflate(R.layout.adapter_imagepager, null);
			PhotoView imageView = (PhotoView) imageLayout
					.findViewById(R.id.photo_view);
			// Any failure while adding the page or loading the image is only printed, and the
			// layout is still returned, so the pager always gets a page object.
			try {
				view.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				FeedPicVO model = getItem(position);

				// The tap listener is set before the null check, so even an empty page closes the
				// screen when tapped.
				imageView.setOnViewTapListener(FeedPicDetailActivity.this);
				if (model == null) {
					return imageLayout;
				}
				String imgUrl = model.getUrl();
				StImageUtils.loadDefault(FeedPicDetailActivity.this, imgUrl,
						imageView);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return imageLayout;
		}


		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so comparing the view with
			// the key object is enough.
			return view.equals(object);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// Returning null saves no adapter state.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

	}
	
	/**
	 * 下载到本地
	 */
	public void downLoadImg(View view) {
		// The picture downloaded is the one at poisition, which is the page currently shown.
		ApplicationEx.downloadImgUrl = getItem(poisition).getUrl();
		DownLoadFileHelper.downloadImageToAblum(this, ApplicationEx.downloadImgUrl);
	}
	
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
		    // The feed detail screen gets a NoteVO built from the current picture, and this screen
		    // closes after launching it.
		    FeedPicVO feedPicVO = getItem(poisition);
		    if(feedPicVO == null){
		        return;
             }   
		    FeedDetailActivity.launchActivity(view.getContext(), feedPicVO.getFeedid(), changeFeedPicToNote(feedPicVO));
		    finish();
			
		}
	};

	
	public void onPraise(View view) {
		// item is kept in step with the shown page by setItemData, so praise acts on the visible
		// picture.
		praise(this.item);
	}
	
	/**
	 * The position is copied so that changedItem() knows which index to show.
	 */
	private NoteVO changeFeedPicToNote(FeedPicVO feedPicVO) {
		NoteVO vo = new NoteVO();
		vo.setPraiseCount(feedPicVO.getPraiseCount());
		vo.setPoisition(poisition);
		vo.setContent(feedPicVO.getContent());
		vo.setId(feedPicVO.getFeedid());
		vo.setComm(feedPicVO.getComm());
		vo.setIsPublic(feedPicVO.getIsPublic());
		vo.setIsPraise(feedPicVO.getIsPraise());
		return vo;
	}
	
	/**
	 * 点赞
	 */
	public void praise(FeedPicVO model) {
	    // item is replaced even when the checks below return early, so the later service calls use
	    // this model.
	    this.item = model;
	    if(!Utils.isLogin(this)){
	        return;
	    }
	    if (model == null) {
	        return;
	    }
	    // A feed whose isPublic is "N" refuses praise and shows a toast.
	    if(model.getIsPublic().equals("N")){
	        ToastUtil.show("动态已设为私密，你不能点赞哟！");
	        return;
	    }
		String isPraise = model.getIsPraise();
		// This toggles the praise: "Y" becomes "N" with the count minus one, and "N" becomes "Y"
		// with the count plus one. The icon changes at once, and the service call follows.
		switch (isPraise) {
		case "Y":
			model.setIsPraise("N");
			model.setPraiseCount(model.getPraiseCount() - 1);
			praiseImg.setImageResource(R.mipmap.community_ic_link);

			// When praise is removed, a count falling from 1 to 0 shows the fixed word rather than
			// 0.
			praiseText.setText(model.getPraiseCount() == 0 ? "赞" : String
					.valueOf(model.getPraiseCount()));

			removeFeedPraise();

			break;
		case "N":
			model.setIsPraise("Y");
			praiseImg.setImageResource(R.mipmap.community_ic_link_pre);
			
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.text_bottom_in);

			anim.setAnimationListener(mbottomInListener);
			model.setPraiseCount(model.getPraiseCount() + 1);

			// praiseText is not set here; mbottomInListener writes the new count when this
			// animation ends.
			praiseText.startAnimation(anim);
			
			Animation image_anim = AnimationUtils.loadAnimation(this, R.anim.alert_dialog_modal_in);
			
			praiseImg.startAnimation(image_anim);

			addFeedPraise();

			break;
		}

		// This pushes the new state to every picture of the same feed and refreshes the page
		// counter and labels.
		changedItem(changeFeedPicToNote(model));
	}
	
	/**
	 * At the end of the animation it shows whatever item holds then; a count of 0 or below shows
	 * the fixed word.
	 */
	private Animation.AnimationListener mbottomInListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationEnd(Animation animation) {
		    if(item == null){
               return;
            }   
			praiseText.setText(item.getPraiseCount() <= 0 ? "赞"
					: String.valueOf(item.getPraiseCount()));
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationStart(Animation animation) {

		}

	};

	public void addFeedPraise() {
	    if(item == null){
	        return;
	    }    
		// The call sends item's feed id, so praising any one picture praises its whole feed.
		ApplicationEx.getInstance().getServiceHelper().getCommunityService().addFeedPraise(item.getFeedid());
	}

	public void removeFeedPraise() {
	    if(item == null){
            return;
        }
		ApplicationEx.getInstance().getServiceHelper().getCommunityService().removeFeedPraise(item.getFeedid());
	}

    /**
     * Only the start index goes in the bundle, so callers must pass the list here for the new
     * screen to find it.
     */
    public static void launchActivity(Context context,int poisition,List<FeedPicVO> datas){
       Bundle bundle = new Bundle();
       bundle.putInt("poisition", poisition);
       FeedPics.setData(datas);
       Utils.jumpUI(context, FeedPicDetailActivity.class, bundle);
    }
    
    public FeedPicVO getItem(int location) {
        if(FeedPics.getData() == null){
            return null;
        }    
        // These bounds checks make every out-of-range index, including the -1 marker, return null
        // instead of throwing.
        if(location <= -1){
            return null;
        }
        if(location >= FeedPics.getData().size()){
            return null;
        }
        return FeedPics.getData().get(location);
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // A single tap on a photo closes the screen.
        finish();
    }
    @Override
    public boolean onDataUpdate(Object eventData) {
        EventBean bean = (EventBean) eventData;
        // Only events of type 2 with one of the two click ids below are handled; all others return
        // false.
        if (2 == bean.getType()) {
            int clickId = bean.getClickId();
            switch (clickId) {
                case R.id.update_feed_public:
                case R.id.refresh_feed_list_item:
                    // The event object is cast to NoteVO, and the index it carries decides which
                    // page's labels are shown afterwards.
                    return changedItem((NoteVO) bean.getObj());
            }

        }
        return false;
    }
    
    private boolean changedItem(NoteVO item) {
        if(item == null){
            return false;
        }
        // This shadows the field; setItemData below writes it back to the field.
        int poisition = item.getPoisition();
        // Every picture is scanned, since all pictures of the feed must take the new state.
        for (int i = 0; i < dataSize; i++) {
            FeedPicVO x = getItem(i);
            if (x != null) {
                updateData(item, x);
            }
        }
        setItemData(poisition);
        // The pager is told that the list entries changed.
        viewpager.getAdapter().notifyDataSetChanged();
        return true;
    }
    
    private void updateData(NoteVO item, FeedPicVO x) {
        if(x == null){
            return;
        }
        // Matching is by feed id, so a NoteVO for one feed updates each of that feed's pictures;
        // if three pictures share the feed, all three take its praise count.
        if (item.getId().equals(x.getFeedid())) {
            x.setPraiseCount(item.getPraiseCount());
            x.setIsPraise(item.getIsPraise());
            x.setComm(item.getComm());
            x.setIsPublic(item.getIsPublic());
        }
    }
	@Override
	public void postDataUpdate(Object eventData) {
	    
	    
	}
}
