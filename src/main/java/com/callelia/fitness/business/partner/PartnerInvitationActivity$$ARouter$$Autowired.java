/*
 * Fills a PartnerInvitationActivity's invitation field from the Parcelable extra "invitation" and
 * its source field from the string extra "source". The parcelable is cast to InvitationVO, and a
 * missing extra leaves its field null.
 */
package com.callelia.fitness.business.partner;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callelia.fitness.business.partner.vo.InvitationVO;

public class PartnerInvitationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PartnerInvitationActivity substitute = (PartnerInvitationActivity)target;
    substitute.invitation = (InvitationVO)substitute.getIntent().getParcelableExtra("invitation");
    substitute.source = substitute.getIntent().getStringExtra("source");
  }
}
