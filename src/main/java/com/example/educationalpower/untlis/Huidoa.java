package com.example.educationalpower.untlis;

/** Callback from list adapters after an item action (the caller reloads). */
public interface Huidoa {
    void sdad(String id);
}
