/*
 * Wraps a DataCenterActivity in a Runnable whose run calls that activity's _lambda$init$187
 * method.
 */
package com.callelia.fitness.ui.find.datacenter;

final  class DataCenterActivity$$Lambda$1 implements Runnable {
  private final DataCenterActivity activity;

  private DataCenterActivity$$Lambda$1(DataCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity._lambda$init$187();
  }

  private static Runnable getRunnable(final DataCenterActivity activity) {
    return new DataCenterActivity$$Lambda$1(activity);
  }

  /**
   * Each call builds a new instance bound to the given activity, through the private constructor.
   */
  public static Runnable lambdaFactory$(DataCenterActivity activity) {
    return getRunnable(activity);
  }
}
