package com.callelia.fitness.view.gesturepassword;

public class UnlockGesturePasswordActivity {
}
