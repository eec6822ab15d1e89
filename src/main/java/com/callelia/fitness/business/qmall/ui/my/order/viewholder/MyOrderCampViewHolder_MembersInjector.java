/*
 * Fills the @Inject field of MyOrderCampViewHolder from a Dagger provider after the base class's
 * own members are injected. create builds the injector from the supertype injector and a
 * QMallService provider, and injectMembers applies the two in that order.
 */
package com.callelia.fitness.business.qmall.ui.my.order.viewholder;

import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QMallOrderCampVO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderCampViewHolder_MembersInjector implements MembersInjector<MyOrderCampViewHolder> {
  private final MembersInjector<BaseRecyclerViewHolder<QMallOrderCampVO>> supertypeInjector;
  private final Provider<QMallService> qmallServiceProvider;

  public MyOrderCampViewHolder_MembersInjector(
      MembersInjector<BaseRecyclerViewHolder<QMallOrderCampVO>> supertypeInjector,
      Provider<QMallService> qmallServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.qmallServiceProvider = qmallServiceProvider;
  }

  @Override
  public void injectMembers(MyOrderCampViewHolder instance) {
    // A null instance throws NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each call, so the instance gets whatever the provider's scope
    // returns.
    instance.qmallService = qmallServiceProvider.get();
  }

  public static MembersInjector<MyOrderCampViewHolder> create(
      MembersInjector<BaseRecyclerViewHolder<QMallOrderCampVO>> supertypeInjector,
      Provider<QMallService> qmallServiceProvider) {
    return new MyOrderCampViewHolder_MembersInjector(supertypeInjector, qmallServiceProvider);
  }
}
