/*
 * Fills a PartnerCommentActivity's partnerHeroId, partnerAId and partnerBId fields from the string
 * extras of the Intent that launched it. Each extra is read under its field's own name, and an
 * absent extra leaves its field null.
 */
package com.callelia.fitness.business.partner;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PartnerCommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PartnerCommentActivity substitute = (PartnerCommentActivity)target;
    substitute.partnerHeroId = substitute.getIntent().getStringExtra("partnerHeroId");
    substitute.partnerAId = substitute.getIntent().getStringExtra("partnerAId");
    substitute.partnerBId = substitute.getIntent().getStringExtra("partnerBId");
  }
}
