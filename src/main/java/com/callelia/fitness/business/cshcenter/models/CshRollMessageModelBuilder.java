/*
 * Builder view of CshRollMessageModel_: each setter returns the builder, so calls chain while a
 * controller configures the notice row.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.gongwen.marqueen.util.OnItemClickListener;
import java.util.List;

/**
 * A proxy interface to implement builder methods on a CshRollMessageModel
 */
public interface CshRollMessageModelBuilder {
  CshRollMessageModelBuilder onBind(OnModelBoundListener<CshRollMessageModel_, CshRollMessageModel.CshRollMessageHolder> listener);

  CshRollMessageModelBuilder onUnbind(OnModelUnboundListener<CshRollMessageModel_, CshRollMessageModel.CshRollMessageHolder> listener);

  CshRollMessageModelBuilder context(Context context);

  /**
   * Receives the first message and position 0 when the row is tapped; if it is left null, taps do
   * nothing.
   */
  CshRollMessageModelBuilder onItemClickListener(OnItemClickListener onItemClickListener);

  /**
   * The lines shown in the row, joined by newlines; null shows an empty text.
   */
  CshRollMessageModelBuilder messageList(List<String> messageList);

  /**
   * Each id overload folds its arguments into the one long id that identifies the row across
   * rebuilds.
   */
  CshRollMessageModelBuilder id(long id);

  CshRollMessageModelBuilder id(Number... ids);

  CshRollMessageModelBuilder id(long id1, long id2);

  CshRollMessageModelBuilder id(CharSequence key);

  CshRollMessageModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  CshRollMessageModelBuilder id(CharSequence key, long id);

  /**
   * Replaces model_csh_roll_message; the new layout must still contain csh_roll_message_tv, or
   * binding throws.
   */
  CshRollMessageModelBuilder layout(int layoutRes);

  CshRollMessageModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
