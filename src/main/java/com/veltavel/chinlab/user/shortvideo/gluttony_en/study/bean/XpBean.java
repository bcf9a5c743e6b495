/*
 * Serializable holder for the experience points of the three placings and the per-subtitle bonus,
 * stored as doubles.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import java.io.Serializable;

/**
 * The experience points a dubbing earns for a first, second and third place, and the bonus
 * per subtitle.
 */
public class XpBean implements Serializable {
    /**
     * This fixed serialVersionUID keeps serialized instances readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -7370909438225653390L;

    /**
     * Doubles allow fractional point values. Nothing here rounds them or checks their sign.
     */
    private double first;
    private double second;
    private double third;
    private double subtitleBonus;

    public double getFirst() {
        return first;
    }

    public void setFirst(double first) {
        this.first = first;
    }

    public double getSecond() {
        return second;
    }

    public void setSecond(double second) {
        this.second = second;
    }

    public double getThird() {
        return third;
    }

    public void setThird(double third) {
        this.third = third;
    }

    public double getSubtitleBonus() {
        return subtitleBonus;
    }

    public void setSubtitleBonus(double subtitleBonus) {
        this.subtitleBonus = subtitleBonus;
    }
}
