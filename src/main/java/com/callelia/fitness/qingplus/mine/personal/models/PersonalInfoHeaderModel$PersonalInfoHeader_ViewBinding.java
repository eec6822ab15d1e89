/*
 * Binds the header holder's view fields to the views inside a given root view and later clears
 * them. The constructor looks up each view by its resource id, checks it against the field's
 * declared type and stores it straight into the target holder's package-private fields. `unbind`
 * reverses that by setting every field back to null. The binding keeps a reference to its target,
 * and that reference decides whether `unbind` is still allowed. The two methods must be called in
 * order: construct once per root view, then unbind at most once.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

public class PersonalInfoHeaderModel$PersonalInfoHeader_ViewBinding implements Unbinder {

    /**
     * The holder being filled; it is non-null from construction until the first `unbind`, and null
     * afterwards marks the binding as spent.
     */
    private PersonalInfoHeaderModel.PersonalInfoHeader target;
    public PersonalInfoHeaderModel$PersonalInfoHeader_ViewBinding(PersonalInfoHeaderModel.PersonalInfoHeader
            target, View source) {
        // The target is stored before any lookup, but if a lookup throws, the constructor fails
        // and no binding object is ever returned.
        this.target = target;

        // Each `findRequiredViewAsType` call fails with an exception if the id is absent under
        // `source` or the view has a different class; the quoted field name goes into that error
        // message.
        target.mProfileImageView = Utils.findRequiredViewAsType(source, R.id.profile_img, "field "
                +"'mProfileImageView'", ProfileImageView.class);
        target.mSexImageView = Utils.findRequiredViewAsType(source, R.id.sex_imageview, "field "
                +"'mSexImageView'", ImageView.class);
        target.mNicknameTextview = Utils.findRequiredViewAsType(source, R.id.nickname_text, "field "
                +"'mNicknameTextview'", TextView.class);
        target.mFeedCountTextview = Utils.findRequiredViewAsType(source, R.id.feed_count_text, "field "
                +"'mFeedCountTextview'", TextView.class);
        target.mFollowCountTextview = Utils.findRequiredViewAsType(source, R.id.follow_count_text, "field "
                +"'mFollowCountTextview'", TextView.class);
        target.mFansCountTextview = Utils.findRequiredViewAsType(source, R.id.fans_count_text, "field "
                +"'mFansCountTextview'", TextView.class);
        target.mDeclarationTextview = Utils.findRequiredViewAsType(source, R.id.declaration_text, "field "
                +"'mDeclarationTextview'", TextView.class);
        target.mIdTextview = Utils.findRequiredViewAsType(source, R.id.id_text, "field 'mIdTextview'", TextView.class);
        target.ageAndHeightText = Utils.findRequiredViewAsType(source, R.id.age_and_height_text, "field "
                +"'ageAndHeightText'", TextView.class);
        target.mCityTextview = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'mCityTextview'", TextView.class);
        // The edit button is a `LinearLayout` container rather than a button widget, so the
        // layout's `editprofile_layout` element must really be a `LinearLayout` or this cast check
        // fails.
        target.mEditBtn = Utils.findRequiredViewAsType(source, R.id.editprofile_layout, "field 'mEditBtn'", LinearLayout.class);
        target.mChallengerImageview = Utils.findRequiredViewAsType(source, R.id.challenger_imageview, "field "
                +"'mChallengerImageview'", ImageView.class);
        target.mFeedCountLayout = Utils.findRequiredViewAsType(source, R.id.feed_count_layout, "field "
                +"'mFeedCountLayout'", LinearLayout.class);
        target.mFollowCountLayout = Utils.findRequiredViewAsType(source, R.id.follow_count_layout, "field "
                +"'mFollowCountLayout'", LinearLayout.class);
        target.mFansCountLayout = Utils.findRequiredViewAsType(source, R.id.fans_count_layout, "field "
                +"'mFansCountLayout'", LinearLayout.class);
        target.mOtherPersonLayout = Utils.findRequiredViewAsType(source, R.id.other_person_layout, "field "
                +"'mOtherPersonLayout'", LinearLayout.class);
        target.followText = Utils.findRequiredViewAsType(source, R.id.follow_text, "field 'followText'", TextView.class);
        target.followLayout = Utils.findRequiredViewAsType(source, R.id.follow_layout, "field 'followLayout'", LinearLayout.class);
        target.mSendMsgBtn = Utils.findRequiredViewAsType(source, R.id.send_msg_layout, "field "
                +"'mSendMsgBtn'", LinearLayout.class);
        target.partnerLayout = Utils.findRequiredViewAsType(source, R.id.partner_layout, "field "
                +"'partnerLayout'", LinearLayout.class);
        target.partnerText = Utils.findRequiredViewAsType(source, R.id.partner_text, "field "
                +"'partnerText'", TextView.class);
        target.partnerTopImg = Utils.findRequiredViewAsType(source, R.id.partner_top_img, "field "
                +"'partnerTopImg'", ProfileImageView.class);
        target.partnerArrowImg = Utils.findRequiredViewAsType(source, R.id.partner_arrow_img, "field "
                +"'partnerArrowImg'", ImageView.class);
        // The three customer-service views are required like all the others, so the header layout
        // must contain them even when the panel is later hidden.
        target.layoutCustomerService = Utils.findRequiredViewAsType(source,
                R.id.layout_customer_service, "field 'layoutCustomerService'",
                RelativeLayout.class);
        target.layoutServicePerson = Utils.findRequiredViewAsType(source,
                R.id.layout_service_person, "field 'layoutServicePerson'",
                LinearLayout.class);
        target.imgCustomerService = Utils.findRequiredViewAsType(source,
                R.id.img_customer_service, "field 'imgCustomerService'",
                ImageView.class);
        }

    @Override
    public void unbind() {
        // A local copy lets the method null the field first and still reach the holder afterwards.
        PersonalInfoHeaderModel.PersonalInfoHeader target = this.target;
        if(target == null){
            // A second `unbind` call ends here, because the first call already set `target` to
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field before the view fields means a repeated call is refused even if
        // something below throws.
        this.target = null;

        // Dropping every view reference stops the holder from keeping the view tree reachable;
        // after this, any holder code that touches these fields would hit null.
        target.mProfileImageView = null;
        target.mSexImageView = null;
        target.mNicknameTextview = null;
        target.mFeedCountTextview = null;
        target.mFollowCountTextview = null;
        target.mFansCountTextview = null;
        target.mDeclarationTextview = null;
        target.mIdTextview = null;
        target.ageAndHeightText = null;
        target.mCityTextview = null;
        target.mEditBtn = null;
        target.mChallengerImageview = null;
        target.mFeedCountLayout = null;
        target.mFollowCountLayout = null;
        target.mFansCountLayout = null;
        target.mOtherPersonLayout = null;
        target.followText = null;
        target.followLayout = null;
        target.mSendMsgBtn = null;
        target.partnerLayout = null;
        target.partnerText = null;
        target.partnerTopImg = null;
        target.partnerArrowImg = null;
        target.layoutCustomerService = null;
        target.layoutServicePerson = null;
        target.imgCustomerService = null;
        }
}
