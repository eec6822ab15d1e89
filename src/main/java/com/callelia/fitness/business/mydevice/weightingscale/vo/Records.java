/*
 * A serializable holder for one reading's derived values. It does no calculation itself, and every
 * field starts at zero until it is set.
 */
package com.callelia.fitness.business.mydevice.weightingscale.vo;

import java.io.Serializable;

/**
 * One body-composition reading worked out from a scale's message: weight, BMI, BMR, body fat, water,
 * bone, muscle, visceral fat level and body age.
 */
public class Records implements Serializable {

    /**
     * Every field is a double except visceral fat and body age, which are whole numbers.
     */
    private double rweight;
    private double rbmi;
    /**
     * The double setters store any value without checks, including negatives or NaN.
     */
    private double rbmr;
    private double rbodyfat;
    private double rbodywater;
    private double rbone;
    private double rmuscle;
    /**
     * Visceral fat is kept as an integer level, so a fractional result must be cut or rounded
     * before setRvisceralfat.
     */
    private int rvisceralfat;
    /**
     * Any int is accepted; this class enforces no range.
     */
    private int bodyAge;

    public double getRweight() {
        return rweight;
    }

    public void setRweight(double rweight) {
        this.rweight = rweight;
    }

    public double getRbmi() {
        return rbmi;
    }

    public void setRbmi(double rbmi) {
        this.rbmi = rbmi;
    }

    public double getRbmr() {
        return rbmr;
    }

    public void setRbmr(double rbmr) {
        this.rbmr = rbmr;
    }

    public double getRbodyfat() {
        return rbodyfat;
    }

    public void setRbodyfat(double rbodyfat) {
        this.rbodyfat = rbodyfat;
    }

    public double getRbodywater() {
        return rbodywater;
    }

    public void setRbodywater(double rbodywater) {
        this.rbodywater = rbodywater;
    }

    public double getRbone() {
        return rbone;
    }

    public void setRbone(double rbone) {
        this.rbone = rbone;
    }

    public double getRmuscle() {
        return rmuscle;
    }

    public void setRmuscle(double rmuscle) {
        this.rmuscle = rmuscle;
    }

    public int getRvisceralfat() {
        return rvisceralfat;
    }

    public void setRvisceralfat(int rvisceralfat) {
        this.rvisceralfat = rvisceralfat;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    public void setBodyAge(int bodyAge) {
        this.bodyAge = bodyAge;
    }
}
