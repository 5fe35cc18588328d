/*
 * Holds one quiz's settings and score as the app reads and writes them. Almost every value,
 * including counts, points, percentages and dates, is kept as a String, so callers must parse
 * before doing arithmetic or comparisons. Only the skip and shuffle options are ints, and they
 * default to 0 when never set. The nested QuizpointsModel keeps a separate list of point names and
 * values.
 */
package com.melratix.sanfmcg.model;

import java.util.ArrayList;
import java.util.List;

public class Quizmodel {
    public String getTotalscore() {
        return totalscore;
    }

    /**
     * Stores the score text exactly as given. No parsing or range check is done here, so "abc" or
     * an empty string is accepted.
     */
    public void setTotalscore(String totalscore) {
        this.totalscore = totalscore;
    }

    public String getQust_points() {
        return qust_points;
    }

    public void setQust_points(String qust_points) {
        this.qust_points = qust_points;
    }

    public String getQues_count() {
        return ques_count;
    }

    public void setQues_count(String ques_count) {
        this.ques_count = ques_count;
    }

    /**
     * An int, unlike the other settings, so an unset model reports 0 here rather than null.
     */
    public int getQuizpass_shuffle() {
        return quizpass_shuffle;
    }

    public void setQuizpass_shuffle(int quizpass_shuffle) {
        this.quizpass_shuffle = quizpass_shuffle;
    }

    public String getQuiz_duration() {
        return quiz_duration;
    }

    public void setQuiz_duration(String quiz_duration) {
        this.quiz_duration = quiz_duration;
    }

    public String getQuizpass_percent() {
        return quizpass_percent;
    }

    public void setQuizpass_percent(String quizpass_percent) {
        this.quizpass_percent = quizpass_percent;
    }

    /**
     * Defaults to 0 when never set, the same as quizpass_shuffle.
     */
    public int getQuiz_skip() {
        return quiz_skip;
    }

    public void setQuiz_skip(int quiz_skip) {
        this.quiz_skip = quiz_skip;
    }

    public String getQuiz_deactdate() {
        return quiz_deactdate;
    }

    public void setQuiz_deactdate(String quiz_deactdate) {
        this.quiz_deactdate = quiz_deactdate;
    }

    public String getLast_updatedate() {
        return last_updatedate;
    }

    public void setLast_updatedate(String last_updatedate) {
        this.last_updatedate = last_updatedate;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getQuiz_flag() {
        return quiz_flag;
    }

    public void setQuiz_flag(String quiz_flag) {
        this.quiz_flag = quiz_flag;
    }

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public String getQuiz_description() {
        return quiz_description;
    }

    public void setQuiz_description(String quiz_description) {
        this.quiz_description = quiz_description;
    }

    public String getQuiz_title() {
        return quiz_title;
    }

    public void setQuiz_title(String quiz_title) {
        this.quiz_title = quiz_title;
    }

    /**
     * The getter and setSetGent_id below both read and write the single gent_if field.
     */
    public String getGent_if() {
        return gent_if;
    }

    public void setGent_id(String gent_if) {
        this.gent_if = gent_if;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuiz_retake() {
        return quiz_retake;
    }

    public void setQuiz_retake(String quiz_retake) {
        this.quiz_retake = quiz_retake;
    }

    private String id;

    private String totalscore;
    private String quiz_retake;
    private String gent_if;
    private String quiz_title;
    private String quiz_description;
    private String from_date;
    private String to_date;
    private String qust_points;
    private String quiz_flag;
    private String created_date;
    private String last_updatedate;
    private String quiz_deactdate;
    private String quiz_duration;
    private String quizpass_percent;
    private String ques_count;
    private int quiz_skip;
    private int quizpass_shuffle;

    /**
     * Collects name/value pairs in one flat list instead of a map. Each pair takes two slots, and
     * duplicate names are kept side by side.
     */
    public static class QuizpointsModel {
        private List<String> quizPoints;

        public QuizpointsModel() {
            quizPoints = new ArrayList<>();
        }

        /**
         * Returns the live list, not a copy, so a caller that adds or removes entries changes this
         * model and can break the even/odd pairing.
         */
        public List<String> getQuizPoints() {
            return quizPoints;
        }

        /**
         * The name goes at an even index and its value at the next odd one. For example,
         * addQuizPoint("Q1","5") and then ("Q2","10") give ["Q1","5","Q2","10"], so pair i is read
         * from indexes 2i and 2i+1.
         */
        public void addQuizPoint(String pointName, String pointValue) {
            quizPoints.add(pointName);
            quizPoints.add(pointValue);
        }
    }
}
