/*
 * Declares an empty class with no fields or behavior.
 */
package com.example.educationalpower.activity;

public class EditClassActivity  {
}
