/*
 * Plain value holder pairing an integer identifier with answer text; the no-argument constructor
 * starts with zero and an empty string, and setters replace either field.
 */
package com.example.hrexamapplication;

public class Answer {
    private int ID;
    private String ANSWER;

    public Answer() {
        ID = 0;
        ANSWER = "";
    }

    public Answer(int ID, String ANSWER) {
        this.ID = ID;
        this.ANSWER = ANSWER;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getANSWER() {
        return ANSWER;
    }

    public void setANSWER(String ANSWER) {
        this.ANSWER = ANSWER;
    }
}
