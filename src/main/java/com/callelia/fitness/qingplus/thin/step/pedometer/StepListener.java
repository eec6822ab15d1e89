/*
 * Callbacks a step detector calls with single steps and running totals.
 */
package com.callelia.fitness.qingplus.thin.step.pedometer;

public interface StepListener
{
    void onStep();
    void passValue();
    void onStepCounter(int step);
}
