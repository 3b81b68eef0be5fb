/*
 * Declares a one-method callback taking a string and two int positions.
 */
package com.example.educationalpower.bean;

public interface Onclik {
    void currion(String str, int pos, int randomPos);
}
