/*
 * Injects routed extras into a TrainingVideoPlayActivity: it looks up the router's
 * SerializationService, then copies the "trainingParam" parcelable from the activity's intent into
 * its trainingParam field.
 */
package com.callelia.fitness.business.training;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callelia.fitness.business.training.vo.TrainingParamVO;

public class TrainingVideoPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TrainingVideoPlayActivity substitute = (TrainingVideoPlayActivity)target;
    substitute.trainingParam = substitute.getIntent().getParcelableExtra("trainingParam");
  }
}
