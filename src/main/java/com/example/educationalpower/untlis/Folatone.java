package com.example.educationalpower.untlis;

/** Told the playback speed chosen on the audio player. */
public interface Folatone {
    void one(float speed);
}
