package com.example.educationalpower.bean;

/**
 * Answer whose content the callers don't read.
 */
public class IsJsonBean {
}
