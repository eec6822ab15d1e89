/*
 * Lets an Epoxy controller use ServeRecommendGoodsModel by holding context, goods and optional
 * bound and unbound listeners, exposed through chainable setters and plain getters. Each setter of
 * model state calls onMutation before writing. addTo records the state, so handlePreBind and
 * handlePostBind can check that nothing changed between adding and binding. equals and hashCode
 * cover context and goods by value but the listeners only by presence, and this decides whether
 * Epoxy sees the model as changed. reset clears all four fields before the parent reset.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallRecommendVO;

import java.util.List;

public class ServeRecommendGoodsModel_ extends ServeRecommendGoodsModel
    implements GeneratedModel<ServeRecommendGoodsModel.ModelHolder>, ServeRecommendGoodsModelBuilder {
  /**
   * Invoked in handlePostBind; null unless onBind set it.
   */
  private OnModelBoundListener<ServeRecommendGoodsModel_, ServeRecommendGoodsModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ServeRecommendGoodsModel_, ServeRecommendGoodsModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time; the two validate calls in the bind hooks compare
    // against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final ServeRecommendGoodsModel.ModelHolder object, final int position) {
    // Runs before bind, so a model changed after addTo fails here with the add-to-bind message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ServeRecommendGoodsModel.ModelHolder object, int position) {
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that edits context or goods makes
      // the check fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ServeRecommendGoodsModel_ onBind(
      OnModelBoundListener<ServeRecommendGoodsModel_, ServeRecommendGoodsModel.ModelHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ServeRecommendGoodsModel.ModelHolder object) {
    // The parent unbind runs first; the listener is called only when one is set.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ServeRecommendGoodsModel_ onUnbind(
      OnModelUnboundListener<ServeRecommendGoodsModel_, ServeRecommendGoodsModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ServeRecommendGoodsModel_ context(Context context) {
    // onMutation comes before the write, so a change to a model already added is reported before
    // context is replaced.
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public ServeRecommendGoodsModel_ goods(List<QMallRecommendVO> goods) {
    onMutation();
    // Stores the caller's list reference, and bind hands this same list to the adapter.
    this.goods = goods;
    return this;
  }

  public List<QMallRecommendVO> goods() {
    return this.goods;
  }

  @Override
  public ServeRecommendGoodsModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ServeRecommendGoodsModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ServeRecommendGoodsModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ServeRecommendGoodsModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ServeRecommendGoodsModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ServeRecommendGoodsModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ServeRecommendGoodsModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ServeRecommendGoodsModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ServeRecommendGoodsModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ServeRecommendGoodsModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ServeRecommendGoodsModel_ hide() {
    super.hide();
    return this;
  }

    @Override
    protected ServeRecommendGoodsModel.ModelHolder createNewHolder() {
        return new ModelHolder();
    }

    @Override
    public ServeRecommendGoodsModel_ reset() {
        // All model state is cleared before super.reset, so a reset model binds an empty grid
        // until goods is set again.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.context = null;
        this.goods = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ServeRecommendGoodsModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ServeRecommendGoodsModel_ that = (ServeRecommendGoodsModel_) o;
        // Listeners are compared only as null or non-null, so two models with different non-null
        // listeners stay equal.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (this.context != null ? !this.context.equals(that.context) : that.context != null) {
            return false;
        }
        // List.equals compares element by element, so two distinct lists with equal items give
        // equal models, and the diff sees no change.
        if (this.goods != null ? !this.goods.equals(that.goods) : that.goods != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Worked example: with parent hash h, a bound listener set, no unbound listener, and null
        // context and goods, the steps give 31*h+1, then 961*h+31, then 29791*h+961, and finally
        // 923521*h+29791.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (context != null ? context.hashCode() : 0);
        result = 31 * result + (goods != null ? goods.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints context and goods through their own toString, then appends the parent's text.
        return "ServeRecommendGoodsModel_{"
                + "context=" + context
                + ", goods=" + goods
                + "}"
                + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Used only when layout was not called with another resource.
        return R.layout.model_serve_recommend_goods;
    }
}
