/*
 * Pairs a name with either a text status or an integer status, chosen by constructor; the status
 * field that constructor skips stays at its default, null or zero.
 */
package com.example.hrexamapplication;

public class Name {
    private String name;
    private String status;
    private int status1;

    public Name(String name, String status) {
        this.name = name;
        this.status = status;
    }
    public Name(String name, int status) {
        this.name = name;
        this.status1 = status;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status ;
    }

    public int getStatus1() {
        return status1;
    }
}
