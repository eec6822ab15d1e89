package com.callelia.fitness.view;

public class MedalLevelDialog {
}
