// Stand-in for an obfuscated Material Components class (not served here): called members only.
package com.google.android.material.datepicker;

/** The material calendar. */
public class k_2 {
}
