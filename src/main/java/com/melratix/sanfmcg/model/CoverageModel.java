/*
 * Bundles the display values for one card: a card title, five title strings, five number strings
 * and an int tint. All twelve values come in through the single constructor, and each has its own
 * getter and setter. The numbers are held as Strings, so nothing here formats or checks them.
 */
package com.melratix.sanfmcg.model;

public class CoverageModel {
    /**
     * Fields are package-private, so classes in this package can read or change them without going
     * through the accessors.
     */
    String tvCardTitle;
    String tvTitle1;
    String tvTitle2;
    String tvTitle3;
    String tvTitle4;
    String tvTitle5;

    String tvNumber1;
    String tvNumber2;
    String tvNumber3;
    String tvNumber4;
    String tvNumber5;

    /**
     * Plain int with no range check; getTvTint returns whatever the constructor or setter
     * received.
     */
    int tvTint;

    /**
     * All five titles come before all five numbers, so tvNumber2 is the eighth argument. Every
     * argument except the last is a String, so swapping two of them still compiles and the mistake
     * only shows on screen.
     */
    public CoverageModel(String tvCardTitle, String tvTitle1, String tvTitle2, String tvTitle3, String tvTitle4, String tvTitle5, String tvNumber1, String tvNumber2, String tvNumber3, String tvNumber4, String tvNumber5, int tvTint) {
        this.tvCardTitle = tvCardTitle;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.tvTitle4 = tvTitle4;
        this.tvTitle5 = tvTitle5;
        this.tvNumber1 = tvNumber1;
        this.tvNumber2 = tvNumber2;
        this.tvNumber3 = tvNumber3;
        this.tvNumber4 = tvNumber4;
        this.tvNumber5 = tvNumber5;
        this.tvTint = tvTint;
    }

    public String getTvCardTitle() {
        return tvCardTitle;
    }

    public void setTvCardTitle(String tvCardTitle) {
        this.tvCardTitle = tvCardTitle;
    }

    public String getTvTitle1() {
        return tvTitle1;
    }

    public void setTvTitle1(String tvTitle1) {
        this.tvTitle1 = tvTitle1;
    }

    public String getTvTitle2() {
        return tvTitle2;
    }

    public void setTvTitle2(String tvTitle2) {
        this.tvTitle2 = tvTitle2;
    }

    public String getTvTitle3() {
        return tvTitle3;
    }

    public void setTvTitle3(String tvTitle3) {
        this.tvTitle3 = tvTitle3;
    }

    public String getTvTitle4() {
        return tvTitle4;
    }

    public void setTvTitle4(String tvTitle4) {
        this.tvTitle4 = tvTitle4;
    }

    public String getTvTitle5() {
        return tvTitle5;
    }

    public void setTvTitle5(String tvTitle5) {
        this.tvTitle5 = tvTitle5;
    }

    public String getTvNumber1() {
        return tvNumber1;
    }

    public void setTvNumber1(String tvNumber1) {
        this.tvNumber1 = tvNumber1;
    }

    public String getTvNumber2() {
        return tvNumber2;
    }

    public void setTvNumber2(String tvNumber2) {
        this.tvNumber2 = tvNumber2;
    }

    public String getTvNumber3() {
        return tvNumber3;
    }

    public void setTvNumber3(String tvNumber3) {
        this.tvNumber3 = tvNumber3;
    }

    public String getTvNumber4() {
        return tvNumber4;
    }

    public void setTvNumber4(String tvNumber4) {
        this.tvNumber4 = tvNumber4;
    }

    public String getTvNumber5() {
        return tvNumber5;
    }

    public void setTvNumber5(String tvNumber5) {
        this.tvNumber5 = tvNumber5;
    }

    public int getTvTint() {
        return tvTint;
    }

    public void setTvTint(int tvTint) {
        this.tvTint = tvTint;
    }

}
