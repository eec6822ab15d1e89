/*
 * Adds chainable setters and getters for the six display attributes, bind and unbind listener
 * hooks, and value-based equality to UsefulArticleModel for use in an EpoxyController. Every
 * setter and listener registration calls validateMutability first, so changes belong before the
 * model is added. addTo passes the model to addWithDebugValidation, and handlePreBind and
 * handlePostBind later verify that the state has not changed. equals and hashCode cover all six
 * attributes plus whether each listener is set, and the controller's diffing depends on them.
 */
package com.callelia.fitness.qingplus.home.recommend.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.ui.my.personal.vo.NoteVO;

public class UsefulArticleModel_ extends UsefulArticleModel
    implements GeneratedModel<UsefulArticleModel.UsefulArticleHolder> {
  /**
   * Optional hook called after each bind. Equality considers only whether it is set.
   */
  private OnModelBoundListener<UsefulArticleModel_, UsefulArticleModel.UsefulArticleHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<UsefulArticleModel_, UsefulArticleModel.UsefulArticleHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo so later checks compare against the state as added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final UsefulArticleModel.UsefulArticleHolder object, final int position) {
    // Fails if any attribute was changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final UsefulArticleModel.UsefulArticleHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the post-bind check, so changing attributes inside it fails that
      // check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public UsefulArticleModel_ onBind(
      OnModelBoundListener<UsefulArticleModel_, UsefulArticleModel.UsefulArticleHolder> listener) {
    validateMutability();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(UsefulArticleModel.UsefulArticleHolder object) {
    // Superclass unbind work runs before the unbound listener is notified.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public UsefulArticleModel_ onUnbind(
      OnModelUnboundListener<UsefulArticleModel_, UsefulArticleModel.UsefulArticleHolder> listener) {
    validateMutability();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Like every setter below, it is rejected once the model is frozen in a controller, and it
   * returns this so calls can chain.
   */
  public UsefulArticleModel_ content(String content) {
    validateMutability();
    this.content = content;
    return this;
  }

  public String content() {
    return content;
  }

  public UsefulArticleModel_ title(String title) {
    validateMutability();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  public UsefulArticleModel_ imageUrl(String imageUrl) {
    validateMutability();
    this.imageUrl = imageUrl;
    return this;
  }

  public String imageUrl() {
    return imageUrl;
  }

  /**
   * Stores the caller's reference, so the flag flips in collectFeed change the same NoteVO the
   * caller passed in.
   */
  public UsefulArticleModel_ item(NoteVO item) {
    validateMutability();
    this.item = item;
    return this;
  }

  public NoteVO item() {
    return item;
  }

  public UsefulArticleModel_ readCount(int readCount) {
    validateMutability();
    this.readCount = readCount;
    return this;
  }

  public int readCount() {
    return readCount;
  }

  /**
   * true selects the favourites layout in bind, with the toggle shown and the read count hidden.
   */
  public UsefulArticleModel_ isCollect(boolean isCollect) {
    validateMutability();
    this.isCollect = isCollect;
    return this;
  }

  public boolean isCollect() {
    return isCollect;
  }

  /**
   * The id overloads only narrow the return type, so chained calls keep UsefulArticleModel_.
   */
  @Override
  public UsefulArticleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UsefulArticleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UsefulArticleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UsefulArticleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UsefulArticleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Overrides the default layout. bind still expects the same view ids in whichever layout is
   * given.
   */
  @Override
  public UsefulArticleModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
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
    // Clears the listeners and every attribute to its Java default before super.reset, so a
    // recycled model keeps no earlier article.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    content = null;
    title = null;
    imageUrl = null;
    item = null;
    readCount = 0;
    isCollect = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UsefulArticleModel_)) return false;
    if (!super.equals(o)) return false;
    UsefulArticleModel_ that = (UsefulArticleModel_) o;
    // Listeners are compared by presence only. Two models with different but non-null listeners
    // are equal, so a new lambda alone does not count as a change when the controller diffs.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (content != null ? !content.equals(that.content) : that.content != null) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) return false;
    // item equality defers to NoteVO.equals, and two null items count as equal.
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    if (readCount != that.readCount) return false;
    if (isCollect != that.isCollect) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with super hash h, no listeners, null strings and item, readCount 5 and isCollect
    // true, the steps give 31h, then times 31 four more times, then times 31 plus 5, and finally
    // times 31 plus 1. Int overflow simply wraps.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (content != null ? content.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + readCount;
    result = 31 * result + (isCollect ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are omitted from the text. The superclass string follows the closing brace.
    return "UsefulArticleModel_{"
        + "content=" + content
        + ", title=" + title
        + ", imageUrl=" + imageUrl
        + ", item=" + item
        + ", readCount=" + readCount
        + ", isCollect=" + isCollect
        + "}"
        + super.toString();
  }
}
