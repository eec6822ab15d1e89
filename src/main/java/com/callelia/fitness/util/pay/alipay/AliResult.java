package com.callelia.fitness.util.pay.alipay;

public class AliResult {
}
