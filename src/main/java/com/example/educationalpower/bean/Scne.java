/*
 * Gathers content, kid, a list of score items and an int type through setters only; with no
 * getters, the class itself reads nothing back.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Home-interaction scores to send.
 */
public class Scne {

    private String content;
    private String kid;
    private List<score> score;
    private int type;

    public void setContent(String content) {
        this.content = content;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public void setScore(List<score> score) {
        this.score = score;
    }

    public void setType(int type) {
        this.type = type;
    }
}
