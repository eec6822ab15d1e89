package com.callelia.fitness.ui.find.coach.subscribe.adapter;

/**
 * 预约时间的适配器。预约页只声明了它，上课时间由 SelectCoachTimeDialog 的滚轮选择，所以它没有成员。
 */
public class SubcribeTimeAdapter {
}
