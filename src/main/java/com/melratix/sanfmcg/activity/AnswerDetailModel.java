/*
 * Immutable holder of three string ids set once by the constructor and read through getters. Being
 * Serializable with only String fields lets a list of them travel as an Intent extra.
 */
package com.melratix.sanfmcg.activity;

import java.io.Serializable;

/**
 * One answered question of a quiz attempt as the server keeps it (the quiz_data rows that
 * QuizActivity saves): the question, the option the user chose and the correct option. It is passed
 * to ViewAnswersActivity as a Serializable list.
 */
public class AnswerDetailModel implements Serializable {
    private final String qust_id;
    private final String attempt_answerid;
    private final String actual_answerid;

    /**
     * No argument is checked; null ids are kept as given.
     */
    public AnswerDetailModel(String qust_id, String attempt_answerid, String actual_answerid) {
        this.qust_id = qust_id;
        this.attempt_answerid = attempt_answerid;
        this.actual_answerid = actual_answerid;
    }

    public String getQust_id() {
        return qust_id;
    }

    public String getAttempt_answerid() {
        return attempt_answerid;
    }

    public String getActual_answerid() {
        return actual_answerid;
    }
}
