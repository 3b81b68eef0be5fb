/*
 * Declares an empty type with no fields or methods.
 */
package com.example.educationalpower.bean;

public class MsgoneBean {
}
