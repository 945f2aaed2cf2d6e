/*
 * Callback contract that receives an array of MyPerson results when background work finishes.
 */
package com.example.hrexamapplication;

public interface AsyncResponse {
    void processFinish(MyPerson[] output1);
}
