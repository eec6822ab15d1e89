/*
 * Copies the userId and partnerId string extras from the launching Intent into the same-named
 * fields of a PartnerDetailActivity. Each extra is read under the field's own name, and a missing
 * extra leaves its field null.
 */
package com.callelia.fitness.business.partner;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PartnerDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PartnerDetailActivity substitute = (PartnerDetailActivity)target;
    substitute.userId = substitute.getIntent().getStringExtra("userId");
    substitute.partnerId = substitute.getIntent().getStringExtra("partnerId");
  }
}
