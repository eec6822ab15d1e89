/*
 * Copies the launch intent's "isNew" boolean extra into a PartnerInvitationAddActivity's isNew
 * field, using false when the extra is absent. The target must be that activity, or the cast
 * throws ClassCastException.
 */
package com.callelia.fitness.business.partner;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PartnerInvitationAddActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PartnerInvitationAddActivity substitute = (PartnerInvitationAddActivity)target;
    substitute.isNew = substitute.getIntent().getBooleanExtra("isNew", false);
  }
}
