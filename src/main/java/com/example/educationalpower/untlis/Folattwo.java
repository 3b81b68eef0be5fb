package com.example.educationalpower.untlis;

/** Told the playback speed chosen on the video player. */
public interface Folattwo {
    void two(float speed);
}
