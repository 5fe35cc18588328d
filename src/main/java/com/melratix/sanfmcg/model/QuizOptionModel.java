/*
 * Holds one answer option of a quiz question: answer, question and quiz ids, option text and
 * image, Crt_Value, two points strings, an attempt value, and two selection flags. Strings start
 * null and both flags start false. Nothing links the fields: setting selected leaves
 * selectedAnswer alone, and the points values are stored independently.
 */
package com.melratix.sanfmcg.model;

public class QuizOptionModel {

    private String Ans_Id;

    private String Qust_Id;

    private String Quiz_Id;

    private String Quiz_Option_val;

    /**
     * Stored as an int, while attempt_Crt_Value is a String, so comparing the two needs a
     * conversion.
     */
    private int Crt_Value;

    private String Option_Image,qustionPoints;

    /**
     * selected is set to false explicitly and selectedAnswer gets the boolean default, so both
     * start false.
     */
    private boolean selected = false,selectedAnswer;

    /**
     * Both are Strings that stay null until set, and no code here computes them from
     * qustionPoints.
     */
    private String actualqustionPoints,attempt_Crt_Value;

    public String getQustionPoints() {
        return qustionPoints;
    }

    public void setQustionPoints(String qustionPoints) {
        this.qustionPoints = qustionPoints;
    }

    public String getActualqustionPoints() {
        return actualqustionPoints;
    }

    public void setActualqustionPoints(String actualqustionPoints) {
        this.actualqustionPoints = actualqustionPoints;
    }

    public String getAttempt_Crt_Value() {
        return attempt_Crt_Value;
    }

    public void setAttempt_Crt_Value(String attempt_Crt_Value) {
        this.attempt_Crt_Value = attempt_Crt_Value;
    }

    public boolean isSelectedAnswer() {
        return selectedAnswer;
    }

    public void setSelectedAnswer(boolean selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public String getAns_Id() {
        return Ans_Id;
    }

    public void setAns_Id(String Ans_Id) {
        this.Ans_Id = Ans_Id;
    }

    public String getQust_Id() {
        return Qust_Id;
    }

    public void setQust_Id(String Qust_Id) {
        this.Qust_Id = Qust_Id;
    }

    public String getQuiz_Id() {
        return Quiz_Id;
    }

    public void setQuiz_Id(String Quiz_Id) {
        this.Quiz_Id = Quiz_Id;
    }

    public String getQuiz_Option_val() {
        return Quiz_Option_val;
    }

    public void setQuiz_Option_val(String Quiz_Option_val) {
        this.Quiz_Option_val = Quiz_Option_val;
    }

    public int getCrt_Value() {
        return Crt_Value;
    }

    public void setCrt_Value(int Crt_Value) {
        this.Crt_Value = Crt_Value;
    }


    public String getOption_Image() {
        return Option_Image;
    }

    /**
     * The parameter starts with a lowercase letter, so it does not shadow the field and the
     * assignment needs no this prefix.
     */
    public void setOption_Image(String option_Image) {
        Option_Image = option_Image;
    }
}
