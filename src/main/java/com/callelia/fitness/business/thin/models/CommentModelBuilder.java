/*
 * Lists the chainable setters a caller uses to configure a comment row model; CommentModel_ is the
 * class that implements them. Each setter returns the builder, so calls can be strung together.
 * The item and listener setters fill the model's own data. The id overloads give the row the
 * identity Epoxy uses to match rows across rebuilds, while layout and spanSizeOverride adjust how
 * the row is inflated and sized.
 */
package com.callelia.fitness.business.thin.models;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.thin.dto.SchemeCommentDto;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.ProfileImageView;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * A proxy interface to implement builder methods on a CommentModel
 */
public interface CommentModelBuilder {
  /**
   * This listener runs after each bind of the row, and onUnbind's listener after each unbind; both
   * receive the model and its holder.
   */
  CommentModelBuilder onBind(OnModelBoundListener<CommentModel_, CommentModel.ViewHolder> listener);

  CommentModelBuilder onUnbind(OnModelUnboundListener<CommentModel_, CommentModel.ViewHolder> listener);

  CommentModelBuilder item(SchemeCommentDto item);

  CommentModelBuilder listener(AdapterNotifyListener listener);

  CommentModelBuilder id(long id);

  CommentModelBuilder id(Number... ids);

  CommentModelBuilder id(long id1, long id2);

  CommentModelBuilder id(CharSequence key);

  CommentModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  CommentModelBuilder id(CharSequence key, long id);

  CommentModelBuilder layout(int layoutRes);

  CommentModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
