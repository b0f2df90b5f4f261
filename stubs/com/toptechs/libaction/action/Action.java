package com.toptechs.libaction.action;

/** Stand-in for the action type of the guarded-action library. */
public interface Action {

    /** Runs the action. */
    void call();
}
