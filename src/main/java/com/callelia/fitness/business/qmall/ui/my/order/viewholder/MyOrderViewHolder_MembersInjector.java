/*
 * Supplies MyOrderViewHolder's injected fields for Dagger. injectMembers first runs the base-class
 * injector, then sets qmallService from the provider, and throws NullPointerException for a null
 * instance. create pairs a base-class injector with a QMallService provider.
 */
package com.callelia.fitness.business.qmall.ui.my.order.viewholder;

import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QMallOrderShopVO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderViewHolder_MembersInjector implements MembersInjector<MyOrderViewHolder> {
  private final MembersInjector<BaseRecyclerViewHolder<QMallOrderShopVO>>
      supertypeInjector;
  /**
   * Queried again on every injectMembers call, so each holder gets whatever instance the provider
   * returns at that moment.
   */
  private final Provider<QMallService> qmallServiceProvider;

  public MyOrderViewHolder_MembersInjector(
      MembersInjector<BaseRecyclerViewHolder<QMallOrderShopVO>> supertypeInjector,
      Provider<QMallService> qmallServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.qmallServiceProvider = qmallServiceProvider;
  }

  @Override
  public void injectMembers(MyOrderViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.qmallService = qmallServiceProvider.get();
  }

  public static MembersInjector<MyOrderViewHolder> create(
      MembersInjector<BaseRecyclerViewHolder<QMallOrderShopVO>> supertypeInjector,
      Provider<QMallService> qmallServiceProvider) {
    return new MyOrderViewHolder_MembersInjector(supertypeInjector, qmallServiceProvider);
  }
}
