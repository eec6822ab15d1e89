/*
 * Fluent interface for configuring a diet note model. Every method returns the builder so that
 * calls can chain. The id overloads give the model a stable identity from strings or numbers, and
 * the last three set the data that bind reads.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.personal.vo.NoteVO;

public interface ServeDietNoteModelBuilder {
  public ServeDietNoteModelBuilder id(CharSequence key);

  public ServeDietNoteModelBuilder id(CharSequence key, long identifier);

  public ServeDietNoteModelBuilder id(CharSequence key, CharSequence... otherKeys);

  public ServeDietNoteModelBuilder id(long id);

  public ServeDietNoteModelBuilder id(long id1, long id2);

  public ServeDietNoteModelBuilder id(Number... ids);

  public ServeDietNoteModelBuilder layout(int layoutRes);

  public ServeDietNoteModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener receives the concrete model together with its holder once a bind finishes, and
   * the unbind listener runs after the view is released.
   */
  public ServeDietNoteModelBuilder onBind(OnModelBoundListener<ServeDietNoteModel_, ServeDietNoteModel.ModelHolder> listener);

  public ServeDietNoteModelBuilder onUnbind(OnModelUnboundListener<ServeDietNoteModel_, ServeDietNoteModel.ModelHolder> listener);

  /**
   * Context is used both for loading images and for launching the detail page.
   */
  public ServeDietNoteModelBuilder context(Context context);

  public ServeDietNoteModelBuilder noteVO(NoteVO noteVO);

  public ServeDietNoteModelBuilder title(String title);
}
