/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.hrexamapplication;

public class DatabaseStoreAnswer {
}
