/*
 * Chainable builder contract for the not-open challenge model, implemented by
 * YKChallengeItemNotOpenModel_. Every setter returns the builder, so a caller can set the id,
 * layout, context, project DTO and listeners in one expression before adding the model.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKChallengeProjectDTO;

public interface YKChallengeItemNotOpenModelBuilder {
  YKChallengeItemNotOpenModelBuilder id(long id);

  YKChallengeItemNotOpenModelBuilder id(long id1, long id2);

  YKChallengeItemNotOpenModelBuilder id(CharSequence key);

  YKChallengeItemNotOpenModelBuilder id(CharSequence key, long id);

  YKChallengeItemNotOpenModelBuilder id(CharSequence key, CharSequence... otherKeys);

  YKChallengeItemNotOpenModelBuilder id(Number... ids);

  YKChallengeItemNotOpenModelBuilder layout(int layoutRes);

  YKChallengeItemNotOpenModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  YKChallengeItemNotOpenModelBuilder context(Context context);

  /**
   * bind() reads this DTO for the image and the three texts, so every model needs one.
   */
  YKChallengeItemNotOpenModelBuilder challengeProjectDTO(YKChallengeProjectDTO challengeProjectDTO);

  /**
   * The click listener can be passed as an Epoxy OnModelClickListener, which is called with the
   * model and holder, or as a plain View.OnClickListener, which matches the type of the field that
   * bind() attaches to the root layout.
   */
  YKChallengeItemNotOpenModelBuilder onDetailClickListener(
      OnModelClickListener<YKChallengeItemNotOpenModel_, YKChallengeItemNotOpenModel.ModelHolder> onDetailClickListener);

  YKChallengeItemNotOpenModelBuilder onDetailClickListener(
      View.OnClickListener onDetailClickListener);

  YKChallengeItemNotOpenModelBuilder onBind(
      OnModelBoundListener<YKChallengeItemNotOpenModel_, YKChallengeItemNotOpenModel.ModelHolder> onModelBoundListener
  );

  YKChallengeItemNotOpenModelBuilder onUnbind(
      OnModelUnboundListener<YKChallengeItemNotOpenModel_, YKChallengeItemNotOpenModel.ModelHolder> onModelUnboundListener
  );
}
