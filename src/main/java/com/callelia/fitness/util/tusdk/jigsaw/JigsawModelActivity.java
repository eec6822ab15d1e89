package com.callelia.fitness.util.tusdk.jigsaw;

public class JigsawModelActivity {
}
