package com.callelia.fitness.util.pay;

public class AliResult {
}
