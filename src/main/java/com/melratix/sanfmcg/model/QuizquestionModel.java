/*
 * Describes one quiz question: its text, type, image, points and ids, the options it offers, and
 * the indexes of the correct, selected and wrong answers. It can be built empty and filled through
 * setters, or built with the four-argument constructor. The capitalised fields have package-level
 * access, so other classes in this package can read them directly without the getters.
 */
package com.melratix.sanfmcg.model;

import java.util.List;

public class QuizquestionModel {
    /**
     * Defaults to 0 when never set, which is also the index of the first option, so an unfilled
     * question appears to have its first option correct.
     */
    private int correctAnswerIndex;
    private int selectedAnswerIndex;
    String Question;
    String Qust_Type;
    String Quiz_Id;
    String Qust_Id;
    private int questionId;
    private String questionText;
    /**
     * Holds option objects. The options field below holds plain strings, and each constructor or
     * setter fills only one of the two.
     */
    private List<QuizOptionModel> optionsList;
    private List<String> options;
    String Quiz_Image;
    String Qust_Points;

    private int wrongansIdex;

    public int getWrongansIdex() {
        return wrongansIdex;
    }

    public void setWrongansIdex(int wrongansIdex) {
        this.wrongansIdex = wrongansIdex;
    }

    public String getQuiz_Image() {
        return Quiz_Image;
    }

    public QuizquestionModel() {
    }

    /**
     * Fills questionId, questionText, options and correctAnswerIndex only. The Question, Qust_*
     * and optionsList fields stay null, and selectedAnswerIndex and wrongansIdex stay 0.
     */
    public QuizquestionModel(int questionId, String questionText, List<String> options, int correctAnswerIndex) {
        this.questionId = questionId;
        this.questionText = questionText;
        // Keeps the caller's list rather than a copy, so later changes to that list show up in
        // this question.
        this.options = options;
        this.correctAnswerIndex = correctAnswerIndex;
    }

    public void setQuiz_Image(String quiz_Image) {
        Quiz_Image = quiz_Image;
    }

    public String getQust_Points() {
        return Qust_Points;
    }

    public int getCorrectAnswerIndex() {
        return correctAnswerIndex;
    }

    public void setCorrectAnswerIndex(int correctAnswerIndex) {
        this.correctAnswerIndex = correctAnswerIndex;
    }

    public void setQust_Points(String qust_Points) {
        Qust_Points = qust_Points;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getQust_Type() {
        return Qust_Type;
    }

    public void setQust_Type(String qust_Type) {
        Qust_Type = qust_Type;
    }

    public String getQuiz_Id() {
        return Quiz_Id;
    }

    public void setQuiz_Id(String quiz_Id) {
        Quiz_Id = quiz_Id;
    }

    public String getQust_Id() {
        return Qust_Id;
    }

    public void setQust_Id(String qust_Id) {
        Qust_Id = qust_Id;
    }

    public List<QuizOptionModel> getOptionsList() {
        return optionsList;
    }

    public void setOptionsList(List<QuizOptionModel> optionsList) {
        this.optionsList = optionsList;
    }
}
