/*
 * The constructor sets all four values and only getters exist, so an entry never changes after it
 * is built.
 */
package com.melratix.sanfmcg.model;

/**
 * A quiz leaderboard entry: the field force's best score and the number of attempts it took.
 */
public class LeaderboardModel {
    private String name;
    /**
     * score and attempts are primitive ints holding whatever counts the caller passed; sorting or
     * ranking the board is left to the code that builds the list.
     */
    private int score;
    private int attempts;
    private String sf_code;

    public LeaderboardModel(String name, int score, int attempts, String sf_code) {
        this.name = name;
        this.score = score;
        this.attempts = attempts;
        this.sf_code = sf_code;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public int getAttempts() {
        return attempts;
    }

    public String getSf_code() {
        return sf_code;
    }
}
