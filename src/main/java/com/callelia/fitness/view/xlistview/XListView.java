package com.callelia.fitness.view.xlistview;

public class XListView {
}
