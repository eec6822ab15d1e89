package com.callelia.fitness.util.tusdk.definefilter;

public class TuEditTurnAndCutFragment {
}
