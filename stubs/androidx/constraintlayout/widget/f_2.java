// Stand-in for an obfuscated ConstraintLayout solver class (this copy is not served here): called members only.
package androidx.constraintlayout.widget;

import c3.d_2;

/** Measures one widget for the layout. */
public interface f_2 {
    void b(d_2 widget, d3.b_2 measure);
}
