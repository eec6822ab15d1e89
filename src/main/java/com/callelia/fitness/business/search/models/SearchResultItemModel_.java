/*
 * Configures and validates one search-result row for an Epoxy list. Setters call onMutation before
 * storing the result data, search key and highlight flag on the fields of SearchResultItemModel,
 * whose bind hands them to the content view. addTo records the state, and handlePreBind and
 * handlePostBind check it again, so a change made after adding, or during bind, fails with a
 * message. equals and hashCode, built from the same fields, let Epoxy's diffing skip rebinding a
 * row whose content is unchanged.
 */
package com.callelia.fitness.business.search.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.search.dto.SearchItemDto;

public class SearchResultItemModel_ extends SearchResultItemModel implements GeneratedModel<SearchResultItemModel.ItemViewHolder>, SearchResultItemModelBuilder {
  /**
   * Only null versus non-null counts in equals and hashCode, so passing a fresh lambda on every
   * build does not by itself mark the row as changed.
   */
  private OnModelBoundListener<SearchResultItemModel_, ItemViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SearchResultItemModel_, ItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public SearchResultItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ItemViewHolder object,
      final int position) {
    // Fails with this message if a setter changed the model after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ItemViewHolder object, int position) {
    // The listener runs before the check, so a change it makes to the model is reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchResultItemModel_ onBind(
      OnModelBoundListener<SearchResultItemModel_, ItemViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ItemViewHolder object) {
    // The listener is called only after the base unbind has run.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SearchResultItemModel_ onUnbind(
      OnModelUnboundListener<SearchResultItemModel_, ItemViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchResultItemModel_ searchItemDto(SearchItemDto searchItemDto) {
    // Each setter marks the mutation before writing the field. Once the model has been added,
    // onMutation fails instead of letting the change reach the row.
    onMutation();
    this.searchItemDto = searchItemDto;
    return this;
  }

  public SearchItemDto searchItemDto() {
    return this.searchItemDto;
  }

  @Override
  public SearchResultItemModel_ searchKey(String searchKey) {
    onMutation();
    this.searchKey = searchKey;
    return this;
  }

  public String searchKey() {
    return this.searchKey;
  }

  @Override
  public SearchResultItemModel_ ishighlight(boolean ishighlight) {
    onMutation();
    this.ishighlight = ishighlight;
    return this;
  }

  public boolean ishighlight() {
    return this.ishighlight;
  }

  /**
   * The id, layout, span and visibility overrides only forward to the base and narrow the return
   * type, so a chain can go on to this class's setters.
   */
  @Override
  public SearchResultItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchResultItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchResultItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchResultItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchResultItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SearchResultItemModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SearchResultItemModel_ layout(int res) {
    super.layout(res);
    return this;
  }

  @Override
  public SearchResultItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SearchResultItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchResultItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchResultItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SearchResultItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.searchItemDto = null;
    this.searchKey = null;
    // Leaves ishighlight false rather than its initial true, so after reset the content view
    // receives false unless ishighlight(true) is called again.
    this.ishighlight = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchResultItemModel_)) return false;
    if (!super.equals(o)) return false;
    SearchResultItemModel_ that = (SearchResultItemModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // searchItemDto compares by its own equals. The search key compares by string content, so
    // equal keys built separately still match.
    if (searchItemDto != null ? !searchItemDto.equals(that.searchItemDto) : that.searchItemDto != null) {
      return false;
    }
    if (searchKey != null ? !searchKey.equals(that.searchKey) : that.searchKey != null) {
      return false;
    }
    if (ishighlight != that.ishighlight) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (searchItemDto != null ? searchItemDto.hashCode() : 0);
    result = 31 * result + (searchKey != null ? searchKey.hashCode() : 0);
    // The flag adds 1 when true and 0 when false. With a base hash of 0 and every other part 0, a
    // true flag gives a final hash of 1 and false gives 0.
    result = 31 * result + (ishighlight ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchResultItemModel_{" +
        "searchItemDto=" + searchItemDto +
        ", searchKey=" + searchKey +
        ", ishighlight=" + ishighlight +
        "}" + super.toString();
  }
}
