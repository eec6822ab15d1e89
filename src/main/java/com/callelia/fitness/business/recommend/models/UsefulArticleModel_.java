/*
 * Gives the article card model chained setters, bind and unbind callbacks, and the equality Epoxy
 * uses to detect changes. A controller builds the model through the builder methods, and each of
 * them calls onMutation before writing. addTo registers the model, handlePreBind and
 * handlePostBind check that it has not changed since then, and unbind runs the base unbind before
 * the optional callback. equals and hashCode cover all six card attributes and whether each
 * listener is set, so together they decide what counts as a changed card.
 */
package com.callelia.fitness.business.recommend.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.personal.vo.NoteVO;

/**
 * Implements the builder so each setter returns this type and calls can be chained.
 */
public class UsefulArticleModel_ extends UsefulArticleModel
    implements GeneratedModel<UsefulArticleModel.UsefulArticleHolder>, UsefulArticleModelBuilder {
  /**
   * Set through onBind and called in handlePostBind with the model, the holder and the position.
   */
  private OnModelBoundListener<UsefulArticleModel_, UsefulArticleModel.UsefulArticleHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Set through onUnbind and called only after the base unbind has returned.
   */
  private OnModelUnboundListener<UsefulArticleModel_, UsefulArticleModel.UsefulArticleHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after base registration and records the state that the two bind-time checks compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, UsefulArticleModel.UsefulArticleHolder object,
      int position) {
    // Throws with this message if any field covered by equals and hashCode differs from the state
    // recorded in addTo, for example if item was replaced after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(UsefulArticleModel.UsefulArticleHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the callback, so a callback that changes the model is caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public UsefulArticleModel_ onBind(
      OnModelBoundListener<UsefulArticleModel_, UsefulArticleModel.UsefulArticleHolder> listener) {
    // onMutation comes before each write so the base model can object to changes made after the
    // model was added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(UsefulArticleModel.UsefulArticleHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public UsefulArticleModel_ onUnbind(
      OnModelUnboundListener<UsefulArticleModel_, UsefulArticleModel.UsefulArticleHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UsefulArticleModel_ imageUrl(String imageUrl) {
    onMutation();
    // Stored as given; bind passes it, null included, to the image loader, which falls back to the
    // placeholder image.
    this.imageUrl = imageUrl;
    return this;
  }

  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public UsefulArticleModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public UsefulArticleModel_ content(String content) {
    onMutation();
    this.content = content;
    return this;
  }

  public String content() {
    return content;
  }

  @Override
  public UsefulArticleModel_ readCount(int readCount) {
    onMutation();
    // bind shows this as the read-count text, which is visible only when isCollect is false.
    this.readCount = readCount;
    return this;
  }

  public int readCount() {
    return readCount;
  }

  @Override
  public UsefulArticleModel_ isCollect(boolean isCollect) {
    onMutation();
    // Switches bind between the read-count view and the favourite label with its top line.
    this.isCollect = isCollect;
    return this;
  }

  public boolean isCollect() {
    return isCollect;
  }

  @Override
  public UsefulArticleModel_ item(NoteVO item) {
    onMutation();
    // bind reads the flag of this item when isCollect is true, and both click handlers read it, so
    // a null here fails at those points.
    this.item = item;
    return this;
  }

  public NoteVO item() {
    return item;
  }

  @Override
  public UsefulArticleModel_ id(long id) {
    // The id overloads forward to the base id and only narrow the return type.
    super.id(id);
    return this;
  }

  @Override
  public UsefulArticleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UsefulArticleModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public UsefulArticleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UsefulArticleModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public UsefulArticleModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public UsefulArticleModel_ layout(int layoutRes) {
    // Replaces the default card layout for this model instance.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public UsefulArticleModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public UsefulArticleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public UsefulArticleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UsefulArticleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public UsefulArticleModel_ reset() {
    // Returns both listeners and all six attributes to null, 0 or false before the base reset
    // runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    imageUrl = null;
    title = null;
    content = null;
    readCount = 0;
    isCollect = false;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UsefulArticleModel_)) return false;
    if (!super.equals(o)) return false;
    UsefulArticleModel_ that = (UsefulArticleModel_) o;
    // Listeners are compared only for being set, so two different non-null listeners still leave
    // the models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (content != null ? !content.equals(that.content) : that.content != null) return false;
    // readCount and isCollect are compared by value; the strings and item use equals, where null
    // matches only null.
    if (readCount != that.readCount) return false;
    if (isCollect != that.isCollect) return false;
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Folds the fields in order with factor 31 and wraps on int overflow; for example, changing
    // readCount from 5 to 6 with everything else the same raises the result by 31*31 = 961,
    // because two more fields are folded in after readCount.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (content != null ? content.hashCode() : 0);
    result = 31 * result + readCount;
    result = 31 * result + (isCollect ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the attributes without the listeners, then appends the base model's string.
    return "UsefulArticleModel_{" +
        "imageUrl=" + imageUrl +
        ", title=" + title +
        ", content=" + content +
        ", readCount=" + readCount +
        ", isCollect=" + isCollect +
        ", item=" + item +
        "}" + super.toString();
  }
}
