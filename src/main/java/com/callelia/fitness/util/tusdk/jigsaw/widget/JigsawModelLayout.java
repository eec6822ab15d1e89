package com.callelia.fitness.util.tusdk.jigsaw.widget;

public class JigsawModelLayout {
}
