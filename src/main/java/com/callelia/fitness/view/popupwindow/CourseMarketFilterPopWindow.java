package com.callelia.fitness.view.popupwindow;

public class CourseMarketFilterPopWindow {
}
