package com.example.educationalpower.bean;

/**
 * One item's score sent with Scne.
 */
public class score {

    private String bid;
    private int score;

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
