package com.callelia.fitness.view.dialog;

public class AddressReceiver {
}
