package com.example.hrexamapplication;

public class NameAdapter {
}
