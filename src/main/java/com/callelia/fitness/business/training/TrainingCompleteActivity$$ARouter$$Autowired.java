/*
 * Fills TrainingCompleteActivity's two Parcelable fields from its launching Intent, reading the
 * extras keyed "trainingParam" and "trainingCompleteVO", as ARouter's ISyringe injection step.
 */
package com.callelia.fitness.business.training;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callelia.fitness.business.training.vo.TrainingCompleteVO;
import com.callelia.fitness.business.training.vo.TrainingParamVO;

public class TrainingCompleteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TrainingCompleteActivity substitute = (TrainingCompleteActivity)target;
    // The extra keys must match the field names. An absent extra yields null, and the activity's
    // init checks for null before building any of its views.
    substitute.trainingParam = (TrainingParamVO) substitute.getIntent().getParcelableExtra("trainingParam");
    substitute.trainingCompleteVO = (TrainingCompleteVO) substitute.getIntent().getParcelableExtra("trainingCompleteVO");
  }
}
